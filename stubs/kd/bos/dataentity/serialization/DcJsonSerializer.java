/*
 * Stand-in for the host platform's JSON serializer of dynamic objects: writes the properties of
 * the binder's type that the object holds, entry rows as arrays, references as their ids and
 * multilingual text as its current value.
 */
package kd.bos.dataentity.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntryType;

public class DcJsonSerializer {

    private final DynamicObjectSerializationBinder binder;

    public DcJsonSerializer(DynamicObjectSerializationBinder binder) {
        this.binder = binder;
    }

    public String serializeToString(Object obj, Object option) {
        return JSON.toJSONString(toMap((DynamicObject) obj, binder.getType()));
    }

    private static Map<String, Object> toMap(DynamicObject obj, DynamicObjectType type) {
        Map<String, Object> map = new LinkedHashMap<>();
        type.getProperties().forEach((name, prop) -> {
            if (!obj.containsProperty(name)) {
                return;
            }
            Object value = obj.get(name);
            if (prop instanceof EntryType) {
                value = ((DynamicObjectCollection) value).stream().map(row -> toMap(row, (EntryType) prop)).collect(Collectors.toList());
            } else if (value instanceof DynamicObject) {
                value = ((DynamicObject) value).getPkValue();
            } else if (value instanceof ILocaleString) {
                value = ((ILocaleString) value).getLocaleValue();
            }
            map.put(name, value);
        });
        return map;
    }
}
