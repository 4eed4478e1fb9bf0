/*
 * Feeds a RecyclerView with a mix of installed-app entries (AppInfo) and native ad slots
 * (NativeAdView objects stored in the list itself), always displaying filteredItems, a view taken
 * from the inherited items list. getItemViewType tells the two kinds apart, and onCreateViewHolder
 * and onBindViewHolder build and fill the matching row. getFilter narrows the list to apps whose
 * label or package name contains the query. refreshRange loads an ad into one slot and, on
 * success, requests the slot 12 positions further on. The inherited checkedItems map, keyed by
 * position, records whether a slot holds a loaded ad and decides its visibility at bind time.
 */
package com.common.packages;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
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

import app.packages.AppInfo;
import app.packages.AppSortComparator;
import app.packages.PackageChangeListener;
import app.packages.PackageClickListener;

import shared.config.ConfigLibrary;

import com.common.ad.AdmobListBaseAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzcgp;
import com.gardadex.playservicesupdate.R;

import d.d.b.b.a.c0.a.q3;

import java.util.ArrayList;
import java.util.List;

public abstract class PackageListBaseAdapter extends AdmobListBaseAdapter implements PackageChangeListener, Filterable {

    public String searchQuery;
    /**
     * The list the RecyclerView actually shows; it starts empty, so the list shows nothing until a
     * subclass or the filter fills it.
     */
    public List<Object> filteredItems = new ArrayList<>();
    /**
     * Set by the owning activity and read by subclasses when they load items.
     */
    public AppSortComparator.SortOrder sortOrder;

