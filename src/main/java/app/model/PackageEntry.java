/*
 * Entry holding a label string, set from the constructor's label argument.
 */
package app.model;

public class PackageEntry {
    public String label;

    public PackageEntry(String[] hashes, String packageName, int version, String versionName, String label, String developer, String region) {
        this.label = label;
    }
}
