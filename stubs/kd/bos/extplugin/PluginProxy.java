/*
 * Stand-in for the host platform's plug-in proxy: calls the plug-ins registered for an extension
 * point, in the order they were registered. A caller registers them with register and removes
 * them with clear.
 */
package kd.bos.extplugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class PluginProxy<T> {

    private static final Map<String, List<Object>> PLUGINS = new ConcurrentHashMap<>();

    private final Class<T> type;
    private final String extPointId;

    private PluginProxy(Class<T> type, String extPointId) {
        this.type = type;
        this.extPointId = extPointId;
    }

    public static <T> PluginProxy<T> create(Class<T> type, String extPointId) {
        return new PluginProxy<>(type, extPointId);
    }

    public static void register(String extPointId, Object plugin) {
        PLUGINS.computeIfAbsent(extPointId, k -> new ArrayList<>()).add(plugin);
    }

    public static void clear(String extPointId) {
        PLUGINS.remove(extPointId);
    }

    /**
     * The answers of the registered plug-ins, in order; empty when none is registered.
     */
    public <R> List<R> callReplace(Function<T, R> call) {
        List<R> results = new ArrayList<>();
        for (Object plugin : PLUGINS.getOrDefault(extPointId, new ArrayList<>())) {
            results.add(call.apply(type.cast(plugin)));
        }
        return results;
    }
}
