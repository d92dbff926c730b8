/*
 * Stand-in for the host platform's scheduler service: dispatch records the job and gives it a new
 * task; the task class is only recorded, nothing loads or runs it.
 */
package kd.bos.servicehelper.schedule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kd.bos.schedule.api.JobInfo;
import kd.bos.schedule.api.TaskInfo;

public class ScheduleServiceHelper {

    private static final Map<String, TaskInfo> TASKS = new LinkedHashMap<>();

    public static synchronized String dispatch(JobInfo jobInfo) {
        String taskId = UUID.randomUUID().toString();
        TASKS.put(taskId, new TaskInfo(taskId, jobInfo));
        return taskId;
    }

    public static synchronized TaskInfo queryTask(String taskId) {
        return TASKS.get(taskId);
    }

    /**
     * The tasks dispatched so far, in order.
     */
    public static synchronized List<TaskInfo> getTasks() {
        return new ArrayList<>(TASKS.values());
    }
}
