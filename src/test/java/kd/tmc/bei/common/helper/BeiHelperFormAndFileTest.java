/*
 * Checks two BeiHelper jobs: reading a stored file through FileService, with the file root set to
 * a temporary directory, and opening the condition form for an entity. A file read returns the
 * whole file, or appends it to a caller's list, and a path with no stored file gives an empty
 * array. The form test checks the modal show parameters and the field tree, which is passed as
 * JSON text.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.EntryType;
import kd.bos.fileservice.FileService;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.tmc.bei.common.TestPlatform;

class BeiHelperFormAndFileTest {

    @Test
    void storedFilesAreReadWholeAndAMissingFileGivesNothing(@TempDir Path root) throws Exception {
        // This is a system property, so the root stays set for any later test in the same JVM.
        System.setProperty(FileService.ROOT_PROPERTY, root.toString());
        // The byte i mod 256 pattern over 2500 bytes means a partial, reordered or truncated read
        // would not match.
        byte[] pdf = new byte[2500];
        for (int i = 0; i < pdf.length; i++) {
            pdf[i] = (byte) i;
        }
        Files.createDirectories(root.resolve("receipt"));
        Files.write(root.resolve("receipt/r1.pdf"), pdf);

        List<byte[]> files = new ArrayList<>();
        files.add(new byte[]{1});
        BeiHelper.getPdfPutStream("receipt/r1.pdf", files);
        assertEquals(2, files.size());
        assertArrayEquals(pdf, files.get(1));
        assertArrayEquals(pdf, BeiHelper.getPdfPutStream("receipt/r1.pdf"));
        // With the extra "new" argument the same bytes come back.
        assertArrayEquals(pdf, BeiHelper.getPdfPutStream("receipt/r1.pdf", "new"));

        // A missing file gives a zero-length array, not null or an exception, for both forms of
        // the call.
        assertEquals(0, BeiHelper.getPdfPutStream("receipt/r2.pdf").length);
        assertEquals(0, BeiHelper.getPdfPutStream("receipt/r2.pdf", "new").length);
    }

    @Test
    void conditionFormOpensModallyWithTheFieldTreeOfTheEntity() {
        TestPlatform.entity("bei_condbill").addField("billno")
                .addEntry((EntryType) new EntryType("entrys").addField("amount"));
        // The Plain view records each form it is asked to show, so getShownForms can be inspected
        // afterwards.
        IFormView.Plain view = new IFormView.Plain(new FormShowParameter());
        CloseCallBack callBack = new CloseCallBack("kd.tmc.bei.formplugin.CondPlugin", "condition");

        BeiHelper.showConditionForm(view, "bei_condbill", "{\"expression\":\"billno = 'A'\"}", callBack);

        assertEquals(1, view.getShownForms().size());
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("fcs_ctrlcondition", shown.getFormId());
        assertEquals(ShowType.Modal, shown.getOpenStyle().getShowType());
        assertSame(callBack, shown.getCloseCallBack());
        // The formula JSON is passed through as the same text.
        assertEquals("{\"expression\":\"billno = 'A'\"}", shown.getCustomParams().get("formula"));
        assertEquals("bei_condbill", shown.getCustomParams().get("entitynumber"));
        assertEquals("true", shown.getCustomParams().get("onlyheadfield"));
        assertEquals("true", shown.getCustomParams().get("hiddenexpression"));
        JSONObject tree = JSON.parseObject((String) shown.getCustomParams().get("treenodes"));
        assertEquals("bei_condbill", tree.getString("id"));
        List<String> fields = tree.getJSONArray("children").stream()
                .map(node -> ((JSONObject) node).getString("id")).collect(Collectors.toList());
        // The tree lists id first, then the header field, then the entry; inside the entry, amount
        // is the second child and carries the entry prefix "entrys.".
        assertEquals(List.of("id", "billno", "entrys"), fields);
        assertEquals("entrys.amount", tree.getJSONArray("children").getJSONObject(2)
                .getJSONArray("children").getJSONObject(1).getString("id"));
    }
}
