/*
 * Callback with a single no-argument notice that package data has changed.
 */
package app.packages;

public interface PackageChangeListener {

    void onChanged();
}
