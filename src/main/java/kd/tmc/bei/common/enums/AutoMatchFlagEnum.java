/*
 * Auto-match flags stored as the codes "0" to "3", each paired with a multilingual label bridge.
 * The static getName turns a stored code into display text: it scans the constants through
 * getValue and loads the matching constant's label with loadKDString.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 自动匹配标志
 *
 */
public enum AutoMatchFlagEnum {

    NONE(new MultiLangEnumBridge("未匹配", "AutoMatchFlagEnum_0","tmc-bei-common"), "0"),
    ALL(new MultiLangEnumBridge("已匹配", "AutoMatchFlagEnum_1","tmc-bei-common"), "1"),
    SOME(new MultiLangEnumBridge("部分匹配", "AutoMatchFlagEnum_2","tmc-bei-common"), "2"),
    ERROR(new MultiLangEnumBridge("匹配异常", "AutoMatchFlagEnum_3","tmc-bei-common"), "3");

    private MultiLangEnumBridge name;
    private String value;

    private AutoMatchFlagEnum(MultiLangEnumBridge name, String value) {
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
     * Stops at the first match, so "2" returns SOME's label. Every constant's code is non-null, so
     * an unknown code or null never matches and the method returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (AutoMatchFlagEnum status : AutoMatchFlagEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }

}
