/*
 * Gate for showing ads; isAllowed() returns true on every call.
 */
package app.ads;

public abstract class AdGate {

  public static synchronized boolean isAllowed() {
    return true;
  }
}
