/*
 * Runs bill operations through the platform OperationServiceHelper after choosing which
 * application the operation belongs to for the current user. Every execute path first calls
 * initCurrentBizApp and stores the resulting app number in the option variable currbizappid, then
 * delegates to the platform. The execOperate and executeOperate variants turn an unsuccessful
 * result into a KDBizException carrying the text from decodeErrorMsg, so the surrounding
 * transaction rolls back. The WithoutThrow variants return the result for the caller to inspect.
 * The RequireNew overloads wrap the same call in a TX.requiresNew handle.
 */
package kd.tmc.bei.common.helper;

import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

public class OperateServiceHelper extends OperationServiceHelper{

    private static Log log = LogFactory.getLog(OperateServiceHelper.class);

    /**
     * 执行单据的操作子事务，有操作名称、表单标识、单据数据对象、操作参数
     *
     * @param operationKey   操作名称
     * @param entityNumber   表单标识
     * @param dataEntities   单据数据对象
     * @param option         操作参数
     * @param requireNew   是否开启单独事务
     * @return {@link OperationResult}
     */
    @SdkDeprecated
    public static OperationResult execOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities,
                                              OperateOption option, boolean requireNew) {
        // With requireNew, the call runs inside the handle from TX.requiresNew, which
        // try-with-resources closes whether the call returns or throws; a KDBizException from a
        // failed operation also leaves this scope.
        if (requireNew) {
            try (TXHandle tx = TX.requiresNew()) {
                return execOperate(operationKey, entityNumber, dataEntities, option);
            }
        } else {
            return execOperate(operationKey, entityNumber, dataEntities, option);
        }
    }

    /**
     * 执行单据的操作子事务，有操作名称、表单标识、单据数据对象、操作参数
     *
     * @param operationKey   操作名称
     * @param entityNumber   表单标识
     * @param ids       单据数据ID
     * @param option         操作参数
     * @param requireNew     是否开启单独事务
     * @return {@link OperationResult}
     */
    @SdkDeprecated
    public static OperationResult execOperate(String operationKey, String entityNumber, Object[] ids,
                                              OperateOption option, boolean requireNew) {
        if (requireNew) {
            try (TXHandle tx = TX.requiresNew()) {
                return execOperate(operationKey, entityNumber, ids, option);
            }
        } else {
            return execOperate(operationKey, entityNumber, ids, option);
        }
    }

    @SdkDeprecated
    public static OperationResult executeOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities) {
        // Passes a fresh OperateOption, so the currbizappid variable set by execOperate stays on
        // an object the caller never sees.
        return execOperate(operationKey, entityNumber, dataEntities, OperateOption.create());
    }

    @SdkDeprecated
    public static OperationResult executeOperate(String operationKey, String entityNumber, Object[] ids) {
        return execOperate(operationKey, entityNumber, ids, OperateOption.create());
    }

    @SdkDeprecated
    public static OperationResult execOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities,
                                              OperateOption option) {
        // The caller's option is changed: currbizappid is set on it and stays set after this call.
        // The variable is not set when no app number was found.
        String bizAppId = initCurrentBizApp(entityNumber, operationKey);
        if (!StringUtils.isEmpty(bizAppId)) {
            option.setVariableValue("currbizappid", bizAppId);
        }
        OperationResult operationResult = OperationServiceHelper.executeOperate(operationKey, entityNumber, dataEntities, option);
        //判断是否执行成功，有不成功的抛出异常，导致所有的都会回滚
        if (!operationResult.isSuccess()) {
            // Any unsuccessful result, even one where only some of several bills failed, is raised
            // as a single exception.
            throw new KDBizException(decodeErrorMsg(operationResult));
        }
        return operationResult;
    }

    /**
     * 判断是否执行成功，有不成功的抛出异常，导致所有的都会回滚
     */
    @SdkDeprecated
    public static OperationResult execOperate(String operationKey, String entityNumber, Object[] ids, OperateOption option) {
        String bizAppId = initCurrentBizApp(entityNumber, operationKey);
        if (!StringUtils.isEmpty(bizAppId)) {
            option.setVariableValue("currbizappid", bizAppId);
        }
        OperationResult operationResult = OperationServiceHelper.executeOperate(operationKey, entityNumber, ids, option);
        if (!operationResult.isSuccess()) {
            throw new KDBizException(decodeErrorMsg(operationResult));
        }
        return operationResult;
    }

    /**
     * 执行操作不抛异常
     */
    public static OperationResult execOperateWithoutThrow(String operationKey, String entityNumber, DynamicObject[] dataEntities,
                                                          OperateOption option) {
        String bizAppId = initCurrentBizApp(entityNumber, operationKey);
        if (!StringUtils.isEmpty(bizAppId)) {
            option.setVariableValue("currbizappid", bizAppId);
        }
        // The result is returned whether or not it succeeded; the caller must check isSuccess.
        return OperationServiceHelper.executeOperate(operationKey, entityNumber, dataEntities, option);
    }

    /**
     * 执行操作不抛异常
     */
    public static OperationResult execOperateWithoutThrow(String operationKey, String entityNumber, Object[] ids,
                                                          OperateOption option) {
        String bizAppId = initCurrentBizApp(entityNumber, operationKey);
        if (!StringUtils.isEmpty(bizAppId)) {
            option.setVariableValue("currbizappid", bizAppId);
        }
        return OperationServiceHelper.executeOperate(operationKey, entityNumber, ids, option);
    }
    /**
     * 按用户权限确定操作所属的应用，返回应用编码
     *
     * @param entityNumber  业务对象标识
     * @param operationKey  操作名称
     * @return String
     */
    private static String initCurrentBizApp(String entityNumber, String operationKey) {
        MainEntityType dt = EntityMetadataCache.getDataEntityType(entityNumber);
        // The default is the entity's own app id; when exactly one publishing app exists, that app
        // replaces it.
        String checkAppId = dt.getAppId();

        Long userId = Long.valueOf(RequestContext.get().getUserId());
        List<String> pubApps = dt.getPermissionControlType().getPublishApps();
        if (pubApps != null && pubApps.size() == 1) {
            checkAppId = pubApps.get(0);
        }

        Map<String, Object> operateMetaMap = EntityMetadataCache.getDataEntityOperate(entityNumber, operationKey);
        String permissionId = (String)operateMetaMap.get("permission");
        // With several publishing apps and a permission item on the operation, the first app in
        // list order where the user holds the permission in any permitted org wins. Example: apps
        // [A, B], orgs [1, 2]; the checks on A return 0 for both orgs, and the check on B with org
        // 1 is non-zero, so B is chosen. If no app matches, the default stays.
        if (!StringUtils.isEmpty(permissionId) && pubApps != null && pubApps.size() > 1) {
            appLoop:
            for(String bizAppId : pubApps) {
                // The user's permitted orgs are fetched again for every app in the loop.
                HasPermOrgResult perms = PermissionServiceHelper.getUserHasPermOrgs(userId);
                List<Long> permOrgIds = perms.getHasPermOrgs();
                // When no org gives a hit for this app, the loop moves on to the next app.
                for (Long orgId : permOrgIds) {
                    int hasPermission = PermissionServiceHelper.checkPermission(userId, "DIM_ORG", orgId, bizAppId, entityNumber, permissionId);
                    if (hasPermission != 0) {
                        checkAppId = bizAppId;
                        break appLoop;
                    }
                }
            }
        }
        log.info("checkAppId" + checkAppId);

        // The chosen app id is turned into an app number, and that number is what currbizappid
        // receives.
        return AppMetadataCache.getAppNumberById(checkAppId);
    }
    
	/**
	 * 解析错误信息
	 * @param operationResult
	 */
	public static String decodeErrorMsg(OperationResult operationResult){
		List<IOperateInfo> errorInfos = operationResult.getAllErrorOrValidateInfo();
		// Counts every bill the operation touched, failed or succeeded, to choose between the
		// single and multi message formats: one error plus one success gives 2 and uses the multi
		// format.
		int size = errorInfos.size() + operationResult.getSuccessPkIds().size();
		
		String errMsg;
		if (size > 1) {
			errMsg = decodeMultiErrorMsg(operationResult);
		} else{
			// With at most one bill, the first error's own message is used, and otherwise the
			// result's general message.
			if (!errorInfos.isEmpty()) {
				OperateErrorInfo errorInfo = (OperateErrorInfo)errorInfos.get(0);
				errMsg = errorInfo.getMessage();
			} else {
				errMsg = operationResult.getMessage();
			}
		}
		return errMsg;
	}
	
	/**
	 * 解析多对象错误信息
	 * @param operationResult
	 */
	public static String decodeMultiErrorMsg(OperationResult operationResult) {
		List<IOperateInfo> errorInfos = operationResult.getAllErrorOrValidateInfo();
		StringBuilder buf = new StringBuilder();
		// 最多显示5条错误信息
		int len = errorInfos.size();
		// Takes at most the first five messages, each followed by a newline; an empty error list
		// gives an empty string.
		for (int i = 0; i < 5 && i < len; i++) {
			buf.append(errorInfos.get(i).getMessage()).append('\n');
		}
		return buf.toString();
	}
	
}
