/*
 * Stand-in for the host platform's task info: a task that the scheduler made for a dispatched job.
 */
package kd.bos.schedule.api;

public class TaskInfo {

    private final String id;
    private final JobInfo jobInfo;

    public TaskInfo(String id, JobInfo jobInfo) {
        this.id = id;
        this.jobInfo = jobInfo;
    }

    public String getId() {
        return id;
    }

    public JobInfo getJobInfo() {
        return jobInfo;
    }
}
