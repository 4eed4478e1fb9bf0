/*
 * Shows a grid of installed apps with native ad views mixed in, all held in filteredItems, a
 * working copy of the base class's items. getItemViewType returns 0 for NativeAdView entries and 1
 * for AppInfo entries, and onCreateViewHolder and onBindViewHolder branch on that type. getFilter
 * rebuilds filteredItems from items on a search query. refreshRange loads an ad into one slot and,
 * once it loads, starts the slot twelve positions later, so ads fill in down the list one after
 * another. checkedItems records whether each ad slot is shown, and bind and load read and write
 * it.
 */
package com.common.quickapplaunch;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ad.AdmobListBaseAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardadex.playservicesupdate.R;

import app.consent.AnalyticsLogger;
import app.packages.AppInfo;
import app.packages.AppSortComparator;
import app.packages.PackageChangeListener;
import app.quicklaunch.QuickAppLaunchClickListener;
import shared.config.ConfigLibrary;
import d.d.b.b.a.c0.a.q3;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of quick app launch package list
 */
public abstract class QuickAppLaunchPackageListBaseAdapter extends AdmobListBaseAdapter
    implements PackageChangeListener, Filterable {

  public List<Object> filteredItems = new ArrayList<>();
  /**
   * Static, so one size is shared by every instance of this adapter. It stays 0 until something
   * assigns it, and icons would then be bound at zero size.
   */
  public static float iconSize = 0;

  public String packageName;

  public AppSortComparator.SortOrder sortOrder;

  public QuickAppLaunchPackageListBaseAdapter(Context context) {
    super(context);
    context.getPackageManager();
  }

  @Override
  public int getItemCount() {
    return filteredItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    // An entry is an ad only when its object is a NativeAdView; every other entry is treated as an
    // AppInfo when bound.
    return filteredItems.get(position) instanceof NativeAdView ? 0 : 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than 1 gets the ad layout, which holds an empty container that the ad
    // view is moved into on bind.
    if (viewType != 1) {
      View v =
          inflater.inflate(R.layout.package_list_native_ad_item, parent, false);
      return new AdViewHolder(v);
    } else {
      View view =
          inflater.inflate(R.layout.quick_app_launch_package_list_item, parent,
              false);
      return new IconViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (filteredItems.get(position) instanceof NativeAdView) {
      final NativeAdView nativeAdView = (NativeAdView) filteredItems.get(position);
      synchronized (this) {
        // A slot is visible only after its ad has loaded. refreshRange sets the flag to false
        // before loading and to true on success.
        int visible = checkedItems.get(position) ? View.VISIBLE : View.GONE;
        nativeAdView.setVisibility(visible);
      }
      ViewGroup adContainer = (ViewGroup) ((AdViewHolder) holder).adContainer;
      // The same NativeAdView object is reused across binds, so it is detached from any earlier
      // parent before adding. A View can have only one parent, and addView throws if the child is
      // still attached elsewhere.
      if (adContainer.getChildCount() > 0) {
        adContainer.removeAllViews();
      }
      if (nativeAdView.getParent() != null) {
        ((ViewGroup) nativeAdView.getParent()).removeView((View) nativeAdView);
      }
      adContainer.addView(nativeAdView);
    } else {
      AppInfo appInfo = (AppInfo) filteredItems.get(position);
      IconViewHolder iconViewHolder = (IconViewHolder) holder;
      // Icon size comes from the static iconSize and is applied on every bind, so holders reused
      // or created before a column change take the current size.
      ViewGroup.LayoutParams iconLayoutParams = iconViewHolder.iconImage.getLayoutParams();
      iconLayoutParams.height = (int) iconSize;
      iconLayoutParams.width = (int) iconSize;
      iconViewHolder.iconImage.setLayoutParams(iconLayoutParams);
      iconViewHolder.iconImage.setImageDrawable(appInfo.icon);
      // A new click listener is built on each bind, so a recycled holder launches the app it now
      // shows.
      iconViewHolder.itemView.setOnClickListener(new QuickAppLaunchClickListener(this, appInfo));
    }
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      public FilterResults performFiltering(CharSequence charSequence) {
        String searchString = charSequence.toString().toLowerCase();
        // This runs on a worker thread, so the results go to a new list and filteredItems, which
        // the grid reads, is replaced only in publishResults.
        ArrayList<Object> results = new ArrayList<>();

        // An empty query restores every entry in items, including the ad views.
        if (searchString.isEmpty()) {
          results.addAll(items);
        } else {
          ArrayList<AppInfo> filteredList = new ArrayList<>();
          AppInfo appInfo;

          // Only AppInfo entries are checked, so a non-empty query returns apps without ad slots.
          // For example, "map" matches a label "Maps" or a package name containing "map", in any
          // letter case.
          for (Object o : items) {
            if (o instanceof AppInfo) {
              appInfo = ((AppInfo) o);
              if (appInfo.label.toLowerCase().contains(searchString) ||
                  appInfo.packageName.toLowerCase().contains(searchString)) {
                filteredList.add(appInfo);
              }
            }
          }

          results.addAll(filteredList);
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
      }

      @Override
      public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Swapping the list reference and then calling notifyDataSetChanged redraws the whole grid
        // from the new list.
        filteredItems = (ArrayList<Object>) filterResults.values;
        notifyDataSetChanged();
      }
    };
  }

  @Override
  public void refreshRange(final int position, final int nativePosition) {
    // Stops the ad chain once the next slot would be past the end of the list, and skips positions
    // that hold an app instead of an ad.
    if (position >= filteredItems.size()) {
      return;
    }
    Object object = filteredItems.get(position);
    if (!(object instanceof NativeAdView)) {
      return;
    }
    final NativeAdView nativeAdView = (NativeAdView) object;
    synchronized (this) {
      // The slot is hidden until this load succeeds, so a failed or discarded ad leaves it hidden.
      checkedItems.put(position, false);
      nativeAdView.setVisibility(View.GONE);
    }

    // Ad unit ids alternate by slot count: slots 0, 2 and 4 use the even id, and slots 1, 3 and 5
    // use the odd one.
    boolean nativeEven = nativePosition % 2 == 0;
    String adUnitId =
        nativeEven ? context.getString(R.string.admob_ad_unit_apps_item_even_native_id) :
            context.getString(R.string.admob_ad_unit_apps_item_odd_native_id);
    AdLoader.Builder builder;
    builder =
        new AdLoader.Builder(context,
            adUnitId);
    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd ad) {
        AnalyticsLogger logger =
            new AnalyticsLogger(FirebaseAnalytics.getInstance(context), adUnitId);
        // The logger receives the ad's paid events, tagged with the ad unit id used for this slot.
        ad.setOnPaidEventListener(logger);
        // the next ad slot is twelve positions further down
        refreshRange(position + 12, nativePosition + 1);
        // The next slot is requested before this check, so the chain goes on even when this ad is
        // destroyed because the host is closing or being recreated.
        if (host.isDestroyed() || host.isFinishing() ||
            host.isChangingConfigurations()) {
          ad.destroy();
          return;
        }
        populateUnifiedNativeAdView(ad, nativeAdView);
        synchronized (this) {
          checkedItems.put(position, true);
          nativeAdView.setVisibility(View.VISIBLE);
        }
      }
    });

    // Video in these ads starts muted. The options are passed to the builder below together with
    // the other native ad settings.
    VideoOptions.Builder nativeAdBuilder = new VideoOptions.Builder();
    nativeAdBuilder.setStartMuted(true);
    VideoOptions adOptions = nativeAdBuilder.build();
    try {
      builder.b.zzo(new zzbls(4, false, -1, false,
          1, new q3(adOptions), true, 0));
    } catch (RemoteException e) {
      // If setting the options fails, the error is logged and the ad still loads.
      zzcgp.zzk("Failed to specify native ad options", e);
    }

    builder.withAdListener(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError errorCode) {
        // On failure the chain stops here, because the next slot is only requested from the
        // success callback.
        nativeAdView.setVisibility(View.GONE);
      }
    });
    AdRequest adRequest =
        ConfigLibrary.createAdRequest();
    builder.build().loadAd(adRequest);
  }

  /**
   * Registers the headline, body and icon views with the ad view and fills them from the ad. A
   * missing body becomes INVISIBLE and keeps its space, while a missing icon becomes GONE and
   * frees its space. setNativeAd comes last, after the asset views are registered.
   */
  private void populateUnifiedNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
    ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
    if (ad.getBody() == null) {
      nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      nativeAdView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
    }
    View iconView;
    int iconVisibility;
    if (ad.getIcon() == null) {
      iconView = nativeAdView.getIconView();
      iconVisibility = View.GONE;
    } else {
      ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
      iconView = nativeAdView.getIconView();
      iconVisibility = View.VISIBLE;
    }
    iconView.setVisibility(iconVisibility);
    nativeAdView.setNativeAd(ad);
  }

  /**
   * Holder for app entries. The icon view is looked up once here, and its size and drawable are
   * set on each bind.
   */
  public static class IconViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public ImageView iconImage;

    public IconViewHolder(View itemView2) {
      super(itemView2);
      itemView = itemView2;
      iconImage = itemView2.findViewById(R.id.package_list_item_icon_img);
    }
  }

  /**
   * Every ad view in items is destroyed, also those that a search has left out of filteredItems.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    Log.d("PackageListBaseAdapter", "onDestroy");

    for (Object anItems : items) {
      if (anItems instanceof NativeAdView) {
        ((NativeAdView) anItems).destroy();
      }
    }
  }

}
