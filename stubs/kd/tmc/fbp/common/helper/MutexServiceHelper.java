/*
 * Replacement of the base module's mutex service: a lock table keyed by data id, entity and
 * operation. A request on a key that is held answers false until it is released.
 */
package kd.tmc.fbp.common.helper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MutexServiceHelper {

    private static final Set<String> LOCKS = ConcurrentHashMap.newKeySet();

    public static boolean request(String dataId, String entityNumber, String operationKey) {
        return LOCKS.add(entityNumber + "/" + operationKey + "/" + dataId);
    }

    public static boolean release(String dataId, String entityNumber, String operationKey) {
        return LOCKS.remove(entityNumber + "/" + operationKey + "/" + dataId);
    }
}
