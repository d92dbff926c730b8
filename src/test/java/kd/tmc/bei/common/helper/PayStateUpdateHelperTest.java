/*
 * Tests PayStateUpdateHelper's "updating status" flag on cas_paybill and its lookup of a pay date
 * from bei_paybillupdatestatus bills. The helpers below build and save update bills whose entries
 * point at a source bill id. The flag check combines the source bill's isupdatingstatus with the
 * update bill's billstatus, and the pay date lookup picks among entries by entry status, bill
 * status, source id and confirm time.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.bei.common.TestPlatform;

class PayStateUpdateHelperTest {

    private DynamicObject paybill;

    @BeforeEach
    void seed() {
        TestPlatform.entity("cas_paybill").addField("billno", "isupdatingstatus");
        TestPlatform.entity("bei_paybillupdatestatus").addField("billstatus", "sourcetype")
                .addEntry((EntryType) new EntryType("entrys").addField("e_sourcebillid", "sourceentryid",
                        "e_sourcebillno", "paydate", "statusnew", "confirmtime"));
        paybill = TestPlatform.save("cas_paybill", "billno", "PAY-1", "isupdatingstatus", "0");
    }

    /**
     * Creates and saves an update bill with one entry; status goes into billstatus.
     */
    private DynamicObject updateBill(String status, String sourceType, Object sourceId, String tsStatus, long confirmTime, Date payDate) {
        DynamicObject bill = new DynamicObject(EntityMetadataCache.getDataEntityType("bei_paybillupdatestatus"));
        bill.set("billstatus", status);
        bill.set("sourcetype", sourceType);
        return addEntry(bill, sourceId, tsStatus, confirmTime, payDate);
    }

    /**
     * Saves the bill after adding the row, so calling it on a saved bill stores it again with one
     * more entry.
     */
    private DynamicObject addEntry(DynamicObject bill, Object sourceId, String tsStatus, long confirmTime, Date payDate) {
        DynamicObject row = bill.getDynamicObjectCollection("entrys").addNew();
        row.set("e_sourcebillid", sourceId);
        // The source id is stored twice, once as e_sourcebillid and once as String sourceentryid.
        row.set("sourceentryid", String.valueOf(sourceId));
        row.set("statusnew", tsStatus);
        row.set("confirmtime", new Date(confirmTime));
        row.set("paydate", payDate);
        BusinessDataServiceHelper.save(new DynamicObject[]{bill});
        return bill;
    }

    /**
     * Reads the stored bill, since setIsUpdatingStatus writes to the store and not to the
     * in-memory paybill.
     */
    private DynamicObject reload() {
        return BusinessDataServiceHelper.loadSingle(paybill.getPkValue(), "cas_paybill", null);
    }

    @Test
    void updatingNeedsTheFlagAndASubmittedUpdateBill() {
        updateBill("B", "cas_paybill", paybill.getPkValue(), null, 1, null);
        // A "B" update bill exists, but the flag is still "0", so the answer is false.
        assertFalse(PayStateUpdateHelper.isUpdatingStatus(paybill, "cas_paybill"));
        paybill.set("isupdatingstatus", "1");
        // With the flag "1" and the "B" bill the answer is true; the same bill checked as
        // cas_recbill is false.
        assertTrue(PayStateUpdateHelper.isUpdatingStatus(paybill, "cas_paybill"));
        assertFalse(PayStateUpdateHelper.isUpdatingStatus(paybill, "cas_recbill"));

        DynamicObject audited = TestPlatform.save("cas_paybill", "billno", "PAY-2", "isupdatingstatus", "1");
        updateBill("C", "cas_paybill", audited.getPkValue(), null, 1, null);
        // The flag is "1", but the only update bill has status "C", which does not count.
        assertFalse(PayStateUpdateHelper.isUpdatingStatus(audited, "cas_paybill"));
    }

    @Test
    void settingTheFlagTwiceIsRefused() {
        DynamicObject[] updateBills = {updateBill("A", "cas_paybill", paybill.getPkValue(), null, 1, null)};
        PayStateUpdateHelper.setIsUpdatingStatus(updateBills, "1");
        assertTrue(reload().getBoolean("isupdatingstatus"));
        // Setting "1" when it is already "1" is refused, with a message starting with the source
        // bill number and a colon.
        KDBizException e = assertThrows(KDBizException.class, () -> PayStateUpdateHelper.setIsUpdatingStatus(updateBills, "1"));
        assertTrue(e.getMessage().startsWith("PAY-1："));
        // Resetting to "0" is accepted and stored as "0".
        PayStateUpdateHelper.setIsUpdatingStatus(updateBills, "0");
        assertEquals("0", reload().get("isupdatingstatus"));
    }

    @Test
    void tsPayDateIsThatOfTheLatestConfirmedAuditedEntry() {
        Date before = new Date();
        // With no update bills for source 9, the result is not earlier than the time taken just
        // before, so it falls back to the current time.
        assertFalse(PayStateUpdateHelper.getBankPayBillUpdateTsPayDate(9L, "cas_paybill").before(before));
        updateBill("C", "cas_paybill", 9L, "TS", 2000, new Date(20));
        // One bill, two entries: the asked source's TS entry and another source's later TF entry.
        addEntry(updateBill("C", "cas_paybill", 9L, "TS", 3000, new Date(30)), 7L, "TF", 7000, new Date(70));
        // The candidates for source 9 are the "C"/TS entries confirmed at 2000 and 3000; this TF
        // entry, the "B" bill and the source 8 bill are all excluded, so the latest confirmed
        // entry gives pay date 30.
        updateBill("C", "cas_paybill", 9L, "TF", 4000, new Date(40));
        updateBill("B", "cas_paybill", 9L, "TS", 5000, new Date(50));
        updateBill("C", "cas_paybill", 8L, "TS", 6000, new Date(60));
        assertEquals(new Date(30), PayStateUpdateHelper.getBankPayBillUpdateTsPayDate(9L, "cas_paybill"));
        // Source 7 has only a TF entry, so it falls back to the current time.
        assertFalse(PayStateUpdateHelper.getBankPayBillUpdateTsPayDate(7L, "cas_paybill").before(before));
    }
}
