/*
 * Stand-in for the host platform's level of a validation or operation error.
 */
package kd.bos.entity.validate;

public enum ErrorLevel {
    Error
}
