/*
 * Checks the static lookups of the module's code enums. Label lookups turn a stored code into its
 * label, and getByValue turns an exact code into its constant; an unknown, case-changed or null
 * code gives null. LendingDirectionEnum and ReceiptQueryTypeEnum look up in both directions, and
 * ReceiptQueryTypeEnum.getValue throws where the others return null.
 */
package kd.tmc.bei.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

    @Test
    void labelEnumsTurnCodesIntoLabels() {
        assertEquals("已作废", BillStatusEnum.getName("H"));
        assertEquals("银企支付", ReceredWayEnum.getName("beipay"));
        assertEquals("无需确认", TabRecordStatusEnum.getName("3"));
        // The upper-case form of an existing code gives null, so matching is case-sensitive.
        assertNull(ReceredWayEnum.getName("BEIPAY"));
        // A null code gives null rather than a NullPointerException.
        assertNull(BillStatusEnum.getName(null));
    }

    @Test
    void getByValueGivesTheConstantOfAnExactCode() {
        assertEquals(ExecuteWayEnum.SCHEDULE, ExecuteWayEnum.getByValue("schedule"));
        assertEquals(QueryTypeEnum.RECEIPT, QueryTypeEnum.getByValue("receipt"));
        assertEquals(QueryRequestStatusEnum.FAILED, QueryRequestStatusEnum.getByValue("failed"));
        assertNull(QueryRequestStatusEnum.getByValue("SUCCESS"));
    }

    @Test
    void lendingDirectionLooksUpByWordOrByCode() {
        assertEquals(LendingDirectionEnum.IN, LendingDirectionEnum.getByDirect("贷"));
        // "1" is OUT's code (407), yet getByDirect compares only against the direction words, so
        // it finds nothing.
        assertNull(LendingDirectionEnum.getByDirect("1"));
        assertEquals(LendingDirectionEnum.OUT, LendingDirectionEnum.getByValue("1"));
        assertNull(LendingDirectionEnum.getByValue("借"));
        assertEquals("借", LendingDirectionEnum.OUT.getDirect());
    }

    @Test
    void receiptQueryTypeGoesFromCodeToLabelAndBack() {
        assertEquals("关联关系", ReceiptQueryTypeEnum.getName("relation"));
        // getValue accepts a label and returns its code, and at 416 a value that is already a code
        // comes back unchanged.
        assertEquals("relation", ReceiptQueryTypeEnum.getValue("关联关系"));
        assertEquals("dap", ReceiptQueryTypeEnum.getValue("dap"));
        // Any other text throws IllegalArgumentException instead of returning null.
        assertThrows(IllegalArgumentException.class, () -> ReceiptQueryTypeEnum.getValue("other"));
    }

    @Test
    void receiptMatchTypeLooksUpItsOwnModes() {
        assertEquals("手工匹配", ReceiptMatchTypeEnum.getName("H"));
        assertNull(ReceiptMatchTypeEnum.getName("2"));
        assertEquals(ReceiptMatchTypeEnum.PARSE, ReceiptMatchTypeEnum.getEnum("p"));
        assertNull(ReceiptMatchTypeEnum.getEnum(null));
    }
}
