package app.tabs;

import android.content.Context;

import c.m.d.c1;
import c.m.d.i1;
import c.m.d.w;

import com.gardadex.playservicesupdate.R;

import app.apps.ui.AppListFragment;
import app.update.ui.UpdateFragment;

public class TabsAdapter extends i1 {

  /**
   * Order must match f(): index 0 is the updates tab, index 1 the apps tab.
   */
  public static final int[] TAB_TITLES = new int[]{R.string.tab_updates, R.string.tab_apps};
  public final Context context;

  public TabsAdapter(Context context, c1 fm) {
    super(fm);
    this.context = context;
  }

  // Fragment shown for the tab at the given position
  @Override
  public w f(int position) {
    return position == 0 ? new UpdateFragment() : new AppListFragment();
  }

  // Title of the tab at the given position
  @Override
  public CharSequence d(int position) {
    return context.getResources().getString(TAB_TITLES[position]);
  }

  // Number of tabs
  @Override
  public int c() {
    // Must equal the length of TAB_TITLES, or d() indexes past the array.
    return 2;
  }
}
