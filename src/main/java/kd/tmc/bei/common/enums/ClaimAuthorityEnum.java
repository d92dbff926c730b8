/*
 * Kinds of claim-permission holders, each with a label bridge and a numeric string code "1" to
 * "4". getName maps a stored code back to its loaded label, or returns null when no code matches.
 */
package kd.tmc.bei.common.enums;

import kd.sdk.annotation.SdkDeprecated;
import kd.tmc.fbp.common.enums.MultiLangEnumBridge;

/**
 * 认领权限人类型
 *
 */
public enum ClaimAuthorityEnum {
	
	/**
	 * The resource keys use the UserTypeEnum_ prefix, not this enum's name, and each key's digit
	 * matches the stored code.
	 */
	USER(new MultiLangEnumBridge("用户", "UserTypeEnum_1", "tmc-bei-common"), "1"),
	USERGROUP(new MultiLangEnumBridge("用户组", "UserTypeEnum_2", "tmc-bei-common"), "2"),
	USERORG(new MultiLangEnumBridge("业务单元", "UserTypeEnum_3", "tmc-bei-common"), "3"),
	ROLER(new MultiLangEnumBridge("角色", "UserTypeEnum_4", "tmc-bei-common"), "4");

	private MultiLangEnumBridge name;
	private String value;

	private ClaimAuthorityEnum(MultiLangEnumBridge name, String value) {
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

	public static String getName(String value) {
		String name = null;
		for (ClaimAuthorityEnum status : ClaimAuthorityEnum.values()) {
			if (status.getValue().equals(value)) {
				name = status.getName();
				break;
			}
		}
		return name;
	}
}
