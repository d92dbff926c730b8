/*
 * Stand-in for the host platform's operation service over the data that BusinessDataServiceHelper
 * holds. "save" stores the bills (by ids: the stored bills again) and "delete" removes them. Each
 * bill is reported as a success or, when its id is not stored, as an error; another operation key
 * fails as a whole.
 */
package kd.bos.servicehelper.operation;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Only save and delete are carried out here, and no validation runs; the platform's operation
 * service runs any operation the entity's metadata defines, such as submit or audit, along with
 * its validators.
 */
public class OperationServiceHelper {

    public static OperationResult executeOperate(String operationKey, String entityNumber, DynamicObject[] dataEntities,
                                                 OperateOption option) {
        if (!"save".equals(operationKey)) {
            return executeOperate(operationKey, entityNumber,
                    Arrays.stream(dataEntities).map(DynamicObject::getPkValue).toArray(), option);
        }
        BusinessDataServiceHelper.save(dataEntities);
        OperationResult result = new OperationResult();
        Arrays.stream(dataEntities).forEach(bill -> result.getSuccessPkIds().add(bill.getPkValue()));
        return result;
    }

    public static OperationResult executeOperate(String operationKey, String entityNumber, Object[] ids,
                                                 OperateOption option) {
        OperationResult result = new OperationResult();
        List<Object> done;
        if ("delete".equals(operationKey)) {
            done = BusinessDataServiceHelper.delete(entityNumber, ids);
        } else if ("save".equals(operationKey)) {
            DynamicObject[] bills = BusinessDataServiceHelper.load(ids, EntityMetadataCache.getDataEntityType(entityNumber));
            BusinessDataServiceHelper.save(bills);
            done = Arrays.stream(bills).map(DynamicObject::getPkValue).collect(Collectors.toList());
        } else {
            result.setMessage("operation is not supported: " + operationKey);
            return result;
        }
        Set<String> doneIds = done.stream().map(String::valueOf).collect(Collectors.toSet());
        for (Object id : ids) {
            if (doneIds.contains(String.valueOf(id))) {
                result.getSuccessPkIds().add(id);
            } else {
                OperateErrorInfo error = new OperateErrorInfo();
                error.setLevel(ErrorLevel.Error);
                error.setPkValue(id);
                error.setMessage("bill is not exist: " + id);
                result.getAllErrorOrValidateInfo().add(error);
            }
        }
        return result;
    }
}