    public PackageListBaseAdapter(Context context) {
        super(context);
        context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered view, not items, so rows hidden by a search do not exist for the
        // RecyclerView.
        return filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks an ad slot and 1 an app row; onCreateViewHolder depends on exactly these values.
        if (filteredItems.get(position) instanceof NativeAdView) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Both the query and, below, the label and package name are lowercased, so "cam"
                // matches a label "Camera".
                String charString = constraint.toString().toLowerCase();
                // This runs on a worker thread, so the results go to a new list and filteredItems,
                // which the list reads, is replaced only in publishResults.
                List<Object> filteredList = new ArrayList<>();
                // An empty query restores every item, ads included; a non-empty one keeps only
                // AppInfo entries, so ad slots drop out of search results.
                if (charString.isEmpty()) {
                    filteredList.addAll(items);
                } else {
                    for (Object item : items) {
                        if (item instanceof AppInfo) {
                            AppInfo app = (AppInfo) item;
                            // match on the app label or the package name
                            if (app.label.toLowerCase().contains(charString) ||
                                    app.packageName.toLowerCase().contains(charString)) {
                                filteredList.add(app);
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always returns an ArrayList.
                filteredItems = (ArrayList<Object>) results.values;
                // The whole list was swapped, so a full refresh is needed rather than per-item
                // notices.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 1 gets the ad layout and an AdViewHolder.
        if (viewType != 1) {
          view = inflater.inflate(R.layout.package_list_native_ad_item, parent, false);
          return new AdViewHolder(view);
        }

        view = inflater.inflate(R.layout.package_list_item, parent, false);
        return new PackageItemViewHolder(view);
    }

    @Override
    public void refreshRange(final int position, final int slot) {
        // Ends the chain once it steps past the last row.
        if (position >= filteredItems.size()) {
            return;
        }

        final Object obj = filteredItems.get(position);
        // The position must hold an ad view; if it holds an app row, no request is made and the
        // chain stops here.
        if (!(obj instanceof NativeAdView)) {
          return;
        }

        final NativeAdView adView = (NativeAdView) obj;
        synchronized (this) {
            // The slot is marked unloaded and hidden before the request, so a pending or failed
            // load never shows an empty ad frame.
            checkedItems.put(position, false);
            adView.setVisibility(View.GONE);
        }
        // Slot 0 uses the even unit, slot 1 the odd one, slot 2 the even one again, and so on.
        boolean evenAlternate = (slot % 2 == 0);
        final int strResId = evenAlternate ? R.string.admob_ad_unit_apps_item_even_native_id : R.string.admob_ad_unit_apps_item_odd_native_id;

        String adUnitId = context.getString(strResId);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            // The next request is made first, before the destroyed check, and always 12 positions
            // on: a loaded ad at 4 requests 16 with slot 1, then 28 with slot 2.
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // load the ad of the next ad slot
                refreshRange(position + 12, slot + 1);

                // If this callback occurs after the activity is destroyed, you must call
                // destroy and return or you may get a memory leak.
                if (host.isDestroyed() || host.isFinishing() || host.isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }

                // The asset views are bound by id inside this ad layout before setNativeAd, so the
                // ad view knows which child shows which asset.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // A missing body uses INVISIBLE and keeps its space, while a missing icon below
                // uses GONE and collapses.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                synchronized (this) {
                    // Marking the slot loaded lets onBindViewHolder show it when the row is bound
                    // again.
                    checkedItems.put(position, true);
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });

        // video ads start muted
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        try {
            // Hands native ad options, carrying the muted video options, to the builder; a
            // RemoteException is only logged and the load still goes ahead.
            adLoaderBuilder.b.zzo(new zzbls(4, false, -1, false, 1, new q3(videoOptions), true, 0));
        } catch (RemoteException e) {
            zzcgp.zzk("Failed to specify native ad options", e);
        }

        // A failure only hides the slot; checkedItems stays false from above and no further slot
        // is requested, so the chain ends at the first failure.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // hide the ad slot
                adView.setVisibility(View.GONE);
            }
        };

        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(ConfigLibrary.createAdRequest());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isAd = !(filteredItems.get(position) instanceof NativeAdView);
        
        // Taken for NativeAdView entries.
        if (!isAd) {
            NativeAdView adView = (NativeAdView) filteredItems.get(position);
            synchronized (this) {
                Boolean bData = checkedItems.get(position);
                // A slot never requested (null) or not yet loaded (false) stays hidden.
                adView.setVisibility((bData == null || bData.booleanValue() == false) ? View.GONE : View.VISIBLE);
            }
            
            ViewGroup adCardView = (ViewGroup) ((AdViewHolder) holder).adContainer;
            // A recycled holder may still hold an earlier ad, and a view can have only one parent,
            // so the card is emptied and the ad detached from any old parent before addView, which
            // would otherwise throw.
            if (adCardView.getChildCount() > 0) {
              adCardView.removeAllViews();
            }
            if (adView.getParent() != null) {
              ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // place the ad inside the CardView
            adCardView.addView(adView);
        
        } else {
          
            AppInfo info = (AppInfo) filteredItems.get(position);
            PackageItemViewHolder vh = (PackageItemViewHolder) holder;
            vh.iconImage.setImageDrawable(info.icon);
            vh.nameText.setText(info.label);
            vh.packageNameText.setText(info.packageName);
            vh.versionNameText.setText(info.versionName);
            // A null or empty version name hides the version line.
            vh.versionNameText.setVisibility(TextUtils.isEmpty(info.versionName) ? View.GONE : View.VISIBLE);
            // A new listener is bound on every bind so a recycled row never opens the app it
            // showed before.
            vh.itemView.setOnClickListener(new PackageClickListener(this, info));
        }
    }

    /**
     * Walks items rather than filteredItems, so ads hidden by a search are destroyed too.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("PackageListBaseAdapter", "onDestroy");

        for (Object item : items) {
          if (item instanceof NativeAdView) {
            ((NativeAdView) item).destroy();
          }
        }
    }

    /**
     * Caches the row's view lookups so binding does not search the layout again.
     */
    public static class PackageItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView iconImage;
        public TextView nameText;
        public TextView packageNameText;
        public TextView versionNameText;

        public PackageItemViewHolder(View convertView) {
            super(convertView);
            // This field shadows RecyclerView.ViewHolder.itemView and holds the same view.
            this.itemView = convertView;
            iconImage = convertView.findViewById(R.id.package_list_item_icon_img);
            nameText = (TextView) convertView.findViewById(R.id.package_list_item_name_txt);
            packageNameText = (TextView) convertView.findViewById(R.id.package_list_item_pkg_name_txt);
            versionNameText = (TextView) convertView.findViewById(R.id.package_list_item_version_name_txt);
        }
    }
}
