/*
 * Stand-in for the host platform's task client proxy: the registry of background tasks shown on a
 * page, each with its view, its progress form info and its task.
 */
package kd.bos.schedule.form;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.form.IFormView;
import kd.bos.schedule.api.TaskInfo;

public class TaskClientProxy {

    public record Task(IFormView view, JobFormInfo formInfo, TaskInfo taskInfo) {
    }

    private static final Map<String, Task> TASKS = new ConcurrentHashMap<>();

    public static boolean isExistTask(String taskId) {
        return TASKS.containsKey(taskId);
    }

    public static void addTask(IFormView view, JobFormInfo formInfo, TaskInfo taskInfo) {
        TASKS.put(taskInfo.getId(), new Task(view, formInfo, taskInfo));
    }

    /**
     * The registered task of this id, or null.
     */
    public static Task getTask(String taskId) {
        return TASKS.get(taskId);
    }
}
