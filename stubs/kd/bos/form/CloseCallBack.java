/*
 * Stand-in for the host platform's close callback: the class that handles a form's close and the
 * action id it is told apart by. Nothing loads the class.
 */
package kd.bos.form;

public class CloseCallBack {

    private final String className;
    private final String actionId;

    public CloseCallBack(String className, String actionId) {
        this.className = className;
        this.actionId = actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getActionId() {
        return actionId;
    }
}
