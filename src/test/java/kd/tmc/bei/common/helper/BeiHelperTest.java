/*
 * Checks three BeiHelper jobs: decimal formatting with a fixed scale, building an operation error
 * for a bill, and deciding whether a receipt's file came from the bank.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.validate.ErrorLevel;
import kd.tmc.bei.common.TestPlatform;
import kd.tmc.bei.common.enums.DataSourceEnum;

class BeiHelperTest {

    @Test
    void decimalsAreGroupedWithAFixedScale() {
        // The pattern groups by thousands and ends in as many zeros as the scale asks for: 3 gives
        // .000.
        assertEquals("###,###,###,###,##0.000", BeiHelper.toPattern(3));
        // 1234567.891 at scale 2 gives 1,234,567.89.
        assertEquals("1,234,567.89", BeiHelper.formatDecimal(new BigDecimal("1234567.891"), 2));
    }

    @Test
    void operateErrorInfoIsAnErrorOfTheBill() {
        OperateErrorInfo info = BeiHelper.getOperateErrorInfo(5L, "余额不足", "付款");
        assertEquals(ErrorLevel.Error, info.getLevel());
        assertEquals(5L, info.getPkValue());
        assertEquals("余额不足", info.getMessage());
        assertEquals("付款", info.getTitle());
    }

    @Test
    void receiptFileIsFromTheBankOnlyWithAllThreeFields() {
        TestPlatform.entity("bei_elecreceipt").addField("datasource", "fileflag", "uploadfilename");
        String bank = DataSourceEnum.FROMBANK.getValue();
        assertTrue(BeiHelper.isReceiptFileFromBank(TestPlatform.save("bei_elecreceipt", "datasource", bank, "fileflag", "1", "uploadfilename", "r.pdf")));
        assertFalse(BeiHelper.isReceiptFileFromBank(TestPlatform.save("bei_elecreceipt", "datasource", bank, "fileflag", false, "uploadfilename", "r.pdf")));
        assertFalse(BeiHelper.isReceiptFileFromBank(TestPlatform.save("bei_elecreceipt", "datasource", bank, "fileflag", true, "uploadfilename", " ")));
        assertFalse(BeiHelper.isReceiptFileFromBank(TestPlatform.save("bei_elecreceipt", "datasource", "upload", "fileflag", true, "uploadfilename", "r.pdf")));
        TestPlatform.entity("bei_otherreceipt").addField("datasource");
        // A receipt type without fileflag or uploadfilename gives false rather than an exception.
        assertFalse(BeiHelper.isReceiptFileFromBank(TestPlatform.save("bei_otherreceipt", "datasource", bank)));
    }
}
