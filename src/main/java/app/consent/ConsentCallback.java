/*
 * Callback interface with a single no-argument onComplete method for signalling completion.
 */
package app.consent;

public interface ConsentCallback {
    void onComplete();
}
