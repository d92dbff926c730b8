/*
 * Stand-in for the host platform's query service, over the data that BusinessDataServiceHelper
 * holds. A query gives flat rows keyed by the selected fields as written: "ref.id" reads through a
 * reference, a reference alone gives its id, and selecting or ordering by "entrys.field" gives a
 * row per entry row (one row with empty entry fields for an object without rows), given only when
 * the filters hold on the object joined with that entry row. orderBy is a
 * list of "field [asc|desc]"; it may name fields that are not selected.
 */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntryType;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return query(entityName, selectFields, filters, null);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBy) {
        DynamicObjectType type = EntityMetadataCache.getDataEntityType(entityName);
        List<String> fields = Arrays.stream(selectFields.split(",")).map(String::trim).collect(Collectors.toList());
        List<String[]> orders = orderBy == null || orderBy.trim().isEmpty() ? Collections.emptyList()
                : Arrays.stream(orderBy.split(",")).map(order -> order.trim().split("\\s+")).collect(Collectors.toList());
        List<String> paths = new ArrayList<>(fields);
        orders.forEach(order -> paths.add(order[0]));
        String entry = paths.stream().map(path -> path.split("[.]")[0])
                .filter(name -> type.getProperties().get(name) instanceof EntryType).findFirst().orElse(null);

        List<Object[]> rows = new ArrayList<>();
        for (DynamicObject obj : BusinessDataServiceHelper.load(entityName, null, filters)) {
            List<DynamicObject> entryRows = entry == null ? Collections.singletonList(null) : obj.getDynamicObjectCollection(entry);
            for (DynamicObject entryRow : entryRows.isEmpty() ? Collections.<DynamicObject>singletonList(null) : entryRows) {
                if (filters == null || Arrays.stream(filters).allMatch(filter -> filter == null || filter.test(obj, entry, entryRow))) {
                    rows.add(paths.stream().map(path -> valueAt(obj, entry, entryRow, path)).toArray());
                }
            }
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            int column = fields.size() + i;
            Comparator<Object[]> byColumn = Comparator.comparing(row -> (Comparable) row[column], Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(orders.get(i).length > 1 && "desc".equalsIgnoreCase(orders.get(i)[1]) ? byColumn.reversed() : byColumn);
        }

        DynamicObjectType rowType = new DynamicObjectType(entityName);
        fields.forEach(rowType::addField);
        DynamicObjectCollection result = new DynamicObjectCollection(rowType, null);
        for (Object[] row : rows) {
            DynamicObject resultRow = new DynamicObject(rowType);
            for (int i = 0; i < fields.size(); i++) {
                resultRow.set(fields.get(i), row[i]);
            }
            result.add(resultRow);
        }
        return result;
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        return new DataSet(query(entityName, selectFields, filters, orderBy));
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return BusinessDataServiceHelper.load(entityName, "id", filters).length > 0;
    }

    private static Object valueAt(DynamicObject obj, String entry, DynamicObject entryRow, String path) {
        Object value;
        if (entry != null && path.startsWith(entry + ".")) {
            value = entryRow == null ? null : entryRow.get(path.substring(entry.length() + 1));
        } else {
            value = obj.get(path);
        }
        return value instanceof DynamicObject ? ((DynamicObject) value).getPkValue() : value;
    }
}
