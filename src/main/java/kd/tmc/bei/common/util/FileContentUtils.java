/*
 * Reads a receipt packed as a zip archive and fills one ReceiptRecongnizeDetail from the XML
 * entries under the attachments folder. parseReceiptOFDStructuredData walks the archive entries,
 * parses each matching XML file with a DOM builder, and copies named tag values into the result
 * through getTagText. That helper turns missing tags into empty strings, so absent fields
 * never become null. A separate static helper maps a file name's extension to a MIME type and has
 * no link to the receipt parsing.
 */
package kd.tmc.bei.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ExceptionUtils;
import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.bei.common.constants.ReceiptRecongnizeDetail;
import kd.tmc.bei.common.enums.LendingDirectionEnum;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FileContentUtils {
    private static final Log logger = LogFactory.getLog(FileContentUtils.class);

    /**
     * 结构化数据解析，将解压后的对应数据组装成返回对象
     *
     * @param filePath 文件所在路径
     * @return 回单结构化数据解析结果
     * @throws IOException
     */
    public ReceiptRecongnizeDetail parseReceiptOFDStructuredData(String filePath) throws IOException {
        // Created before the loop, so an archive with no matching entry still returns an object,
        // with every field left unset.
        ReceiptRecongnizeDetail receiptRecongnizeDetail = new ReceiptRecongnizeDetail();
        // The archive and each entry stream are closed on every way out, a failed entry included.
        ZipFile zipFile = new ZipFile(filePath);
        try {
            logger.info("--- ofdParse Start --- filePath: " + filePath);
            Enumeration<? extends ZipEntry> files = zipFile.getEntries();
            // Every matching entry writes into the same object, so if two entries match, the values
            // from the one read later remain.
            while (files.hasMoreElements()) {
                ZipEntry zipEntry = files.nextElement();
                if (zipEntry.isDirectory()) {
                    continue;
                }
                // Only files inside Doc_0/Attachs/ are parsed, and the index file is skipped:
                // Doc_0/Attachs/receipt.xml is read, while Doc_0/Attachs/Attachments.xml and
                // Doc_0/Pages/p.xml are passed over.
                if (zipEntry.getName().endsWith("Attachments.xml") || !zipEntry.getName().startsWith("Doc_0/Attachs/")) {
                    continue;
                }
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance("com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl", null);
                try {
                    // These settings must be applied before newDocumentBuilder, because the builder
                    // takes its configuration at creation. They block external DTD and schema access,
                    // external entities and DOCTYPE declarations in the parsed entry.
                    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                    factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
                    factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    Document doc;
                    try (InputStream inputStream = zipFile.getInputStream(zipEntry)) {
                        doc = builder.parse(inputStream);
                    }
                    Element element = doc.getDocumentElement();
                    // The factory is not set namespace-aware, so the tags are matched by their literal
                    // prefixed names such as bker:Currency. A receipt that uses a different prefix
                    // yields empty strings.
                    String ftradeDate = getTagText(element, "bker:DateOfBookkeeping");
                    String fpayeeName = getTagText(element, "bker:AccountNameOfPayee");
                    String fpayerName = getTagText(element, "bker:AccountNameOfPayer");
                    String fpayeeAccount = getTagText(element, "bker:AccountNumberOfPayee");
                    String fpayerAccount = getTagText(element, "bker:AccountNumberOfPayer");
                    String fpayeeBank = getTagText(element, "bker:OpeningBankOfPayee");
                    String fpayerBank = getTagText(element, "bker:OpeningBankOfPayer");
                    String famount = getTagText(element, "bker:TransactionAmountInFigures");
                    String fcurrency = getTagText(element, "bker:Currency");
                    String ftradeType = getTagText(element, "bker:IdentificationOfCreditOrDebit");
                    String ftradeId = getTagText(element, "bker:JournalAccountOfBookkeeping");
                    String ftradeNumber = getTagText(element, "bker:NumberOfBankElectronicReceipt");
                    String fabstract = getTagText(element, "bker:Usage");
                    String fvalidcode = getTagText(element, "bker:IdentifyingCode");
                    receiptRecongnizeDetail.setFtradeDate(ftradeDate);
                    receiptRecongnizeDetail.setFpayeeName(fpayeeName);
                    receiptRecongnizeDetail.setFpaymentName(fpayerName);
                    receiptRecongnizeDetail.setFpayeeAccount(fpayeeAccount);
                    receiptRecongnizeDetail.setFpaymentAccount(fpayerAccount);
                    receiptRecongnizeDetail.setFpayeeBank(fpayeeBank);
                    receiptRecongnizeDetail.setFpaymentBank(fpayerBank);
                    receiptRecongnizeDetail.setFamount(famount);
                    receiptRecongnizeDetail.setFcurrency(fcurrency);
                    // Only the exact value "1" counts as incoming. Any other value, including the
                    // empty string from a missing tag, is mapped to the outgoing direction.
                    receiptRecongnizeDetail.setFtradeType("1".equals(ftradeType) ? LendingDirectionEnum.IN.getDirect() : LendingDirectionEnum.OUT.getDirect());
                    receiptRecongnizeDetail.setFtradeId(ftradeId);
                    receiptRecongnizeDetail.setFtradeNumber(ftradeNumber);
                    receiptRecongnizeDetail.setFabstract(fabstract);
                    receiptRecongnizeDetail.setFvalidcode(fvalidcode);
                    logger.info("--- ofdParse End --- validCode: " + fvalidcode);
                } catch (Exception e) {
                    logger.warn("ReceiptOfdParseException:" + ExceptionUtils.getExceptionStackTraceMessage(e));
                    // Any parse or read failure in one entry is logged with its stack trace and
                    // rethrown as a business exception, which ends the whole scan.
                    throw new KDBizException("ReceiptOfdParseException:" + e.getMessage());
                }
            }
        } finally {
            ZipFile.closeQuietly(zipFile);
        }
        return receiptRecongnizeDetail;
    }

    /**
     * Returns the text of the first element with this tag anywhere under the root, including
     * nested text, or "" when the tag is absent.
     */
    private String getTagText(Element element, String nodeName) {
        Node node = element.getElementsByTagName(nodeName).item(0);
        return node == null ? "" : node.getTextContent();
    }

    /**
     * 解析文件扩展类型
     *
     * @param filename 名称
     * @return 类型，不认识的，返回null
     */
    @SdkDeprecated
    public static String parse(String filename) {
        String type = null;
        // With no dot the index is -1, so the whole name is used as the extension: "report" stays
        // "report" and returns null.
        int extIndex = filename.lastIndexOf('.');
        // Lower-casing with a fixed locale makes "scan.PDF" resolve to pdf and return
        // application/pdf.
        String ext = filename.substring(extIndex + 1).toLowerCase(Locale.ENGLISH);
        switch (ext) {
            case "pdf":
                type = "application/pdf";
                break;
            case "jpg":
                type = "image/jpeg";
                break;
            case "png":
                type = "image/png";
                break;
            // Any other extension, such as gif or docx, leaves the type null.
            default:
        }

        return type;
    }
}
