/*
 * Checks AmountHelper's encoding and display format. An encoded amount must differ from the plain
 * number and decode cut to six decimals, blank or null decodes as zero, plain Base64 of a decimal
 * string is also read, and the format groups thousands and rounds half up.
 */
package kd.tmc.bei.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class AmountHelperTest {

    @Test
    void encodedAmountDecodesCutToSixDecimals() {
        String encoded = AmountHelper.encodeAmount(new BigDecimal("12.3456789"));
        assertNotEquals("12.345678", encoded);
        // 12.3456789 decodes to 12.345678, so the seventh decimal is dropped rather than rounded
        // (rounding would give 12.345679); BigDecimal.equals also compares scale.
        assertEquals(new BigDecimal("12.345678"), AmountHelper.decodeAmount(encoded));
    }

    @Test
    void decodeReadsBlankAsZeroAndPlainBase64AsTheNumber() {
        assertEquals(BigDecimal.ZERO, AmountHelper.decodeAmount(" "));
        assertEquals(BigDecimal.ZERO, AmountHelper.decodeAmount(null));
        String plain = Base64.getEncoder().encodeToString("88.50".getBytes(StandardCharsets.UTF_8));
        // The scale of "88.50" survives, since equals would fail against 88.5.
        assertEquals(new BigDecimal("88.50"), AmountHelper.decodeAmount(plain));
    }

    @Test
    void amountFormatRoundsHalfUpToThePrecision() {
        assertEquals("1,234.57", AmountHelper.getAmtFormat(new BigDecimal("1234.567"), 2));
        assertEquals("1,235", AmountHelper.getAmtFormat(new BigDecimal("1234.567"), 0));
    }
}
