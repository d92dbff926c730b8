/*
 * Stand-in for the host platform's job types; a real-time job runs at once.
 */
package kd.bos.schedule.api;

public enum JobType {
    REALTIME
}
