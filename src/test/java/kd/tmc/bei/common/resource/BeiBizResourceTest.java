/*
 * Checks that BeiBizResource returns its message texts, and that getNotSetBankintErface is a
 * pattern whose placeholder the caller fills with the account number through String.format.
 */
package kd.tmc.bei.common.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BeiBizResourceTest {

    @Test
    void messagesAreLoadedAndFilledByTheCaller() {
        BeiBizResource resource = new BeiBizResource();
        assertEquals("请选择要执行的数据。", resource.getPleaseSelect());
        assertEquals("联机", resource.getOnline());
        assertEquals("脱机", resource.getOffline());
        assertEquals("账号6222未开通银企。", String.format(resource.getNotSetBankintErface(), "6222"));
    }
}
