/*
 * Stand-in for the host platform's dynamic entity type. A type has a name and declares its
 * properties; every type declares "id", its primary key. A caller seeds a type with addField,
 * addRef (a reference to another entity, held as an object or its bare id) and addEntry (an
 * entry collection whose rows are of an EntryType).
 */
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.EntryType;

public class DynamicObjectType implements IDataEntityType {

    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public DynamicObjectType(String name) {
        this.name = name;
        properties.put("id", null);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, Object> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    public DynamicObjectType addField(String... names) {
        for (String field : names) {
            properties.put(field, null);
        }
        return this;
    }

    public DynamicObjectType addRef(String field, String refEntityName) {
        properties.put(field, refEntityName);
        return this;
    }

    public DynamicObjectType addEntry(EntryType entryType) {
        properties.put(entryType.getName(), entryType);
        return this;
    }
}
