package app.common.findapps;

import com.gardadex.playservicesupdate.R;

/** Tab titles of the "find more apps" screen. */
public class TabResources {
    public static final int tab_general_apps = R.string.tab_general_apps;
    public static final int tab_dev_apps = R.string.tab_dev_apps;
    public static final int tab_game_apps = R.string.tab_game_apps;
}
