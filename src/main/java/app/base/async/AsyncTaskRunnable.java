package app.base.async;

import android.os.Handler;

/**
 * Runs a task's work on the executing thread, then posts its onFinish() to the handler.
 */
public class AsyncTaskRunnable implements Runnable {
    public final AsyncTaskPlugin task;
    public final Handler handler;

    public AsyncTaskRunnable(AsyncTaskPlugin task, Handler handler) {
        this.task = task;
        this.handler = handler;
    }

    @Override
    public void run() {
        task.run();
        handler.post(task::onFinish);
    }
}
