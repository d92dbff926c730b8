/*
 * Stand-in for the host platform's resource manager: gives the default text of a resource key,
 * filled with the arguments by String.format when there are any.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
