package app.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardadex.playservicesupdate.R;

import app.apps.ui.AppListFragment;
import app.update.ui.UpdateFragment;

public class TabsAdapter extends FragmentPagerAdapter {

  /**
   * Order must match getItem(): index 0 is the updates tab, index 1 the apps tab.
   */
  public static final int[] TAB_TITLES = new int[]{R.string.tab_updates, R.string.tab_apps};
  public final Context context;

  public TabsAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  // Fragment shown for the tab at the given position
  @Override
  public Fragment getItem(int position) {
    return position == 0 ? new UpdateFragment() : new AppListFragment();
  }

  // Title of the tab at the given position
  @Override
  public CharSequence getPageTitle(int position) {
    return context.getResources().getString(TAB_TITLES[position]);
  }

  // Number of tabs
  @Override
  public int getCount() {
    // Must equal the length of TAB_TITLES, or getPageTitle() indexes past the array.
    return 2;
  }
}
