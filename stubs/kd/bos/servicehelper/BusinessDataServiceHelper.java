/*
 * Stand-in for the host platform's business data service, holding the data in memory. save is how
 * a caller seeds it: it stores a copy of each object under its entity, references as their ids,
 * and gives a new id to an object or entry row without one. Loading returns fresh copies with their
 * references loaded. A select list names the properties the loaded objects' type keeps ("id"
 * always; blank or "*" keeps the whole type), so a property left out must be loaded again.
 */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    private static final Map<String, Map<String, DynamicObject>> STORE = new LinkedHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(100000L);

    public static synchronized void save(DynamicObject[] dataEntities) {
        for (DynamicObject obj : dataEntities) {
            DynamicObject stored = copy(obj, obj.getDataEntityType(), true);
            obj.set("id", stored.getPkValue());
            STORE.computeIfAbsent(obj.getDataEntityType().getName(), k -> new LinkedHashMap<>())
                    .put(String.valueOf(stored.getPkValue()), stored);
        }
    }

    /**
     * Removes the stored objects with these ids; returns the ids that were stored.
     */
    public static synchronized List<Object> delete(String entityName, Object[] ids) {
        Map<String, DynamicObject> stored = STORE.getOrDefault(entityName, new LinkedHashMap<>());
        return Arrays.stream(ids).filter(id -> stored.remove(String.valueOf(id)) != null).collect(Collectors.toList());
    }

    public static synchronized DynamicObject[] load(Object[] pkArray, DynamicObjectType type) {
        Map<String, DynamicObject> stored = STORE.getOrDefault(type.getName(), new LinkedHashMap<>());
        return Arrays.stream(pkArray).map(pk -> stored.get(String.valueOf(pk))).filter(obj -> obj != null)
                .map(obj -> loaded(obj, type)).toArray(DynamicObject[]::new);
    }

    public static synchronized DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        MainEntityType type = EntityMetadataCache.getDataEntityType(entityName);
        DynamicObjectType selected = select(type, selectProperties);
        return STORE.getOrDefault(entityName, new LinkedHashMap<>()).values().stream()
                .map(obj -> loaded(obj, type))
                .filter(obj -> filters == null || Arrays.stream(filters).allMatch(filter -> filter == null || filter.test(obj)))
                .map(obj -> selected == type ? obj : copy(obj, selected, false)).toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObject[] objs = load(entityName, selectProperties, filters);
        return objs.length == 0 ? null : objs[0];
    }

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        return loadSingle(entityName, selectProperties, new QFilter("id", "=", pk).toArray());
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, QFilter[] filters) {
        return loadFromCache(entityName, null, filters);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject obj : load(entityName, selectProperties, filters)) {
            map.put(obj.getPkValue(), obj);
        }
        return map;
    }

    private static DynamicObject loaded(DynamicObject stored, DynamicObjectType type) {
        DynamicObject obj = copy(stored, type, false);
        BusinessDataReader.loadRefence(new Object[]{obj}, type);
        return obj;
    }

    private static DynamicObjectType select(MainEntityType type, String selectProperties) {
        if (selectProperties == null || selectProperties.trim().isEmpty() || "*".equals(selectProperties.trim())) {
            return type;
        }
        MainEntityType selected = new MainEntityType(type.getName());
        for (String field : selectProperties.split(",")) {
            String name = field.trim().split("[.]")[0];
            if (!type.getProperties().containsKey(name)) {
                throw new IllegalArgumentException(type.getName() + " has no property " + name);
            }
            Object prop = type.getProperties().get(name);
            if (prop instanceof EntryType) {
                selected.addEntry((EntryType) prop);
            } else if (prop instanceof String) {
                selected.addRef(name, (String) prop);
            } else {
                selected.addField(name);
            }
        }
        return selected;
    }

    /**
     * Copies the values of the properties that both types declare, with entry rows; toStore keeps
     * references as their ids and gives new ids where they are missing.
     */
    private static DynamicObject copy(DynamicObject src, DynamicObjectType type, boolean toStore) {
        DynamicObject copy = new DynamicObject(type);
        type.getProperties().forEach((name, prop) -> {
            if (!src.containsProperty(name)) {
                return;
            }
            Object value = src.get(name);
            if (prop instanceof EntryType) {
                DynamicObjectCollection rows = copy.getDynamicObjectCollection(name);
                for (DynamicObject row : (DynamicObjectCollection) value) {
                    DynamicObject rowCopy = copy(row, (EntryType) prop, toStore);
                    row.set("id", rowCopy.getPkValue());
                    rows.add(rowCopy);
                }
            } else {
                copy.set(name, toStore && value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value);
            }
        });
        Object pk = copy.getPkValue();
        if (toStore && (pk == null || "0".equals(String.valueOf(pk)))) {
            copy.set("id", IDS.incrementAndGet());
        }
        return copy;
    }
}
