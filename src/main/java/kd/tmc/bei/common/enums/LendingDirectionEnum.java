/*
 * Account-entry directions, each holding a label bridge, a code ("1" for OUT, "2" for IN) and a
 * second bridge for the 借 or 贷 word. getByValue looks a constant up by its code and getByDirect
 * by its word.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum LendingDirectionEnum {
	
	OUT(new MultiLangEnumBridge("出账", "LendingDirectionEnum_0", "tmc-bei-common"), "1", new MultiLangEnumBridge("借", "LendingDirectionEnum_2", "tmc-bei-common")),
	IN(new MultiLangEnumBridge("入账", "LendingDirectionEnum_1", "tmc-bei-common"), "2", new MultiLangEnumBridge("贷", "LendingDirectionEnum_3", "tmc-bei-common"));

	private MultiLangEnumBridge name;
	private String value;
	private MultiLangEnumBridge direct;

	LendingDirectionEnum(MultiLangEnumBridge name, String value, MultiLangEnumBridge direct) {
		this.name = name;
		this.value = value;
		this.direct = direct;
	}
		    
    public String getName() {
		return name.loadKDString();
	}

    @SdkDeprecated
	public String getValue() {
        return value;
    }
    
    /**
     * Loads the second bridge's text, the 借 or 贷 word, afresh on every call.
     */
    public String getDirect() {
		return direct.loadKDString();
	}

 	/**
 	 * Compares the argument with the stored code: "1" returns OUT, "2" returns IN, and anything
 	 * else, including null, returns null.
 	 */
 	public static LendingDirectionEnum getByValue(String value) {
        LendingDirectionEnum result = null;
		for (LendingDirectionEnum status : LendingDirectionEnum.values()) {
			if (status.getValue().equals(value)) {
                result = status;
                break;
            }
        }
        return result;
    }
 	
 	/**
 	 * Compares the argument with each constant's getDirect text, not with its code. Only the
 	 * loaded 借 or 贷 word can match, so a code such as "1" returns null.
 	 */
 	public static LendingDirectionEnum getByDirect(String direct) {
        LendingDirectionEnum result = null;
		for (LendingDirectionEnum status : LendingDirectionEnum.values()) {
			if (status.getDirect().equals(direct)) {
                result = status;
                break;
            }
        }
        return result;
    }

}
