/*
 * Stand-in for the host platform's query filter, evaluated in memory. A filter compares the value
 * at a property path with "=", "in" or "not in"; a path "ref.id" reads through a reference, and a
 * path "entrys.field" alone holds when any row of the entry holds. Booleans, "1"/"0", "true"/"false",
 * numbers and their text, and a reference object and its id compare alike. Filters joined by and
 * must all hold; tested on an object, the "entrys.*" conditions of the first entry that they name
 * must all hold on one row of it, as in the host's join of an object with its entry rows.
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.entity.EntryType;

public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        if (!"=".equals(cp) && !"in".equals(cp) && !"not in".equals(cp)) {
            throw new UnsupportedOperationException("compare type is not supported: " + cp);
        }
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /**
     * Whether the object meets this filter and every filter joined to it.
     */
    public boolean test(DynamicObject obj) {
        String entry = properties().map(path -> path.split("[.]")[0])
                .filter(name -> obj.getDataEntityType().getProperties().get(name) instanceof EntryType).findFirst().orElse(null);
        return entry == null ? test(obj, null, null)
                : obj.getDynamicObjectCollection(entry).stream().anyMatch(row -> test(obj, entry, row));
    }

    /**
     * Whether the object joined with the given row of its entry (null for none) meets this filter
     * and every filter joined to it; a path "entry.field" then reads that row alone.
     */
    public boolean test(DynamicObject obj, String entry, DynamicObject entryRow) {
        return holds(obj, entry, entryRow) && ands.stream().allMatch(filter -> filter.test(obj, entry, entryRow));
    }

    private Stream<String> properties() {
        return Stream.concat(Stream.of(property), ands.stream().flatMap(QFilter::properties));
    }

    private boolean holds(DynamicObject obj, String entry, DynamicObject entryRow) {
        List<String> expected = normalizeAll(value);
        List<Object> actuals = entry == null || !property.startsWith(entry + ".") ? valuesAt(obj, property)
                : Collections.singletonList(entryRow == null ? null : entryRow.get(property.substring(entry.length() + 1)));
        return actuals.stream().map(QFilter::normalize).anyMatch(actual -> {
            boolean among = "=".equals(cp) ? Objects.equals(actual, normalize(value)) : expected.contains(actual);
            return "not in".equals(cp) != among;
        });
    }

    private static List<Object> valuesAt(DynamicObject obj, String path) {
        int dot = path.indexOf('.');
        if (dot > 0 && obj.getDataEntityType().getProperties().get(path.substring(0, dot)) instanceof EntryType) {
            DynamicObjectCollection rows = obj.getDynamicObjectCollection(path.substring(0, dot));
            return rows.stream().flatMap(row -> valuesAt(row, path.substring(dot + 1)).stream()).collect(Collectors.toList());
        }
        return Collections.singletonList(obj.get(path));
    }

    private static List<String> normalizeAll(Object values) {
        Collection<?> all = values instanceof Collection ? (Collection<?>) values
                : values instanceof Object[] ? Arrays.asList((Object[]) values) : Collections.singletonList(values);
        return all.stream().map(QFilter::normalize).collect(Collectors.toList());
    }

    private static String normalize(Object value) {
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).getPkValue();
        } else if (value instanceof ILocaleString) {
            value = ((ILocaleString) value).getLocaleValue();
        }
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean || "true".equals(value) || "false".equals(value)) {
            return Boolean.parseBoolean(value.toString()) ? "1" : "0";
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        String text = value.toString().trim();
        try {
            return new BigDecimal(text).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
