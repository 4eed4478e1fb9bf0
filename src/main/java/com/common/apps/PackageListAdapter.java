package com.common.apps;

import android.content.Context;

import com.common.packages.PackageListBaseAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gardadex.playservicesupdate.R;

import app.ads.AdGate;
import app.chooser.PackageChooserFragment;
import shared.config.ConfigLibrary;

import java.util.ArrayList;
import java.util.List;

public class PackageListAdapter extends PackageListBaseAdapter {
	
	public final PackageChooserFragment adLoader;
	
	public PackageListAdapter(Context context) {
		super(context);
		adLoader = new PackageChooserFragment(
				context, context.getString(R.string.admob_ad_unit_apps_dialog_banner_id));
	}
	
	@Override
	public synchronized void onChanged() {
		if (adLoader.isAdded())
			return;
		adLoader.updatePackageInfo(searchQuery);
		adLoader.show(
				host.getSupportFragmentManager(),
				adLoader.getTag()
		);
	}
	
	@Override
	public int getAdInterval() {
		return 12;
	}
	
	@Override
	public synchronized void loadItems() {
		// Clearing first drops the old ad views, so new ones are inflated on every reload.
		items.clear();
		
		items.addAll(
				ConfigLibrary.getPackageList(
						context.getPackageManager(),
						sortOrder));

		AdGate.isAllowed();
		
		// Insert a native ad view every getAdInterval() positions, starting at
		// getFirstAdPosition(), up to getMaxAdCount() ads.
		int adPos;
		int numAdsAdded = 0;
		int adPositionStart;
		adPositionStart =  0;
		// Ads go to positions 4, 16, 28 and so on, with 11 packages between them. The bound uses
		// the growing size. With 30 packages, ads land at 4, 16 and 28, and the next step stops
		// because 36 is not below 29.
		for
		(adPos = adPositionStart;
		 (adPos < (items.size() - getFirstAdPosition())) &&
				(numAdsAdded < getMaxAdCount());
		     numAdsAdded++, adPos += getAdInterval()) {
			
			NativeAdView adView = (NativeAdView) inflater.inflate(
					getAdLayoutId(), null);
			
			items.add(getFirstAdPosition() + adPos, adView);
			
		}
		
		
		// filteredItems gets a copy of the list that already includes the ad views. The list reads
		// it on the UI thread, so the copy, the notice and the first ad load happen there.
		List<Object> loaded = new ArrayList<>(items);
		host.runOnUiThread(() -> {
			filteredItems.clear();
			filteredItems.addAll(loaded);
			notifyDataSetChanged();
			refreshRange(getFirstAdPosition(), 0);
		});
		
	}
	
	
	@Override
	public int getAdLayoutId() {
		return R.layout.package_list_native_ad_item;
	}
	
	@Override
	public int getFirstAdPosition() {
		return 4;
	}
	
	@Override
	public int getMaxAdCount() {
		return 6;
	}
}
