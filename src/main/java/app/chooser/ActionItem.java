/*
 * Pairs one of the five ChooserAction values with an int index, adding both to the label kept by
 * ChooserItem.
 */
package app.chooser;

public class ActionItem extends ChooserItem {
    public ChooserAction action;
    public int index;

    public ActionItem(ChooserAction action, int index, String label) {
        super(label);
        this.action = action;
        this.index = index;
    }

    public enum ChooserAction {
        Launch,
        OpenGooglePlay,
        Share,
        AppInfo,
        ShowInSettings,
    }
}
