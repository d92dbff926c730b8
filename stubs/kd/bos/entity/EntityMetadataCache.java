/*
 * Stand-in for the host platform's entity metadata cache: the entity types that a caller
 * registers, found by name.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.exception.KDBizException;

public class EntityMetadataCache {

    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    public static void register(MainEntityType type) {
        TYPES.put(type.getName(), type);
    }

    public static MainEntityType getDataEntityType(String entityName) {
        MainEntityType type = entityName == null ? null : TYPES.get(entityName);
        if (type == null) {
            throw new KDBizException("entity type is not exist: " + entityName);
        }
        return type;
    }

    public static boolean isRegistered(String entityName) {
        return TYPES.containsKey(entityName);
    }

    public static Map<String, Object> getDataEntityOperate(String entityName, String operationKey) {
        return getDataEntityType(entityName).getOperation(operationKey);
    }
}
