package app.moreapps;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.common.findapps.TabFragments;
import app.common.findapps.TabResources;

import java.util.List;

/**
 * Three-tab pager of app lists. When packageNames is non-null, it supplies one pair of package
 * names per tab.
 */
public class AppPagerAdapter extends FragmentPagerAdapter {
 public final List<String> packageNames;

 public final int listType;

 public final boolean showTitles;

 /**
  * Store the context.
  */
 public final Context context;

 /**
  * Fragment titles.
  */
 public static final int[] TAB_TITLES = {
         TabResources.tab_general_apps,
         TabResources.tab_dev_apps,
         TabResources.tab_game_apps
 };

 /**
  * Constructs an object with the specified parameters.
  *
  * @param context            the context
  * @param fm                 the interface to interact with fragments via {@link FragmentManager}
  */
 public AppPagerAdapter(Context context, FragmentManager fm, int listType, boolean showTitleTextBlock, List<String> packageNames) {
   super(fm);
   this.context = context;
   this.listType = listType;
   this.showTitles = showTitleTextBlock;
   // A null packageNames makes every tab build without a pair.
   this.packageNames = packageNames;
 }

 /**
  * The position indexes TAB_TITLES directly, so its order must match the categories in getItem: 0
  * general, 1 dev, 2 game.
  */
 @Override
 public CharSequence getPageTitle(int position) {
   return context.getResources().getString(TAB_TITLES[position]);
 }

 @Override
 public Fragment getItem(int position) {
   AppInfo.Category categoryG = AppInfo.Category.GeneralApp;
   AppInfo.Category categoryD = AppInfo.Category.DevApp;
   AppInfo.Category categoryGame = AppInfo.Category.GameApp;

   // Each tab takes its own pair of entries from packageNames.
   if (position == 0) {
     // The tab at position p reads entries 2p and 2p+1, so a non-null list needs at least six
     // entries.
     if (packageNames != null) {
       return TabFragments.newInstanceWithPair(listType, showTitles, packageNames.get(0), packageNames.get(1), categoryG);
     } else {
       return TabFragments.newInstance(listType, showTitles, categoryG);
     }
   } else if (position == 1) {
     if (packageNames != null) {
       return TabFragments.newInstanceWithPair(listType, showTitles, packageNames.get(2), packageNames.get(3), categoryD);
     } else {
       return TabFragments.newInstance(listType, showTitles, categoryD);
     }
   } else if (position == 2) {
     if (packageNames != null) {
       return TabFragments.newInstanceWithPair(listType, showTitles, packageNames.get(4), packageNames.get(5), categoryGame);
     } else {
       return TabFragments.newInstance(listType, showTitles, categoryGame);
     }
   } else {
     // Any other position gets the general tab with the first pair.
     if (packageNames != null) {
       return TabFragments.newInstanceWithPair(listType, showTitles, packageNames.get(0), packageNames.get(1), categoryG);
     } else {
       return TabFragments.newInstance(listType, showTitles, categoryG);
     }
   }
 }

 /**
  * The page count follows TAB_TITLES, so a new title needs a matching branch in getItem.
  */
 @Override
 public int getCount() {
   // Show 3 total pages.
   return TAB_TITLES.length;
 }
}
