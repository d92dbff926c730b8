/*
 * Stand-in for the host platform's operation info: a message that an operation reports.
 */
package kd.bos.entity.operate.result;

public interface IOperateInfo {

    String getMessage();
}
