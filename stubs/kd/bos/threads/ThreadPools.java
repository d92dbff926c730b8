/*
 * Stand-in for the host platform's thread pools: executeOnce runs the task once on a new thread
 * named after the pool.
 */
package kd.bos.threads;

public class ThreadPools {

    public static void executeOnce(String name, Runnable task) {
        new Thread(task, name).start();
    }
}
