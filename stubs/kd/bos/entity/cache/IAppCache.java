/*
 * Stand-in for the host platform's app-level cache.
 */
package kd.bos.entity.cache;

public interface IAppCache {

    <T> T get(String key, Class<T> type);

    void remove(String key);
}
