/*
 * Write-off states stored as "A" to "D", each with a multilingual label bridge. The static getName
 * turns a stored code into its loaded label by scanning the constants through getValue.
 */
package kd.tmc.bei.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 核销状态
 *
 */
public enum WriteOffStatusEnum {

    INIT(new MultiLangEnumBridge("未核销", "WriteOffStatusEnum_0", "tmc-bei-common"), "A"),
    PROCESS(new MultiLangEnumBridge("核销中", "WriteOffStatusEnum_1", "tmc-bei-common"), "B"),
    DONE(new MultiLangEnumBridge("已核销", "WriteOffStatusEnum_2", "tmc-bei-common"), "C"),
    CANCEL(new MultiLangEnumBridge("已取消", "WriteOffStatusEnum_3", "tmc-bei-common"), "D");

    private MultiLangEnumBridge name;
    private String value;

    private WriteOffStatusEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name.loadKDString();
    }


    public String getValue() {
        return value;
    }

    /**
     * The first exact match wins: "C" returns DONE's label, and an unknown code or null returns
     * null.
     */
    public static String getName(String value) {
        String name = null;
        for (WriteOffStatusEnum type : WriteOffStatusEnum.values()) {
            if (type.getValue().equals(value)) {
                name = type.getName();
                break;
            }
        }
        return name;
    }

}
