/*
 * Checks WriteOffParam's equality, its hashing and its round trip through a parameter map.
 */
package kd.tmc.bei.common.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class WriteOffParamTest {

    @Test
    void equalityComparesAmountsByValueAndBillsById() {
        WriteOffParam param = new WriteOffParam("cas_paybill", 1L, 11L, new BigDecimal("100.0"));
        // The extra leading 9L does not take part in equality, and 100.0 equals 100.00 although
        // the scales differ.
        assertEquals(param, new WriteOffParam(9L, "cas_paybill", 1L, 11L, new BigDecimal("100.00")));
        assertNotEquals(param, new WriteOffParam("cas_paybill", 2L, 11L, new BigDecimal("100.0")));
        // A bill id of "1" is not equal to 1L, so the id's type matters too.
        assertNotEquals(param, new WriteOffParam("cas_paybill", "1", 11L, new BigDecimal("100.0")));
        Set<WriteOffParam> set = new HashSet<>();
        set.add(param);
        set.add(new WriteOffParam(9L, "cas_paybill", 1L, 11L, new BigDecimal("100.00")));
        // hashCode agrees with equals, so the set keeps a single element.
        assertEquals(1, set.size());
    }

    @Test
    void paramMapRoundTripKeepsTheIdentity() {
        WriteOffParam param = new WriteOffParam("batch", "cas_recbill", 3L, "REC-3", 33L, 1L, new BigDecimal("12.5"));
        Map<String, Object> map = param.toParamMap();
        WriteOffParam back = WriteOffParam.fromParamMap(map);
        assertEquals(param, back);
        assertEquals(33L, back.getEntryId());
        // The bill number "REC-3" does not survive the map, yet the param still equals the
        // original.
        assertNull(back.getBillNo());
        // A null entry id survives the round trip as well.
        param.setEntryId(null);
        assertEquals(param, WriteOffParam.fromParamMap(param.toParamMap()));
    }
}
