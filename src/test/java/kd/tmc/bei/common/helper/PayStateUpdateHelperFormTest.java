/*
 * Checks PayStateUpdateHelper.showTemplateEditForm, which loads the selected source bills, passes
 * them to a converter and opens the result as one bei_paybillupdatestatus form. The stub converter
 * builds one target bill with one entry row per source bill number. IFormView.Plain records each
 * form it is asked to show, so the test can inspect the form id, open style and the custom params
 * that carry the serialized bill.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.tmc.bei.common.TestPlatform;
import kd.tmc.bei.common.convert.AbstractBillConverter;

class PayStateUpdateHelperFormTest {

    @Test
    void selectedBillsOpenAsOneConvertedUpdateBillInANewTab() {
        TestPlatform.entity("bei_transdetail_src").addField("billno");
        TestPlatform.entity("bei_paybillupdatestatus").addField("sourcetype")
                .addEntry((EntryType) new EntryType("entrys").addField("e_sourcebillno"));
        List<Object> ids = new ArrayList<>();
        ids.add(TestPlatform.save("bei_transdetail_src", "billno", "B-1").getPkValue());
        ids.add(TestPlatform.save("bei_transdetail_src", "billno", "B-2").getPkValue());
        // Receives all selected bills in one call and returns a single target, which is why
        // exactly one form is expected.
        AbstractBillConverter converter = new AbstractBillConverter() {
            @Override
            public DynamicObject convertToTargetBills(DynamicObject[] sourceBills) {
                DynamicObject target = new DynamicObject(EntityMetadataCache.getDataEntityType("bei_paybillupdatestatus"));
                target.set("sourcetype", "bei_transdetail_src");
                Arrays.stream(sourceBills).forEach(bill ->
                        target.getDynamicObjectCollection("entrys").addNew().set("e_sourcebillno", bill.getString("billno")));
                return target;
            }
        };
        IFormView.Plain view = new IFormView.Plain(new FormShowParameter());

        PayStateUpdateHelper.showTemplateEditForm(view, ids, "bei_transdetail_src", converter);

        assertEquals(1, view.getShownForms().size());
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("bei_paybillupdatestatus", shown.getFormId());
        assertEquals(ShowType.MainNewTabPage, shown.getOpenStyle().getShowType());
        // targetBillEntryStr carries the target entity name.
        assertEquals("bei_paybillupdatestatus", shown.getCustomParams().get("targetBillEntryStr"));
        // targetBillStr carries the converted bill as JSON; its entity name is passed separately
        // above.
        JSONObject bill = JSON.parseObject((String) shown.getCustomParams().get("targetBillStr"));
        assertEquals("bei_transdetail_src", bill.getString("sourcetype"));
        // Sorted because the test does not depend on the order in which the source bills are
        // loaded.
        assertEquals(List.of("B-1", "B-2"), bill.getJSONArray("entrys").stream()
                .map(row -> ((JSONObject) row).getString("e_sourcebillno")).sorted().collect(Collectors.toList()));
    }
}
