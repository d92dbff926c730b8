/*
 * Stand-in for the host platform's binder that tells DcJsonSerializer the type of the objects it
 * writes.
 */
package kd.bos.dataentity.serialization;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class DynamicObjectSerializationBinder {

    private final DynamicObjectType type;

    public DynamicObjectSerializationBinder(DynamicObjectType type) {
        this.type = type;
    }

    DynamicObjectType getType() {
        return type;
    }
}
