/*
 * Stand-in for the host platform's conversion service. A push creates, for each selected source
 * bill, a new (unsaved) bill of the target entity holding the values of the plain and reference
 * properties that both types declare, references as their ids. It fails with a message for a
 * target entity that is not registered or a source bill that is not stored. The rule id of the
 * last push is recorded for a caller to read back.
 */
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ConvertServiceHelper {

    private static String lastRuleId;

    public static ConvertOperationResult push(PushArgs args) {
        lastRuleId = args.getRuleId();
        if (!EntityMetadataCache.isRegistered(args.getTargetEntityNumber())) {
            return new ConvertOperationResult(null, "target entity is not exist: " + args.getTargetEntityNumber());
        }
        MainEntityType targetType = EntityMetadataCache.getDataEntityType(args.getTargetEntityNumber());
        DynamicObjectType sourceType = EntityMetadataCache.getDataEntityType(args.getSourceEntityNumber());
        List<DynamicObject> targets = new ArrayList<>();
        for (ListSelectedRow row : args.getSelectedRows()) {
            DynamicObject[] sources = BusinessDataServiceHelper.load(new Object[]{row.getPrimaryKeyValue()}, sourceType);
            if (sources.length == 0) {
                return new ConvertOperationResult(null, "source bill is not exist: " + row.getPrimaryKeyValue());
            }
            DynamicObject target = new DynamicObject(targetType);
            targetType.getProperties().forEach((name, prop) -> {
                if (!"id".equals(name) && !(prop instanceof EntryType) && sources[0].containsProperty(name)) {
                    Object value = sources[0].get(name);
                    target.set(name, value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
                }
            });
            targets.add(target);
        }
        return new ConvertOperationResult(targets, null);
    }

    public static String getLastRuleId() {
        return lastRuleId;
    }
}
