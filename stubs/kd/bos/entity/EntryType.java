/*
 * Stand-in for the host platform's entry type: the type of the rows of an entry collection, named
 * after the entry property that holds them.
 */
package kd.bos.entity;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntryType extends DynamicObjectType {

    public EntryType(String name) {
        super(name);
    }
}
