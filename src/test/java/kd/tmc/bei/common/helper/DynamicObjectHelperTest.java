/*
 * Covers DynamicObjectHelper.setValue and getValue on a cas_paybill whose header and entry rows
 * both reference a bd_currency record. The seed saves the bill and loads it again, so the tests
 * read stored data. getValue follows dotted paths through references, reads from an entry row when
 * the path begins with the entry name, and fetches fields that a partial load left out.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.bei.common.TestPlatform;

class DynamicObjectHelperTest {

    private DynamicObject currency;
    private DynamicObject bill;

    @BeforeEach
    void seed() {
        TestPlatform.entity("bd_currency").addField("name");
        TestPlatform.entity("cas_paybill").addField("billno").addRef("currency", "bd_currency")
                .addEntry((EntryType) new EntryType("entrys").addField("amount").addRef("e_currency", "bd_currency"));
        // The name is a LocaleString, so getValue has to unwrap it into a plain String for the
        // equality checks below.
        currency = TestPlatform.save("bd_currency", "name", new LocaleString("人民币"));
        DynamicObject paybill = new DynamicObject(EntityMetadataCache.getDataEntityType("cas_paybill"));
        paybill.set("billno", "PAY-1");
        // The header reference goes through setValue, while the entry reference below is set by
        // raw primary key, so both stored forms get read back.
        DynamicObjectHelper.setValue(paybill, "currency", currency);
        DynamicObject row = paybill.getDynamicObjectCollection("entrys").addNew();
        row.set("amount", 12);
        row.set("e_currency", currency.getPkValue());
        BusinessDataServiceHelper.save(new DynamicObject[]{paybill});
        // Loading from the store again makes the tests see persisted values, not the in-memory
        // bill.
        bill = BusinessDataServiceHelper.loadSingle(paybill.getPkValue(), "cas_paybill", null);
    }

    @Test
    void setValueStoresAReferenceByItsKey() {
        DynamicObject other = new DynamicObject(bill.getDataEntityType());
        DynamicObjectHelper.setValue(other, "currency", currency);
        // Given a DynamicObject, setValue stores its primary key; a plain value such as a String
        // is stored unchanged.
        assertEquals(currency.getPkValue(), other.get("currency"));
        DynamicObjectHelper.setValue(other, "billno", "PAY-2");
        assertEquals("PAY-2", other.get("billno"));
    }

    @Test
    void getValueReadsThroughReferencesAndUnwrapsText() {
        assertEquals("人民币", DynamicObjectHelper.getValue(bill, "currency.name"));
        DynamicObject row = bill.getDynamicObjectCollection("entrys").get(0);
        // With the "entrys." prefix the path is resolved against the row itself, and the int 12
        // comes back as stored.
        assertEquals(12, DynamicObjectHelper.getValue(row, "entrys.amount"));
        assertEquals("人民币", DynamicObjectHelper.getValue(row, "entrys.e_currency.name"));
    }

    @Test
    void getValueReloadsAFieldThatWasNotLoaded() {
        // Only id is loaded, so billno is missing and getValue has to read it again by primary
        // key.
        DynamicObject idOnly = BusinessDataServiceHelper.loadSingle(bill.getPkValue(), "cas_paybill", "id");
        assertFalse(idOnly.containsProperty("billno"));
        assertEquals("PAY-1", DynamicObjectHelper.getValue(idOnly, "billno"));
    }
}
