/*
 * Stand-in for the host platform's background task subscriber: run on a monitor thread, it follows
 * its task under the request context it captured (the progress form of formInfo is not drawn).
 * getFollowed(taskId) completes with the task it saw once it has run.
 */
package kd.bos.schedule.form;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.context.RequestContext;
import kd.bos.schedule.api.TaskInfo;
import kd.bos.servicehelper.schedule.ScheduleServiceHelper;

public class BackgroundTaskSubscriber implements Runnable {

    private static final Map<String, CompletableFuture<TaskInfo>> FOLLOWED = new ConcurrentHashMap<>();

    private final RequestContext context;
    private final String taskId;

    public BackgroundTaskSubscriber(RequestContext context, JobFormInfo formInfo, String taskId) {
        this.context = context;
        this.taskId = taskId;
        FOLLOWED.put(taskId, new CompletableFuture<>());
    }

    @Override
    public void run() {
        RequestContext.set(context);
        TaskInfo taskInfo = ScheduleServiceHelper.queryTask(taskId);
        FOLLOWED.get(taskId).complete(taskInfo);
    }

    /**
     * Completes with the task that the subscriber of this task id saw when it ran; null when no
     * subscriber was made for it.
     */
    public static CompletableFuture<TaskInfo> getFollowed(String taskId) {
        return FOLLOWED.get(taskId);
    }
}
