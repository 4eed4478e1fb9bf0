/*
 * Lists three result values, with ordinals 0 to 2 in declared order.
 */
package app.net.retry;

public enum ResultCode {
  OK,
  BAD_CONFIG,
  AUTH_ERROR;
}
