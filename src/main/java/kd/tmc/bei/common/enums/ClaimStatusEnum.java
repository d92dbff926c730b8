/*
 * Claim statuses keyed by the string codes "0" to "5", each paired with a multilingual label
 * bridge. The static getName scans the constants by getValue and returns the matching constant's
 * label, loaded with loadKDString.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 认领状态
 */
public enum ClaimStatusEnum {
	
	WAIT(new MultiLangEnumBridge("待认领", "ClaimStatusEnum_0", "tmc-bei-common"), "0"),
	PART(new MultiLangEnumBridge("部分认领", "ClaimStatusEnum_1", "tmc-bei-common"), "1"),
	CLAIMED(new MultiLangEnumBridge("已认领", "ClaimStatusEnum_2", "tmc-bei-common"), "2"),
	SURE(new MultiLangEnumBridge("已确认", "ClaimStatusEnum_3", "tmc-bei-common"), "3"),
	APPEAL(new MultiLangEnumBridge("申诉中", "ClaimStatusEnum_4", "tmc-bei-common"), "4"),
	CHANGE(new MultiLangEnumBridge("变更中", "ClaimStatusEnum_5", "tmc-bei-common"), "5");

	private MultiLangEnumBridge name;
	private String value;

	private ClaimStatusEnum(MultiLangEnumBridge name, String value) {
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
	 * Stops at the first match, so "4" yields APPEAL's label. A code such as "6", empty text or
	 * null matches nothing and leaves name null.
	 */
	public static String getName(String value) {
		String name = null;
		for (ClaimStatusEnum status : ClaimStatusEnum.values()) {
			if (status.getValue().equals(value)) {
				name = status.getName();
				break;
			}
		}
		return name;
	}
}
