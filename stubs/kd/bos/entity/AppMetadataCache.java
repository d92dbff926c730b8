/*
 * Stand-in for the host platform's app metadata cache: the apps that a caller registers, each
 * with an id and a number.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppMetadataCache {

    private static final Map<String, AppInfo> APPS = new ConcurrentHashMap<>();

    public static void register(String id, String number) {
        APPS.put(number, new AppInfo(id, number));
    }

    public static AppInfo getAppInfo(String number) {
        return APPS.get(number);
    }

    public static String getAppNumberById(String id) {
        return APPS.values().stream().filter(app -> app.getId().equals(id))
                .map(AppInfo::getNumber).findFirst().orElse(null);
    }

    public static class AppInfo {

        private final String id;
        private final String number;

        AppInfo(String id, String number) {
            this.id = id;
            this.number = number;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }
    }
}
