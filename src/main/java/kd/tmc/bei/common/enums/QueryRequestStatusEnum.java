/*
 * The lifecycle of a query request as four lowercase codes: nostart, querying, success and failed,
 * each with a label bridge. getByValue turns a stored code back into its constant, and getName on
 * that constant gives the display text.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * <Description> 查询状态
 */
public enum QueryRequestStatusEnum {
    NOSTART(new MultiLangEnumBridge("未开始", "QueryRequestStatusEnum_0", "tmc-bei-common"), "nostart"),
    QUERYING(new MultiLangEnumBridge("查询中", "QueryRequestStatusEnum_1", "tmc-bei-common"), "querying"),
    SUCCESS(new MultiLangEnumBridge("成功", "QueryRequestStatusEnum_2", "tmc-bei-common"), "success"),
    FAILED(new MultiLangEnumBridge("失败", "QueryRequestStatusEnum_3", "tmc-bei-common"), "failed");

    private MultiLangEnumBridge name;
    private String value;

    QueryRequestStatusEnum(MultiLangEnumBridge name, String value) {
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
     * Uses an exact, case-sensitive comparison, so "SUCCESS" or null yields null. Callers that
     * dereference the result need a null check.
     */
    public static QueryRequestStatusEnum getByValue(String value) {
        QueryRequestStatusEnum result = null;
        for (QueryRequestStatusEnum status : QueryRequestStatusEnum.values()) {
            if (status.getValue().equals(value)) {
                result = status;
                break;
            }
        }
        return result;
    }

}
