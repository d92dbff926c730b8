/*
 * Receipt matching modes stored as the single letters "H", "A" and "P", each with a label bridge.
 * Both static lookups map a stored letter back to this enum's label or constant.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 匹配方式
 *
 */
public enum ReceiptMatchTypeEnum {

    HANDLE(new MultiLangEnumBridge("手工匹配", "ReceiptMatchTypeEnum_0","tmc-bei-common"), "H"),
    ACCURATE(new MultiLangEnumBridge("精确自动匹配", "ReceiptMatchTypeEnum_1","tmc-bei-common"), "A"),
    PARSE(new MultiLangEnumBridge("方案自动匹配", "ReceiptMatchTypeEnum_2","tmc-bei-common"), "P");

    private MultiLangEnumBridge name;
    private String value;

    private ReceiptMatchTypeEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }
		    
    public String getName() {
		return name.loadKDString();
	}


    @SdkDeprecated
	public String getValue() {
        return value;
    }

    /**
     * Returns the name of the first constant whose getValue equals the argument exactly, or null
     * when none does.
     */
    public static String getName(String value) {
        String name = null;
        for (ReceiptMatchTypeEnum status : ReceiptMatchTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }

    /**
     * The comparison ignores case and the loop has no break, so if several codes match ignoring
     * case, the last one wins. Null matches nothing and returns null.
     */
    public static ReceiptMatchTypeEnum getEnum(String value) {
        ReceiptMatchTypeEnum ienum = null;
        for (ReceiptMatchTypeEnum status : ReceiptMatchTypeEnum.values()) {
            if (status.getValue().equalsIgnoreCase(value)) {
                ienum = status;
            }
        }
        return ienum;
    }

}
