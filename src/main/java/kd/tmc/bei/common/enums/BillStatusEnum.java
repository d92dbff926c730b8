/*
 * Bill statuses stored as the single letters "A" to "J", each tied to a multilingual label bridge.
 * The static getName scans the constants through getValue and loads the matching constant's label
 * with loadKDString, turning a stored letter into display text.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

public enum BillStatusEnum {

    /**
     * The resource key suffix does not follow the letter order: DEAD stores "H" but reads its text
     * under key _8, and REFUND stores "I" under _7. Each constant's code and key must therefore
     * stay paired exactly as listed.
     */
    SAVE(new MultiLangEnumBridge("暂存", "BillStatusEnum_0","tmc-bei-common"), "A"),
    SUBMIT(new MultiLangEnumBridge("已提交", "BillStatusEnum_1","tmc-bei-common"), "B"),
    AUDIT(new MultiLangEnumBridge("已审核", "BillStatusEnum_2","tmc-bei-common"), "C"),
    PAY(new MultiLangEnumBridge("已付款", "BillStatusEnum_3","tmc-bei-common"), "D"),
    BEING(new MultiLangEnumBridge("银企处理中", "BillStatusEnum_4", "tmc-bei-common"), "E"),
    RENOTE(new MultiLangEnumBridge("退票", "BillStatusEnum_5", "tmc-bei-common"), "F"),
    CHARGEBANK(new MultiLangEnumBridge("已退单", "BillStatusEnum_6", "tmc-bei-common"), "G"),
    DEAD(new MultiLangEnumBridge("已作废", "BillStatusEnum_8", "tmc-bei-common"), "H"),
    REFUND(new MultiLangEnumBridge("退款", "BillStatusEnum_7", "tmc-bei-common"), "I"),
    DRAFTING(new MultiLangEnumBridge("票据处理中", "BillStatusEnum_9", "tmc-bei-common"), "J");

    private MultiLangEnumBridge name;
    private String value;

    private BillStatusEnum(MultiLangEnumBridge name, String value) {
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
     * Returns null for a letter outside A to J or for null, because every constant's code is
     * non-null and equals never matches null.
     */
    public static String getName(String value) {
        String name = null;
        for (BillStatusEnum status : BillStatusEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }

}
