/*
 * Single pool, reached through getInstance(), that runs background tasks on one ThreadPoolExecutor
 * with 32 core threads, up to 1024 threads, a 60-second idle timeout and a queue of 256. As usual
 * for ThreadPoolExecutor, tasks fill the core threads first, then the queue, and extra threads
 * start only once the queue is full. The submit and execute methods ignore null and anything sent
 * after the executor has been shut down.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

public class WorkerPool {

    public static WorkerPool getInstance() {
        return INSTANCE;
    }

    private static final int QUEUE_CAPACITY = 256;
    private static final int CORE_POOL_SIZE = 32;
    private static final int MAX_POOL_SIZE = 1024;
    private static final int KEEP_ALIVE_SECONDS = 60;

    private ThreadPoolExecutor executor;

    private static final WorkerPool INSTANCE = new WorkerPool();

    private WorkerPool() {
        executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY)
        );
    }

    /**
     * Acts only while a task is running: it interrupts all tasks, waits up to 10 seconds, then
     * installs a fresh executor so that later submissions run again. With nothing active it does
     * nothing.
     */
    public void shutdown() {
        if (getActiveCount() > 0) {
            System.out.println("Shutting down " + executor.getActiveCount() + " threads");
            shutdownNow();
            try {
                if (!executor.awaitTermination(10, TimeUnit.SECONDS)) {
                    System.err.println(com.drew.lang.cOn.K(""));
                }
            } catch (InterruptedException e) {
                // If interrupted while waiting, stops the tasks again and restores the thread's
                // interrupt flag.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }

            executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAX_POOL_SIZE,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY)
            );
        }
    }

    public void submit(SwingWorker swingWorker) {
        if (!executor.isShutdown() && null != swingWorker) {
            executor.submit(swingWorker);
        }
    }

    public int getActiveCount() {
        return executor.getActiveCount();
    }

    public void submit(Callable swingWorker) {
        if (!executor.isShutdown() && null != swingWorker) {
            executor.submit(swingWorker);
        }
    }

    public boolean isTerminating() {
        return executor.isTerminating();
    }

    /**
     * Waits at most 5 seconds and returns early only if the executor has been shut down; an
     * interrupt is swallowed.
     */
    public void awaitCompletion() {
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // ignore
        }
    }


    /**
     * The Thread runs as a plain Runnable on a pool thread; it is not started on its own.
     */
    public void execute(Thread command) {
        if (!executor.isShutdown() && null != command) {
            executor.execute(command);
        }
    }

    /**
     * Unlike shutdown(), leaves the executor shut down, so every later submit and execute is
     * ignored.
     */
    public void shutdownNow() {
        executor.shutdownNow();
    }
}
