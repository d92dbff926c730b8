/*
 * Replacement of the base module's bank-side statuses of a payment; TS is the transaction
 * succeeded.
 */
package kd.tmc.fbp.common.enums;

public enum BeBillStatusEnum {
    TS("TS");

    private final String value;

    BeBillStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
