/*
 * Chooser entry that adds a Drawable icon to the inherited label.
 */
package app.chooser;

import android.graphics.drawable.Drawable;

public class IconItem extends ChooserItem {
    public Drawable icon;

    public IconItem(Drawable icon, String label) {
        super(label);
        this.icon = icon;
    }
}
