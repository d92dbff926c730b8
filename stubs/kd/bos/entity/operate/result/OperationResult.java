/*
 * Stand-in for the host platform's operation result: the primary keys of the bills the operation
 * succeeded on, the error of each bill it failed on, and the message of a failure that no single
 * bill caused. It succeeded when there is neither.
 */
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

public class OperationResult {

    private final List<Object> successPkIds = new ArrayList<>();
    private final List<IOperateInfo> errorInfos = new ArrayList<>();
    private String message;

    public boolean isSuccess() {
        return errorInfos.isEmpty() && message == null;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    public List<IOperateInfo> getAllErrorOrValidateInfo() {
        return errorInfos;
    }
}
