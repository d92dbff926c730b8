/*
 * Query kinds (balance, transaction detail, electronic receipt, online) stored as lowercase words.
 * Each constant pairs its code with a label bridge whose keys use the QueryWayEnum_ prefix, and
 * getByValue maps a stored word back to its constant.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @description: 查询方式
 */
public enum QueryTypeEnum {

    BALANCE(new MultiLangEnumBridge("余额", "QueryWayEnum_0", "tmc-bei-common"),"balance"),
    TRANSDETAIL(new MultiLangEnumBridge("交易明细", "QueryWayEnum_1", "tmc-bei-common"), "transdetail"),
    RECEIPT(new MultiLangEnumBridge("电子回单", "QueryWayEnum_2", "tmc-bei-common"), "receipt"),
    ONLINE(new MultiLangEnumBridge("联机查询", "QueryWayEnum_3", "tmc-bei-common"), "online");

    private MultiLangEnumBridge name;
    private String value;

    QueryTypeEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null when no code equals the argument exactly, for example "Balance" or null.
     */
    public static QueryTypeEnum getByValue(String value) {
        QueryTypeEnum result = null;
        for (QueryTypeEnum status : QueryTypeEnum.values()) {
            if (status.getValue().equals(value)) {
                result = status;
                break;
            }
        }
        return result;
    }

}
