/*
 * Small accessors for DynamicObject values. setValue stores a reference object by its primary key.
 * getValue resolves a dotted field path one segment at a time. It reloads the object when the
 * field is not in its loaded type, recurses into the referenced object through getSuffix, and
 * unwraps localized text.
 */
package kd.tmc.bei.common.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.entity.EntryType;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.tmc.bei.common.util.EntityMetadataUtils;

public class DynamicObjectHelper {

    public static void setValue(DynamicObject obj, String prop, Object value) {
        if (value instanceof DynamicObject) {
            obj.set(prop, ((DynamicObject)value).getPkValue());
        } else {
            obj.set(prop, value);
        }
    }

    public static Object getValue(DynamicObject obj, String fieldName) {
        if (obj == null) {
            return null;
        }
        // When obj is an entry row, a path may begin with the entry's own name, and that segment
        // is skipped, so entry.amount reads amount from the row.
        boolean isEntryProp = obj.getDataEntityType() instanceof EntryType;
        boolean isContainsSubAttribute = false;
        String[] segmentedFields = fieldName.split("[.]");
        String realFieldName = segmentedFields[0];
        String pathFromField = fieldName;
        if (isEntryProp && segmentedFields[0].equalsIgnoreCase(obj.getDataEntityType().getName())) {
            realFieldName = segmentedFields[1];
            pathFromField = getSuffix(fieldName);
            if (segmentedFields.length > 2) {
                isContainsSubAttribute = true;
            }
        } else {
            if (segmentedFields.length > 1) {
                isContainsSubAttribute = true;
            }
        }

        // If the property is not in the loaded type, the object is reloaded by primary key with
        // only that field selected, so the read below can find it.
        if (!EntityMetadataUtils.containsProperty(obj.getDataEntityType(), realFieldName)) {
            obj = BusinessDataServiceHelper.loadSingle(obj.getPkValue(),obj.getDataEntityType().getName(), realFieldName);
        }
        Object value = obj.get(realFieldName);

        if (isContainsSubAttribute) {
            return getValue((DynamicObject) value, getSuffix(pathFromField));
        } else {
            // Localized text is returned as its current-locale string rather than the
            // ILocaleString wrapper.
            if (value instanceof ILocaleString) {
                return ((ILocaleString) value).getLocaleValue();
            } else {
                return value;
            }
        }
    }

    private static String getSuffix(String fieldName) {
        // Returns the path after its first dot: a.b.c gives b.c. When the dot is missing or sits
        // at index 0, the whole string is returned.
        int index = fieldName.indexOf('.');
        int beginIndex = 0;
        if (index > 0) {
            beginIndex = index + 1;
        }
        return fieldName.substring(beginIndex);
    }
}
