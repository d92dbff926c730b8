/*
 * Stand-in for the host platform's control filters: the filters of a control, by field. A caller
 * seeds them with addFilter.
 */
package kd.bos.entity.filter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ControlFilters {

    private final Map<String, ControlFilter> filters = new LinkedHashMap<>();

    /**
     * Puts a filter on the field, replacing one already there.
     */
    public ControlFilters addFilter(String field, String compareType, List<Object> value) {
        filters.put(field, new ControlFilter(compareType, value));
        return this;
    }

    public Map<String, ControlFilter> getFilters() {
        return filters;
    }

    /**
     * The values of the field's filter, or null when the field has none.
     */
    public List<Object> getFilter(String field) {
        ControlFilter filter = filters.get(field);
        return filter == null ? null : filter.getValue();
    }
}
