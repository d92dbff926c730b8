/*
 * Fourteen ways an entry gets recorded, from rule-based and manual entry through several
 * manual-match variants to write-off. Each constant pairs a lowercase code with a label bridge,
 * and getName converts a stored code to that label by a linear scan.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 入账方式
 *
 */
public enum ReceredWayEnum {

    /**
     * Resource key suffixes do not follow declaration order: HANDMERGE uses _7 and DIFFERMATCH
     * uses _8. Suffixes _0 to _13 are all taken, so a new constant needs _14 or higher.
     */
    RULE(new MultiLangEnumBridge("按规则入账", "ReceredWayEnum_0","tmc-bei-common"), "rule"),
    HAND(new MultiLangEnumBridge("手工入账", "ReceredWayEnum_1","tmc-bei-common"), "hand"),
    HANDMERGE(new MultiLangEnumBridge("手工合并入账", "ReceredWayEnum_7","tmc-bei-common"), "handmerge"),
    CLAIM(new MultiLangEnumBridge("认领入账", "ReceredWayEnum_2","tmc-bei-common"), "claim"),
    AUTOMATCH(new MultiLangEnumBridge("自动匹配", "ReceredWayEnum_3","tmc-bei-common"), "automatch"),
    /**
     * The four manual-match modes share the 手工匹配 prefix in their labels but have distinct codes,
     * so only the code comparison separates them.
     */
    HANDMATCH(new MultiLangEnumBridge("手工匹配（常规匹配）", "ReceredWayEnum_4","tmc-bei-common"), "handmatch"),
    DIFFERMATCH(new MultiLangEnumBridge("手工匹配（差额匹配）", "ReceredWayEnum_8","tmc-bei-common"), "differmatch"),
    REVERSEMATCH(new MultiLangEnumBridge("手工匹配（反向匹配）", "ReceredWayEnum_9","tmc-bei-common"), "reversematch"),
    SINGLEMATCH(new MultiLangEnumBridge("手工匹配（单边匹配）", "ReceredWayEnum_10","tmc-bei-common"), "singlematch"),
    CONFIRM(new MultiLangEnumBridge("确认已入账", "ReceredWayEnum_5","tmc-bei-common"), "confirm"),
    BEIPAY(new MultiLangEnumBridge("银企支付", "ReceredWayEnum_6","tmc-bei-common"), "beipay"),
    RENOTE(new MultiLangEnumBridge("确认退票", "ReceredWayEnum_11","tmc-bei-common"), "renote"),
    AUTOWRITEOFF(new MultiLangEnumBridge("自动核销", "ReceredWayEnum_12","tmc-bei-common"), "autowriteoff"),
    HANDWRITEOFF(new MultiLangEnumBridge("手工核销", "ReceredWayEnum_13","tmc-bei-common"), "handwriteoff");

    private MultiLangEnumBridge name;
    private String value;

    private ReceredWayEnum(MultiLangEnumBridge name, String value) {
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
     * A case-sensitive scan over all fourteen constants: "beipay" gives BEIPAY's label, while
     * "BEIPAY" or null gives null.
     */
    public static String getName(String value) {
        String name = null;
        for (ReceredWayEnum status : ReceredWayEnum.values()) {
            if (status.getValue().equals(value)) {
                name = status.getName();
                break;
            }
        }
        return name;
    }

}
