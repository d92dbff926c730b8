/*
 * Checks DataDeleteClearHelper.updateGenBalanceLog, which keeps the earliest delete time seen on
 * each balance log. The TransDetailFlag moves deletetime and a null flag moves balancedeletetime,
 * and a later date never replaces an earlier one. The update takes a mutex keyed on the log's
 * account and currency. While someone else holds that mutex, the call fails with an error code for
 * its flag and changes nothing; after a successful call the mutex is free again.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.bei.common.TestPlatform;
import kd.tmc.fbp.common.helper.MutexServiceHelper;

class DataDeleteClearHelperTest {

    /**
     * The days are counted in milliseconds from the epoch; only their order matters to the tests.
     */
    private static final Date DAY_8 = new Date(8 * 86400000L);
    private static final Date DAY_10 = new Date(10 * 86400000L);
    private static final Date DAY_12 = new Date(12 * 86400000L);

    private DynamicObject log;

    @BeforeEach
    void seed() {
        TestPlatform.entity("am_accountbank");
        TestPlatform.entity("bd_currency");
        TestPlatform.entity("bei_genbalance_log").addField("deletetime", "balancedeletetime")
                .addRef("accountbank", "am_accountbank").addRef("currency", "bd_currency");
        DynamicObject account = TestPlatform.save("am_accountbank");
        DynamicObject currency = TestPlatform.save("bd_currency");
        // The log is stored with deletetime at day 10 and balancedeletetime left unset.
        Object id = TestPlatform.save("bei_genbalance_log", "accountbank", account, "currency", currency,
                "deletetime", DAY_10).getPkValue();
        // The test works on the reloaded copy, so it starts from what the store holds.
        log = stored(id);
    }

    private DynamicObject stored(Object id) {
        return BusinessDataServiceHelper.loadSingle(id, "bei_genbalance_log", null);
    }

    @Test
    void deleteTimesOnlyMoveToEarlierDates() {
        // Day 12 is later than the stored day 10, so deletetime stays at 10; day 8 at 785 is
        // earlier and is written.
        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_12, "TransDetailFlag");
        assertEquals(DAY_10, stored(log.getPkValue()).getDate("deletetime"));
        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_8, "TransDetailFlag");
        assertEquals(DAY_8, stored(log.getPkValue()).getDate("deletetime"));

        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_12, "BalanceFlag");
        // A null flag writes balancedeletetime, which ends at day 10; day 12 at 790 is later and
        // is ignored, and deletetime stays at day 8.
        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_10, null);
        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_12, null);
        DynamicObject saved = stored(log.getPkValue());
        assertEquals(DAY_10, saved.getDate("balancedeletetime"));
        assertEquals(DAY_8, saved.getDate("deletetime"));
    }

    @Test
    void aHeldLockRefusesTheUpdateAndIsFreeAfterwards() {
        // The lock key must be the same one the helper uses: the account id as text, the entity
        // name, and "op_genbalance_log" followed by the currency id.
        String accountId = String.valueOf(log.getLong("accountbank.id"));
        String operation = "op_genbalance_log" + log.getLong("currency.id");
        assertTrue(MutexServiceHelper.request(accountId, "bei_genbalance_log", operation));
        try {
            KDBizException e = assertThrows(KDBizException.class,
                    () -> DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_8, "TransDetailFlag"));
            // The same held lock gives a different error code for each flag:
            // TransdetailDeleteOpError_0 here and BalanceDeleteOpError_0 at 807.
            assertEquals("TransdetailDeleteOpError_0", e.getErrorCode().getCode());
            e = assertThrows(KDBizException.class,
                    () -> DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_8, "BalanceFlag"));
            assertEquals("BalanceDeleteOpError_0", e.getErrorCode().getCode());
        } finally {
            MutexServiceHelper.release(accountId, "bei_genbalance_log", operation);
        }
        // The refused calls changed neither field.
        assertEquals(DAY_10, stored(log.getPkValue()).getDate("deletetime"));
        assertNull(stored(log.getPkValue()).getDate("balancedeletetime"));

        DataDeleteClearHelper.updateGenBalanceLog(Collections.singletonList(log), DAY_8, "TransDetailFlag");
        // A successful update releases its lock, so the test can take it again.
        assertTrue(MutexServiceHelper.request(accountId, "bei_genbalance_log", operation));
        MutexServiceHelper.release(accountId, "bei_genbalance_log", operation);
    }
}
