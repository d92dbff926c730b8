/*
 * Ways of finding a receipt's source bill, coded "botp", "dap" and "relation". getName maps a code
 * to its label, and the static getValue(String) goes the other way, from a label or constant name
 * to the code.
 */
package kd.tmc.bei.common.enums;

import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * @Description 查找源单类型
 */
public enum ReceiptQueryTypeEnum {
    BOTP(new MultiLangEnumBridge("BOTP", "ReceiptQueryTypeEnum_0","tmc-bei-common"), "botp"),
    DAP(new MultiLangEnumBridge("DAP", "ReceiptQueryTypeEnum_1","tmc-bei-common"), "dap"),
    RELATION(new MultiLangEnumBridge("关联关系", "ReceiptQueryTypeEnum_2","tmc-bei-common"), "relation");

    private MultiLangEnumBridge name;
    private String value;

    ReceiptQueryTypeEnum(MultiLangEnumBridge name, String value) {
        this.name = name;
        this.value = value;
    }
		    
    public String getName() {
		return name.loadKDString();
	}


	public String getValue() {
        return value;
    }


    public static String getName(String value) {
        String name = null;
        for (ReceiptQueryTypeEnum type : ReceiptQueryTypeEnum.values()) {
            if (type.getValue().equals(value)) {
                name = type.getName();
                break;
            }
        }
        return name;
    }

    /**
     * RELATION is checked first by its loaded label, because its default text 关联关系 is not a
     * constant name. Other inputs go through valueOf after upper-casing, so "BOTP" and "dap" both
     * work. Null throws NullPointerException, and an unknown name throws IllegalArgumentException.
     */
    public static String getValue(String name){
        if (name.equals(RELATION.getName())) {
            return RELATION.getValue();
        }
        return ReceiptQueryTypeEnum.valueOf(name.toUpperCase()).getValue();
    }

}
