/*
 * Two execution modes, stored as the lowercase words "hand" and "schedule". getByValue returns the
 * constant itself rather than its label, so callers can compare the result with == or switch on
 * it.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 执⾏方式
 */
public enum ExecuteWayEnum {

    HAND(new MultiLangEnumBridge("手工", "ExecuteWayEnum_0", "tmc-bei-common"),"hand"),
    SCHEDULE(new MultiLangEnumBridge("调度", "ExecuteWayEnum_1", "tmc-bei-common"), "schedule");

    private MultiLangEnumBridge name;
    private String value;

    ExecuteWayEnum(MultiLangEnumBridge name, String value) {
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
     * Matching is case-sensitive, so "Schedule" or null returns null rather than SCHEDULE.
     */
    public static ExecuteWayEnum getByValue(String value) {
        ExecuteWayEnum result = null;
        for (ExecuteWayEnum status : ExecuteWayEnum.values()) {
            if (status.getValue().equals(value)) {
                result = status;
                break;
            }
        }
        return result;
    }

}
