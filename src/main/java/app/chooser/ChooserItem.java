/*
 * Abstract base holding the one label string shared by every chooser entry.
 */
package app.chooser;

public abstract class ChooserItem {
    public String label;

    public ChooserItem(String label) {
        this.label = label;
    }
}
