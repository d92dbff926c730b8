/*
 * Checks DetailInfoExtFieldsHelper, which maps fields of a transaction detail onto the entry
 * fields of a bill type. The mapping comes from enabled configuration rows of that bill type plus
 * some fixed pairs. The seed registers the configuration entity and five rows, the bei_transdetail
 * source entity and the cas_paybill "entry" collection, and creates a blank entry row. Tests read
 * the mapping, derive select lists from it, then fill the entry row from either a saved detail or
 * an AutoMatchInfoParam.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataType;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.tmc.bei.common.TestPlatform;
import kd.tmc.bei.common.param.AutoMatchInfoParam;

class DetailInfoExtFieldsHelperTest {

    /**
     * Unsaved row of cas_paybill's "entry" collection, rebuilt before each test so values filled
     * in one test never show up in another.
     */
    private DynamicObject entryRow;

    @BeforeEach
    void seed() {
        // The enable flag is given as true, "1" and false across the rows, so the helper must
        // accept both boolean and string encodings.
        TestPlatform.entity("cas_detailinfoextcfg").addField("billtype", "datatype", "extfieldname", "tarfieldname", "enable");
        TestPlatform.save("cas_detailinfoextcfg", "billtype", "cas_paybill", "datatype", 1, "extfieldname", "billno", "tarfieldname", "ebillnoext", "enable", true);
        TestPlatform.save("cas_detailinfoextcfg", "billtype", "cas_paybill", "datatype", "5", "extfieldname", "fee", "tarfieldname", "efee", "enable", "1");
        // Second row with the same target efee, so the target select list must drop the duplicate
        // while the source list keeps both fee and fee2.
        TestPlatform.save("cas_detailinfoextcfg", "billtype", "cas_paybill", "datatype", "5", "extfieldname", "fee2", "tarfieldname", "efee", "enable", "1");
        // Disabled row: memo must stay out of the cas_paybill mapping, as asserted below.
        TestPlatform.save("cas_detailinfoextcfg", "billtype", "cas_paybill", "datatype", "1", "extfieldname", "memo", "tarfieldname", "ememo", "enable", false);
        // Enabled memo row for another bill type, which must not leak into the cas_paybill
        // mapping.
        TestPlatform.save("cas_detailinfoextcfg", "billtype", "cas_recbill", "datatype", "1", "extfieldname", "memo", "tarfieldname", "ememo", "enable", "1");
        TestPlatform.entity("bei_transdetail").addField("billno", "bizdate", "debitamount", "fee").addRef("currency", "bd_currency");
        // Entry field names match every tarfieldname used above and the fixed targets edetailid,
        // ebizdate, ecurrency and edebitamount.
        TestPlatform.entity("cas_paybill").addEntry((EntryType) new EntryType("entry")
                .addField("edetailid", "ebillnoext", "ebizdate", "ecurrency", "edebitamount", "efee"));
        entryRow = new DynamicObject(EntityMetadataCache.getDataEntityType("cas_paybill")).getDynamicObjectCollection("entry").addNew();
    }

    @Test
    void fieldsAreTheFixedMappingsAndTheEnabledRowsOfTheBillType() {
        Map<String, Pair<String, DataType>> fields = DetailInfoExtFieldsHelper.getDetailInfoFields("cas_paybill");
        // The count covers the fixed keys together with the enabled cas_paybill rows; the disabled
        // memo row adds nothing.
        assertEquals(8, fields.size());
        assertEquals(Pair.of("edetailid", DataType.LongType), fields.get("id"));
        assertEquals(Pair.of("ebillnoext", DataType.StringType), fields.get("billno"));
        assertEquals(Pair.of("ebizdate", DataType.DateType), fields.get("bizdate"));
        assertEquals(Pair.of("efee", DataType.BigDecimalType), fields.get("fee"));
        assertFalse(fields.containsKey("memo"));
        // A bill type with no configuration rows yields an empty map, so the fixed pairs are not
        // returned on their own.
        assertTrue(DetailInfoExtFieldsHelper.getDetailInfoFields("cas_other").isEmpty());
    }

    @Test
    void selectFieldsAreCommaPrefixedDistinctNames() {
        // Each list starts with a comma so a caller can append it to an existing select string;
        // efee appears once although two rows target it.
        assertEquals(",ebillnoext,efee", DetailInfoExtFieldsHelper.getExtDetailInfoSelectFields("cas_paybill"));
        assertEquals(",billno,fee,fee2", DetailInfoExtFieldsHelper.getSrcDetailInfoSelectFields("cas_paybill"));
        // No rows gives an empty string rather than a lone comma.
        assertEquals("", DetailInfoExtFieldsHelper.getExtDetailInfoSelectFields("cas_agentpaybill"));
    }

    @Test
    void entryIsFilledFromADetailWithConvertedValues() {
        DynamicObject currency = TestPlatform.save("bd_currency");
        // Values are given in other types to exercise conversion: the integer 1001 must become the
        // String "1001", "12.50" must become a BigDecimal with its scale kept, and the date text
        // must become a Date.
        DynamicObject detail = TestPlatform.save("bei_transdetail", "billno", 1001, "bizdate", "2026-12-01",
                "debitamount", "12.50", "currency", currency, "fee", "0.3");
        DetailInfoExtFieldsHelper.setDetailInfoEntry(detail, entryRow, DetailInfoExtFieldsHelper.getDetailInfoFields("cas_paybill"));
        // The fixed id mapping copies the detail's primary key into edetailid.
        assertEquals(detail.getPkValue(), entryRow.get("edetailid"));
        assertEquals("1001", entryRow.get("ebillnoext"));
        assertEquals(Date.class, entryRow.get("ebizdate").getClass());
        // The currency reference arrives as the loaded object, which equals the saved record.
        assertEquals(currency, entryRow.get("ecurrency"));
        assertEquals(new BigDecimal("12.50"), entryRow.get("edebitamount"));
        assertEquals(new BigDecimal("0.3"), entryRow.get("efee"));
    }

    @Test
    void entryIsFilledFromAMatchParamForItsFourKeys() {
        // The param overload uses only transDetailId, transDetailNumber, bizDate and currency; the
        // amount set below is ignored, so edebitamount stays null.
        AutoMatchInfoParam param = new AutoMatchInfoParam();
        param.setTransDetailId(7L);
        param.setTransDetailNumber("TD-7");
        param.setBizDate(new Date(0));
        param.setCurrency(1L);
        param.setAmount(BigDecimal.TEN);
        DetailInfoExtFieldsHelper.setDetailInfoEntry(param, entryRow, DetailInfoExtFieldsHelper.getDetailInfoFields("cas_paybill"));
        assertEquals(7L, entryRow.get("edetailid"));
        assertEquals("TD-7", entryRow.get("ebillnoext"));
        assertEquals(new Date(0), entryRow.get("ebizdate"));
        // Unlike the detail path, the currency here stays the raw Long id from the param.
        assertEquals(1L, entryRow.get("ecurrency"));
        assertNull(entryRow.get("edebitamount"));
    }
}
