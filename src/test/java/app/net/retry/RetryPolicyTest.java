/*
 * Unit tests of RetryPolicy's response handling. Codes 503 and 429 raise failureCount and set
 * nextAttemptTime 2 to the power failureCount ms later, plus up to 999 ms of jitter. Another error
 * such as 400 also counts, waits at least DEFAULT_DELAY and blocks canAttempt. Codes 200, 299, 401
 * and 404 reset the count.
 */
package app.net.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RetryPolicyTest {

    @Test
    public void retryableErrorsBackOffWithJitterAndOthersWaitADay() {
        RetryPolicy policy = new RetryPolicy();
        assertTrue(policy.canAttempt());

        long before = System.currentTimeMillis();
        policy.onResponse(503);
        policy.onResponse(429);
        long after = System.currentTimeMillis();
        // failureCount 2: 2^2 ms plus up to 999 ms of jitter
        assertEquals(2, policy.failureCount);
        assertTrue(policy.nextAttemptTime >= before + 4);
        assertTrue(policy.nextAttemptTime <= after + 4 + 999);

        policy.onResponse(400);
        assertEquals(3, policy.failureCount);
        // The lower bound is taken from before, the time just ahead of the calls, because the
        // delay is measured from the moment the response is handled.
        assertTrue(policy.nextAttemptTime >= before + RetryPolicy.DEFAULT_DELAY);
        assertFalse(policy.canAttempt());
    }

    @Test
    public void successAndAuthOrNotFoundResetTheFailures() {
        for (int code : new int[] {200, 299, 401, 404}) {
            RetryPolicy policy = new RetryPolicy();
            policy.onResponse(400);
            assertFalse(policy.canAttempt());
            policy.onResponse(code);
            assertEquals(0, policy.failureCount);
            assertTrue(policy.canAttempt());
        }
    }
}
