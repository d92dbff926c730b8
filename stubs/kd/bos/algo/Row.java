/*
 * Stand-in for the host platform's row of a DataSet.
 */
package kd.bos.algo;

import kd.bos.dataentity.entity.DynamicObject;

public class Row {

    private final DynamicObject values;

    Row(DynamicObject values) {
        this.values = values;
    }

    public Long getLong(String field) {
        return (Long) DataType.convertValue(DataType.LongType, values.get(field));
    }
}
