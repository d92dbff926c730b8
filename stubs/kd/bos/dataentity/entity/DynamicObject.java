/*
 * Stand-in for the host platform's dynamic data object: the values of the properties that its
 * type declares. An entry property holds a DynamicObjectCollection of rows. A reference holds the
 * referenced object, or its bare id until it is loaded; get("ref.field") reads through it.
 * Reading or writing a property that the type does not declare throws.
 */
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kd.bos.algo.DataType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;

public class DynamicObject extends DataEntityBase {

    private final DynamicObjectType type;
    private final Map<String, Object> values = new HashMap<>();

    public DynamicObject(DynamicObjectType type) {
        this.type = type;
        type.getProperties().forEach((name, prop) -> {
            if (prop instanceof EntryType) {
                values.put(name, new DynamicObjectCollection((EntryType) prop, this));
            }
        });
    }

    public DynamicObjectType getDataEntityType() {
        return type;
    }

    @Override
    public Object getPkValue() {
        // This stub reads the property named id, while the platform's DynamicObject reads
        // whichever property its type declares as primary key.
        return values.get("id");
    }

    public boolean containsProperty(String name) {
        return type.getProperties().containsKey(name);
    }

    public Object get(String name) {
        if (containsProperty(name)) {
            return values.get(name);
        }
        int dot = name.indexOf('.');
        if (dot > 0 && containsProperty(name.substring(0, dot))) {
            Object ref = values.get(name.substring(0, dot));
            String rest = name.substring(dot + 1);
            if (ref == null || ref instanceof DynamicObject) {
                return ref == null ? null : ((DynamicObject) ref).get(rest);
            }
            if ("id".equals(rest)) {
                return ref;
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no property " + name);
    }

    public void set(String name, Object value) {
        if (!containsProperty(name)) {
            throw new IllegalArgumentException(type.getName() + " has no property " + name);
        }
        values.put(name, value);
    }

    public String getString(String name) {
        Object value = get(name);
        if (value instanceof ILocaleString) {
            return ((ILocaleString) value).getLocaleValue();
        }
        return value == null ? null : (String) DataType.convertValue(DataType.StringType, value);
    }

    public long getLong(String name) {
        Long value = (Long) DataType.convertValue(DataType.LongType, get(name));
        return value == null ? 0L : value;
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(DataType.convertValue(DataType.BooleanType, get(name)));
    }

    public Date getDate(String name) {
        return (Date) DataType.convertValue(DataType.DateType, get(name));
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) get(name);
    }
}
