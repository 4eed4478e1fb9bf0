package app.base.async;

/**
 * Work for {@link AsyncTaskRunnable}: run() off the main thread, then onFinish() on the thread of
 * the runnable's handler.
 */
public interface AsyncTaskPlugin {
    void run();

    void onFinish();
}
