/*
 * Replacement of the base module's bill statuses, stored as letters.
 */
package kd.tmc.fbp.common.enums;

public enum BillStatusEnum {
    SUBMIT("B"),
    AUDIT("C");

    private final String value;

    BillStatusEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
