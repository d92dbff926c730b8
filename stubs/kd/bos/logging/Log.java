/*
 * Stand-in for the host platform's log; messages fill their {} placeholders with the arguments.
 */
package kd.bos.logging;

public interface Log {

    void info(String message, Object... args);

    void warn(String message, Object... args);

    void error(String message, Object... args);
}
