/*
 * Merge states stored as "0", "1" and "2", each with a multilingual label. getName converts a
 * stored code to its loaded label by scanning the constants through getValue.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 合并状态
 *
 */
public enum MergeStatusEnum {

    UNMARGE(new MultiLangEnumBridge("未合并", "MergeStatusEnum_0","tmc-bei-common"), "0"),
    MARFED(new MultiLangEnumBridge("被合并", "MergeStatusEnum_1","tmc-bei-common"), "1"),
    ALMARGE(new MultiLangEnumBridge("已合并", "MergeStatusEnum_2","tmc-bei-common"), "2");

    private MultiLangEnumBridge name;
    private String value;

    private MergeStatusEnum(MultiLangEnumBridge name, String value) {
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
     * The first match wins. A code outside 0 to 2, or null, returns null, so callers must handle a
     * missing label.
     */
    public static String getName(String value) {
        String name = null;
        for (MergeStatusEnum type : MergeStatusEnum.values()) {
            if (type.getValue().equals(value)) {
                name = type.getName();
                break;
            }
        }
        return name;
    }

}
