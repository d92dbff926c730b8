/*
 * Stand-in for the host platform's entity type: a name and the properties it declares.
 */
package kd.bos.dataentity.metadata;

import java.util.Map;

public interface IDataEntityType {

    String getName();

    /**
     * The declared properties by name: null for a plain field, the referenced entity's name for a
     * reference, the EntryType for an entry collection.
     */
    Map<String, Object> getProperties();
}
