/*
 * Where an electronic receipt came from, stored as a lowercase code with a label bridge.
 * FROMBANK marks a receipt whose file the bank client reported.
 */
package kd.tmc.bei.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 数据来源
 */
public enum DataSourceEnum {

    FROMBANK(new MultiLangEnumBridge("网银客户端", "DataSourceEnum_0", "tmc-bei-common"), "frombank");

    private MultiLangEnumBridge name;
    private String value;

    DataSourceEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }

    public String getValue() {
        return value;
    }

}
