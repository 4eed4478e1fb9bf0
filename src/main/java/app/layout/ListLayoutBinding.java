/*
 * Groups the app list screen's views into final fields; AppListFragment.onCreateView builds it
 * only after every lookup has returned non-null.
 */
package app.layout;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListLayoutBinding {
  /**
   * rootView and mainLayout are both ConstraintLayout, so the constructor cannot catch them
   * swapped.
   */
  public final ConstraintLayout rootView;

  public final FloatingActionButton fab;

  public final ConstraintLayout mainLayout;

  public final RecyclerView packageList;

  /**
   * A LinearLayout, as onCreateView casts it; the fragment shows and hides it around each load.
   */
  public final LinearLayout progressView;

  public final SwipeRefreshLayout swipeRefresh;

  public ListLayoutBinding(
      ConstraintLayout rootView,
      FloatingActionButton fab,
      ConstraintLayout mainLayout,
      RecyclerView packageList,
      LinearLayout progressView,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fab = fab;
    this.mainLayout = mainLayout;
    this.packageList = packageList;
    this.progressView = progressView;
    this.swipeRefresh = swipeRefresh;
  }

}
