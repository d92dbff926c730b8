/*
 * Converts money amounts to and from an encrypted string form through Encrypters, and formats
 * amounts as display text with thousands grouping and a fixed number of decimals.
 */
package kd.tmc.bei.common.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Base64;

import kd.bos.encrypt.Encrypters;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 金额工具类
 */
public class AmountHelper {

    /**
     * 加密金额
     *
     * @param amount 需加密的金额
     * @return 加密后的金额
     */
    public static String encodeAmount(BigDecimal amount) {

        // Cutting to six decimals toward zero fixes the text that gets encoded: 12.3456789 is
        // stored as 12.345678, and 1 becomes 1.000000.
        BigDecimal amt = amount.setScale(6, RoundingMode.DOWN);

        return Encrypters.encode(amt.toString());
    }

    /**
     * 解密金额
     *
     * @param encryptAmount 加密后的金额
     * @return 解密后的金额
     */
    @SdkDeprecated
    public static BigDecimal decodeAmount(String encryptAmount) {

        // Null, empty or whitespace-only input decodes to zero and does not raise an error.
        if (encryptAmount == null || encryptAmount.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        if (Encrypters.isEncrypted(encryptAmount)) {
            return new BigDecimal(Encrypters.decode(encryptAmount));
        }

        // Input that Encrypters does not see as encrypted is read as Base64 of the plain decimal
        // text. A result that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(new String(Base64.getDecoder().decode(encryptAmount)));
    }

    /**
     * 获取格式化后的金额
     * @param amt 原始金额
     * @param amtPrecision 精度
     * @return 采用统一方式进行格式化处理后的金额
     */
    public static String getAmtFormat(BigDecimal amt, Integer amtPrecision) {
        // Rounds half up before formatting, so the pattern never has to round. With amt 1234.567
        // and precision 2 the value becomes 1234.57 and the pattern ",###.00" gives "1,234.57".
        // With precision 0 the pattern is ",###" and the result is "1,235".
        amt = amt.setScale(amtPrecision, RoundingMode.HALF_UP);
        StringBuilder format = new StringBuilder(",###");
        if (amtPrecision > 0) {
            format.append(".");
            for (int i = 0; i < amtPrecision; i++) {
                format.append("0");
            }
        }
        return new DecimalFormat(format.toString()).format(amt);
    }
}
