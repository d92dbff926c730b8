/*
 * Stand-in for the host platform's main entity type: a bill or base data type with the id of its
 * app, the apps that publish it and the permission item of each operation.
 */
package kd.bos.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {

    private String appId;
    private final PermissionControlType permissionControlType = new PermissionControlType();
    private final Map<String, Map<String, Object>> operations = new HashMap<>();

    public MainEntityType(String name) {
        super(name);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public PermissionControlType getPermissionControlType() {
        return permissionControlType;
    }

    /**
     * Declares an operation of this entity; permission is its permission item id, or null.
     */
    public MainEntityType addOperation(String operationKey, String permission) {
        Map<String, Object> operate = new HashMap<>();
        operate.put("key", operationKey);
        operate.put("permission", permission);
        operations.put(operationKey, operate);
        return this;
    }

    Map<String, Object> getOperation(String operationKey) {
        return operations.getOrDefault(operationKey, new HashMap<>());
    }

    public static class PermissionControlType {

        private final List<String> publishApps = new ArrayList<>();

        /**
         * The ids of the apps that publish the entity; a caller adds to this list.
         */
        public List<String> getPublishApps() {
            return publishApps;
        }
    }
}
