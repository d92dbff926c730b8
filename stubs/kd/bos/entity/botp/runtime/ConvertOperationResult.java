/*
 * Stand-in for the host platform's conversion result: the target bills that a push created, or
 * the message of a failed push.
 */
package kd.bos.entity.botp.runtime;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.IRefrencedataProvider;

public class ConvertOperationResult {

    private final List<DynamicObject> targetDataObjects;
    private final String message;

    public ConvertOperationResult(List<DynamicObject> targetDataObjects, String message) {
        this.targetDataObjects = targetDataObjects;
        this.message = message;
    }

    public boolean isSuccess() {
        return message == null;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The target bills, with their references filled by the provider.
     */
    public List<DynamicObject> loadTargetDataObjects(IRefrencedataProvider provider, MainEntityType targetType) {
        provider.fillReferenceData(targetDataObjects.toArray(), targetType);
        return targetDataObjects;
    }
}
