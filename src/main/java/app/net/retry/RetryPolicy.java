package app.net.retry;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

// Decides when the next request may be attempted after failed responses,
// using a randomized exponential backoff for retryable errors and a fixed delay otherwise.
public class RetryPolicy {

  /**
   * Delay used for any failure other than 429 or 5xx; the next attempt is blocked for a day.
   */
  public static final long DEFAULT_DELAY = TimeUnit.HOURS.toMillis(24);
  public static final long MAX_BACKOFF = TimeUnit.MINUTES.toMillis(30);

  public final Utils clock =
      Utils.getInstance();

  public long nextAttemptTime;
  public int failureCount;

  
  public synchronized boolean canAttempt() {
    // With no failures recorded, attempts are always allowed; otherwise only once nextAttemptTime
    // has strictly passed.
    return failureCount == 0 || (clock.currentTimeInMillis() > nextAttemptTime);
  }

  
  public synchronized void onResponse(int code) {
    // 401 and 404 reset the failure count like a success and schedule no delay.
    if ((200 <= code && code < 300) || code == 401 || code == 404) {
      synchronized (this) {
        failureCount = 0;
      }
      return;
    }
    failureCount++;
    long delay;
    synchronized (this) {
      if (code == 429 || (500 <= code && code < 600)) {
        // Example: failureCount 3 gives 8 plus 0–999 random jitter, capped at MAX_BACKOFF.
        delay = (long) Math.min(
            Math.pow(2.0, failureCount) + ((long) (Math.random() * 1000)),
            MAX_BACKOFF
        );
      } else {
        delay = DEFAULT_DELAY;
      }
    }
    nextAttemptTime = clock.currentTimeInMillis()  + delay;
  }
}
