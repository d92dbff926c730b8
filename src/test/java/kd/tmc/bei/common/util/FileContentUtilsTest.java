/*
 * These tests build small zip archives with an .ofd name in a JUnit temporary folder and pass
 * their paths to FileContentUtils.parseReceiptOFDStructuredData. They expect the receipt fields to
 * come from the entry Doc_0/Attachs/receipt.xml, not from the other XML entries. After each parse,
 * isOpen scans the process's open descriptors to check that the archive was released. A last test
 * checks how FileContentUtils.parse maps file extensions to MIME types.
 */
package kd.tmc.bei.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kd.bos.exception.KDBizException;
import kd.tmc.bei.common.constants.ReceiptRecongnizeDetail;

class FileContentUtilsTest {

    /**
     * JUnit gives each test a fresh folder here and deletes it afterwards, so archives never leak
     * between tests.
     */
    @TempDir
    File dir;

    /**
     * Only the amount and the credit/debit flag vary, so a test can tell from the amount which
     * entry the parser read.
     */
    private String receipt(String amount, String creditOrDebit) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bker:Receipt xmlns:bker=\"urn:bker\">"
                + "<bker:DateOfBookkeeping>2026-12-01</bker:DateOfBookkeeping>"
                + "<bker:AccountNameOfPayee>收款公司</bker:AccountNameOfPayee>"
                + "<bker:AccountNumberOfPayer>6222001</bker:AccountNumberOfPayer>"
                + "<bker:TransactionAmountInFigures>" + amount + "</bker:TransactionAmountInFigures>"
                + "<bker:IdentificationOfCreditOrDebit>" + creditOrDebit + "</bker:IdentificationOfCreditOrDebit>"
                + "<bker:IdentifyingCode>VC-7</bker:IdentifyingCode></bker:Receipt>";
    }

    private String zip(String... namesAndContents) throws IOException {
        // The name takes the argument count, so two archives in one test do not overwrite each
        // other: three entries (6 arguments) give receipt6.ofd and one entry gives receipt2.ofd.
        File file = new File(dir, "receipt" + namesAndContents.length + ".ofd");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // Arguments alternate between entry name and entry content, so the count must be even.
            for (int i = 0; i < namesAndContents.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndContents[i]));
                // UTF-8 keeps the Chinese payee name intact when the parser reads it back.
                out.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file.getPath();
    }

    /** Whether this process still holds the file open, read from the Linux fd table. */
    private boolean isOpen(String path) throws IOException {
        // The canonical form resolves symbolic links in the temp path, so it can match the targets
        // of the descriptor links.
        String real = new File(path).getCanonicalPath();
        // Each entry under /proc/self/fd is a link to a file this process holds open, and
        // resolving it gives that file's path.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (fd.getCanonicalPath().equals(real)) {
                    return true;
                }
            } catch (IOException closedMeanwhile) {
                // the listing's own descriptor is gone by now
            }
        }
        return false;
    }

    @Test
    void receiptFieldsAreReadFromTheAttachedXml() throws IOException {
        // Only the Attachs/receipt.xml entry carries 123.45, so the amount check proves that
        // Attachments.xml (999.00) and the page entry (888.00) were skipped.
        String path = zip("Doc_0/Attachs/Attachments.xml", receipt("999.00", "1"),
                "Doc_0/Pages/p.xml", receipt("888.00", "1"),
                "Doc_0/Attachs/receipt.xml", receipt("123.45", "1"));
        ReceiptRecongnizeDetail detail = new FileContentUtils().parseReceiptOFDStructuredData(path);
        assertEquals("2026-12-01", detail.getFtradeDate());
        assertEquals("收款公司", detail.getFpayeeName());
        assertEquals("6222001", detail.getFpaymentAccount());
        assertEquals("123.45", detail.getFamount());
        // Flag "1" is expected to become 贷 (credit); flag "2" below is expected to become 借
        // (debit).
        assertEquals("贷", detail.getFtradeType());
        assertEquals("VC-7", detail.getFvalidcode());
        // The receipt XML has no payee bank, and the parser is expected to return an empty string
        // rather than null.
        assertEquals("", detail.getFpayeeBank());
        assertFalse(isOpen(path));

        String debit = zip("Doc_0/Attachs/receipt.xml", receipt("1.00", "2"));
        assertEquals("借", new FileContentUtils().parseReceiptOFDStructuredData(debit).getFtradeType());
    }

    @Test
    void anEntryThatIsNotXmlEndsTheParse() throws IOException {
        // The first entry is not XML, and the parse is expected to fail even though a later entry
        // holds a valid receipt.
        String path = zip("Doc_0/Attachs/receipt.xml", "not xml", "Doc_0/Attachs/other.xml", receipt("1.00", "1"));
        assertThrows(KDBizException.class, () -> new FileContentUtils().parseReceiptOFDStructuredData(path));
        // The archive must be released even when the parse throws.
        assertFalse(isOpen(path));
    }

    @Test
    void extensionsMapToMimeTypes() {
        // Upper-case ".PDF" still maps, and in "a.b.jpg" only the text after the last dot counts.
        assertEquals("application/pdf", FileContentUtils.parse("scan.PDF"));
        assertEquals("image/jpeg", FileContentUtils.parse("a.b.jpg"));
        assertEquals("image/png", FileContentUtils.parse("x.png"));
        // An extension outside the mapping is expected to give null.
        assertNull(FileContentUtils.parse("report.docx"));
    }
}
