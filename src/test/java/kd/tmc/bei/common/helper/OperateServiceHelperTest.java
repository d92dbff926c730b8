/*
 * Exercises OperateServiceHelper, which runs named operations on bei_opbill and writes the number
 * of the app chosen for the run into the OperateOption variable "currbizappid". The seed registers
 * four apps by id and number, makes bei_opbill belong to app-own, and declares save with no
 * permission item and delete with item pi-delete. Tests cover choosing the app from publishing
 * apps and grants, the error text of failed runs, the variant that does not throw, and running
 * inside a new transaction.
 */
package kd.tmc.bei.common.helper;

import static kd.tmc.bei.common.TestPlatform.entity;
import static kd.tmc.bei.common.TestPlatform.login;
import static kd.tmc.bei.common.TestPlatform.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;

class OperateServiceHelperTest {

    /**
     * Rebuilt before each test; tests add publishing apps to its permission control type.
     */
    private MainEntityType type;

    @BeforeEach
    void seed() {
        AppMetadataCache.register("app-own", "ownapp");
        AppMetadataCache.register("app-a", "appa");
        AppMetadataCache.register("app-b", "appb");
        AppMetadataCache.register("app-c", "appc");
        type = entity("bei_opbill");
        type.addField("name");
        type.setAppId("app-own");
        // Only delete carries a permission item, so only delete makes app selection look at the
        // user's grants.
        type.addOperation("save", null).addOperation("delete", "pi-delete");
    }

    @Test
    void execOperateSavesUnderTheSinglePublishingApp() {
        login(72001L);
        // With exactly one publishing app, that app is used even though user 72001 holds no grant.
        type.getPermissionControlType().getPublishApps().add("app-a");
        DynamicObject bill = new DynamicObject(type);
        bill.set("name", "first");
        OperateOption option = OperateOption.create();
        OperationResult result = OperateServiceHelper.execOperate("save", "bei_opbill", new DynamicObject[]{bill}, option);
        assertEquals("appa", option.getVariableValue("currbizappid"));
        // The result lists the new bill's primary key, and the reload below confirms the save
        // reached the store.
        assertEquals(List.of(bill.getPkValue()), result.getSuccessPkIds());
        assertEquals("first", BusinessDataServiceHelper.loadSingle(bill.getPkValue(), "bei_opbill", "name").getString("name"));
    }

    @Test
    void severalPublishingAppsTakeTheFirstWhereTheUserHoldsThePermission() {
        login(72002L);
        type.getPermissionControlType().getPublishApps().addAll(List.of("app-a", "app-b", "app-c"));
        // This grant on app-a is for another entity, so it does not count for bei_opbill.
        PermissionServiceHelper.grant(72002L, "app-a", "other_bill", "pi-delete", 5L);
        PermissionServiceHelper.grant(72002L, "app-c", "bei_opbill", "pi-delete", 6L);
        // Grants are made in the order c then b, but publishing order is a, b, c, so app-b is
        // chosen: the first publishing app that holds the item on this entity.
        PermissionServiceHelper.grant(72002L, "app-b", "bei_opbill", "pi-delete", 5L);
        OperateOption option = OperateOption.create();
        Object id = save("bei_opbill", "name", "x").getPkValue();
        OperateServiceHelper.execOperate("delete", "bei_opbill", new Object[]{id}, option);
        assertEquals("appb", option.getVariableValue("currbizappid"));
        // save has no permission item: the entity's own app stays
        OperateServiceHelper.execOperateWithoutThrow("save", "bei_opbill", new DynamicObject[]{new DynamicObject(type)}, option);
        // The same option is reused, so the earlier "appb" value is replaced rather than kept.
        assertEquals("ownapp", option.getVariableValue("currbizappid"));
    }

    @Test
    void failedOperationThrowsTheDecodedErrors() {
        login(72003L);
        Object stored = save("bei_opbill", "name", "x").getPkValue();
        // One missing id gives exactly its decoded error, with no trailing newline.
        KDBizException single = assertThrows(KDBizException.class,
                () -> OperateServiceHelper.execOperate("delete", "bei_opbill", new Object[]{-1L}, OperateOption.create()));
        assertEquals("bill is not exist: -1", single.getMessage());
        // The existing bill succeeds and six ids fail, but the message holds only the errors for
        // -1 to -5, each ending in a newline, so -6 is left out.
        KDBizException several = assertThrows(KDBizException.class, () -> OperateServiceHelper.execOperate("delete",
                "bei_opbill", new Object[]{stored, -1L, -2L, -3L, -4L, -5L, -6L}, OperateOption.create(), true));
        assertEquals("bill is not exist: -1\nbill is not exist: -2\nbill is not exist: -3\n"
                + "bill is not exist: -4\nbill is not exist: -5\n", several.getMessage());
        // After the failed run in a new transaction, no new transaction is still open.
        assertFalse(TX.isInNewTransaction());
        // The non-throwing variant reports the same failure through isSuccess instead of an
        // exception.
        OperationResult result = OperateServiceHelper.execOperateWithoutThrow("delete", "bei_opbill", new Object[]{-7L},
                OperateOption.create());
        assertFalse(result.isSuccess());
        // executeOperate throws as well when delete gets an unsaved bill.
        assertThrows(KDBizException.class, () -> OperateServiceHelper.executeOperate("delete", "bei_opbill",
                new DynamicObject[]{new DynamicObject(type)}));
    }

    @Test
    void requireNewRunsTheOperationInsideANewTransaction() {
        login(72004L);
        boolean[] savedInNewTransaction = {false};
        // Overriding set records whether any field write happens inside a new transaction; the |=
        // keeps true once it has been seen.
        DynamicObject bill = new DynamicObject(type) {
            @Override
            public void set(String name, Object value) {
                savedInNewTransaction[0] |= TX.isInNewTransaction();
                super.set(name, value);
            }
        };
        OperateServiceHelper.execOperate("save", "bei_opbill", new DynamicObject[]{bill}, OperateOption.create(), true);
        assertTrue(savedInNewTransaction[0]);
        // The new transaction is closed again once execOperate returns.
        assertFalse(TX.isInNewTransaction());
        // Deleting by primary key, then loading by that key, returns null, which shows the bill
        // saved inside the new transaction was committed.
        OperateServiceHelper.executeOperate("delete", "bei_opbill", new Object[]{bill.getPkValue()});
        assertNull(BusinessDataServiceHelper.loadSingle(bill.getPkValue(), "bei_opbill", "id"));
    }
}
