/*
 * Entry-confirmation states coded "1", "2" and "3", with labels drawn from resource keys under the
 * ReceredTypeEnum_ prefix. getName maps a stored code to its loaded label.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 入账状态
 *
 */
public enum TabRecordStatusEnum {

    /**
     * One code, "1", covers both unconfirmed and partly confirmed records, so the code alone
     * cannot tell them apart.
     */
    NORECORD(new MultiLangEnumBridge("待确认/部分确认", "ReceredTypeEnum_1","tmc-bei-common"), "1"),
    ALRECORD(new MultiLangEnumBridge("已确认", "ReceredTypeEnum_2","tmc-bei-common"), "2"),
    NONEEDRECORD(new MultiLangEnumBridge("无需确认", "ReceredtypeEnum_5","tmc-bei-common"), "3");
    
    private MultiLangEnumBridge name;
    private String value;

    private TabRecordStatusEnum(MultiLangEnumBridge name, String value) {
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
     * Scans the three constants by getValue. Null or an unknown code, such as "4", returns null.
     */
    public static String getName(String value) {
        String name = null;
        for (TabRecordStatusEnum type : TabRecordStatusEnum.values()) {
            if (type.getValue().equals(value)) {
                name = type.getName();
                break;
            }
        }
        return name;
    }

}
