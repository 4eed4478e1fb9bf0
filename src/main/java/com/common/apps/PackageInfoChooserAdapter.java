/*
 * Builds the chooser menu for one package and runs the chosen action behind an interstitial ad.
 * The list starts with an icon and title row, followed by action rows for launch, Play Store and
 * share (only on the Google Play platform), app info and system settings. Tapping an action
 * dismisses the navigator and calls showAdThen. That method shows a loaded interstitial first and
 * runs the action once it closes or fails to show, or runs the action at once when no ad is
 * loaded, and then starts loading the next ad. The first ad loads through a one-time process
 * ON_CREATE event, and every action reads packageName only when it finally runs.
 */
package com.common.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.arumcomm.systeminfo.system.apps.AppInfoActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gardadex.playservicesupdate.R;

import app.ads.AdGate;
import app.chooser.ActionItem;
import app.chooser.ChooserItem;
import app.chooser.IconItem;
import app.chooser.PackageChooserFragment;
import app.consent.ConsentCallback;
import shared.config.ConfigLibrary;

import java.util.ArrayList;
import java.util.List;

public class PackageInfoChooserAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		LifecycleObserver,
		Application.ActivityLifecycleCallbacks {
	public final Context context;
	public final LayoutInflater inflater;
	public final PackageManager packageManager;
	/**
	 * Assigned from outside this class; every action reads it when its callback runs, after any
	 * ad, not when the row is tapped.
	 */
	public String packageName;
	public PackageChooserFragment navigator;
	/**
	 * Passed to InterstitialAd.show as the activity to display in.
	 */
	public Activity currentActivity;
	public final List<ChooserItem> menuItems =
			new ArrayList<>();
	/**
	 * Null until a load succeeds, and reset to null after each show or failure, so a loaded ad is
	 * shown at most once.
	 */
	public InterstitialAd interstitialAd;
	
	public PackageInfoChooserAdapter(
			Context context, PackageChooserFragment navigator) {
		super();
		this.context  = context;
		this.navigator = navigator;
		
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		packageManager = context.getPackageManager();
		// Position 0 is the icon and title row, with a null icon and an empty label. For example,
		// on Google Play the list is icon, Launch, Play Store, Share, App info and Settings, six
		// entries; otherwise it has four.
		menuItems.add(0, new IconItem(null, ""));
		menuItems.add(new ActionItem(ActionItem.ChooserAction.Launch,
				R.drawable.ic_launch_white_24dp,
				this.context.getString(R.string.pkg_info_chooser_launch)));
		// The Play Store and Share rows exist only on the Google Play platform (1). The rows after them
		// shift position accordingly.
		if (ConfigLibrary.isGooglePlay(1)){
			menuItems.add(new ActionItem(ActionItem.ChooserAction.OpenGooglePlay,
					R.drawable.ic_open_in_new_white_24dp,
					this.context.getString(R.string.pkg_info_chooser_play_store)));
			menuItems.add(new ActionItem(ActionItem.ChooserAction.Share,
					R.drawable.ic_share_white_24dp,
					this.context.getString(R.string.pkg_info_chooser_share)));
			
		}
		menuItems.add(new ActionItem(ActionItem.ChooserAction.AppInfo,
				R.drawable.ic_info_outline_white_24dp,
				this.context.getString(R.string.pkg_info_chooser_app_info)));
		menuItems.add(new ActionItem(ActionItem.ChooserAction.ShowInSettings,
				R.drawable.ic_settings_white_24dp,
				this.context.getString(R.string.pkg_info_chooser_settings)));
		
		// The process is already created when this is added, so the observer is brought up to date
		// at once and onCreate loads the first ad, then removes the observer. The constructor does
		// not register the activity callbacks, so currentActivity changes only if this instance is
		// registered with the application.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}
	
	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}
	
	
	@Override
	public void onActivityPaused(Activity activity) {
		
	}
	
	@Override
	public void onActivityStopped(Activity activity) {
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
		// Cleared when any activity is destroyed, not only when the current one is.
		currentActivity = null;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
	                             int position) {
		boolean isAction = !(menuItems.get(position)
				instanceof IconItem);
		
		ChooserItem item = menuItems.get(position);
		ChooserItemHolder itemHolder =
				(ChooserItemHolder) holder;
		itemHolder.titleView.setText(
				item.label);
		
		if (isAction) {
			final ActionItem actionItem = (ActionItem) item;
			// For action rows, index holds the drawable resource id passed in the constructor.
			itemHolder.iconView.setImageResource(actionItem.index);
			itemHolder.rootView.setOnClickListener(
					v -> {
						// The chooser is dismissed before the action starts, so it is gone before
						// any ad or target screen appears.
						navigator.dismiss();
						if (actionItem.action == ActionItem.ChooserAction.Launch){
							launchApp();
							
						}else if (actionItem.action ==
								ActionItem.ChooserAction.OpenGooglePlay) {
							openInPlayStore();
						} else if (actionItem.action ==
								ActionItem.ChooserAction.Share) {
							sharePackage();
						} else if (actionItem.action ==
								ActionItem.ChooserAction.AppInfo) {
							showAppInfo();
						}else if (actionItem.action ==
								ActionItem.ChooserAction.ShowInSettings) {
							openSettings();
						}

					});
		}else{
			// The icon row gets no click listener, so tapping it does nothing.
			final IconItem iconItem = (IconItem)item;
			itemHolder.iconView.setImageDrawable(
				iconItem.icon);
		}
		
	}
	
	@Override
	public int getItemCount() {
		return menuItems.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Returns 1 for action rows and 0 for the icon row; onCreateViewHolder picks the layout
		// from this value.
		return !(menuItems.get(position)
				instanceof IconItem) ? 1 : 0;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// Both layouts are wrapped in ChooserItemHolder, so both must contain the icon and title
		// view ids it looks up.
		if (viewType != 0) {
			View v = inflater.inflate(
					R.layout.package_info_chooser_item, parent, false);
			return new ChooserItemHolder(v);
		} else {
			View v = inflater.inflate(
					R.layout.package_info_chooser_title_item, parent, false);
			return new ChooserItemHolder(v);
		}
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void onCreate() {
		AdGate.isAllowed();
		loadAd();
		// Removing the observer here stops further process events, so this handler loads the first
		// ad only once.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
	}
	
	public final void launchApp() {
		// Run the action after the interstitial ad, if one is loaded.
		AdGate.isAllowed();
		showAdThen(new ConsentCallback() {
			@Override
			public void onComplete() {
				launchPackage(packageName);
			}
		});
	}
	
	public final void launchPackage(String packageName) {
		Intent launchIntent =
				packageManager.getLaunchIntentForPackage(packageName);
		// The launch intent is null when the package has no launcher activity or is not installed;
		// a toast is shown instead.
		if (launchIntent != null) {
			context.startActivity(launchIntent);
		} else {
			Toast.makeText(
					context,
					context.getString(R.string.toast_package_not_found),
					Toast.LENGTH_SHORT
			).show();
		}
	}
	
	// Load an ad.
	public final void loadAd() {
		// Loading is asynchronous; until a callback arrives, interstitialAd keeps its previous
		// value, so an action tapped meanwhile skips the ad.
		InterstitialAd.load(
				context, context.getString(R.string.admob_ad_unit_apps_unified_full_id),
				ConfigLibrary.createAdRequest(), new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
						Log.i("PackageChooserAdapter", "onAdLoaded");
					}
					
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						// Handle the error
						Log.i("PackageChooserAdapter", adError.getMessage()
						);
						// Clearing the field makes showAdThen take its direct path and run the
						// action without an ad.
						interstitialAd = null;
					}
					
				});
	}
	
	// Open this package in Google Play.
	public final void openInPlayStore() {
		// Run the action after the interstitial ad, if one is loaded.
		AdGate.isAllowed();
		showAdThen(new ConsentCallback() {
			@Override
			public void onComplete() {
				ConfigLibrary.openPlayStore(context, packageName);
			}
			
		});
	}
	
	public final void sharePackage() {
		// Run the action after the interstitial ad, if one is loaded.
		AdGate.isAllowed();
		showAdThen(new ConsentCallback() {
			@Override
			public void onComplete() {
				shareApp(packageName);
			}
			
		});
		
	}
	/**
	 * Share an application link to Google Play.
	 *
	 * @param package_name Package name.
	 */
	public final void shareApp(String package_name) {
		// The shared text is this string, a blank line, and the Play Store URL. For example, with
		// package com.example.app it ends in details?id=com.example.app.
		final String string_share = context.getString(R.string.apps_install_app);
		final String link =
				"https://play.google.com/store/apps/details?id=" + package_name;
		final Intent intent =
				new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				string_share + "\n\n" + link
		);
		context.startActivity(
				Intent.createChooser(intent,
						context.getString(R.string.common_share)));
	}
	
	
	// Show app info for this package.
	public final void showAppInfo() {
		// Run the action after the interstitial ad, if one is loaded.
		AdGate.isAllowed();
		showAdThen(new ConsentCallback() {
			@Override
			public void onComplete() {
				// AppInfoActivity receives the package name under the extra key pkg_name.
				Intent detailsIntent = new Intent(context, AppInfoActivity.class);
				detailsIntent.putExtra("pkg_name", packageName);
				context.startActivity(detailsIntent);
				
			}
			
		});
		
	}
	
	// Show the system settings page for this package.
	public final void openSettings() {
		// Run the action after the interstitial ad, if one is loaded.
		AdGate.isAllowed();
		showAdThen(new ConsentCallback() {
			@Override
			public void onComplete() {
				openAppDetails(packageName);
				
			}
			
		});
	}
	
	public final void openAppDetails(String packageName) {
		// Any exception while building or starting the settings intent is caught and reported with
		// a long toast.
		try {
			Intent intent = new Intent(
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.parse("package:" + packageName));
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(
					context,
					context.getString(
							R.string.toast_cannot_show_app_details),
					Toast.LENGTH_LONG
			).show();
		}
	}
	/**
	 * Holds the views of both row types; rootView receives the click listener for action rows.
	 */
	public static class ChooserItemHolder extends RecyclerView.ViewHolder {
		public View rootView;
		public ImageView iconView;
		public TextView titleView;
		
		public ChooserItemHolder(View v) {
			super(v);
			rootView = v;
			iconView = v.findViewById(R.id.package_info_chooser_item_icon_img);
			titleView = v.findViewById(R.id.package_info_chooser_item_title_txt);
		}
	}
	// Shows the loaded interstitial ad, if any, and runs the callback once it is
	// closed or could not be shown; afterwards a new ad is loaded.
	public void showAdThen(ConsentCallback callback) {
		// Exactly one of the two paths runs the callback; both then start loading the next ad.
		if (interstitialAd != null) {
			// The content callback is set before show so that dismissal and show failure are both
			// caught.
			interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					// Called when ad is dismissed.
					interstitialAd = null;
					Log.d("PackageChooserAdapter", "The ad was dismissed.");
					
					// The action runs before the reload starts, so the next ad load does not delay
					// it.
					callback.onComplete();
					AdGate.isAllowed();
					loadAd();
				}
				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Cleared on a failed show as well, so the same ad is not retried.
					interstitialAd = null;// Called when ad fails to show.
					Log.d("PackageChooserAdapter", "The ad failed to show.");
					callback.onComplete();
					AdGate.isAllowed();
					loadAd();
				}
				@Override
				public void onAdShowedFullScreenContent() {
					// Called when ad is shown.
					Log.d("PackageChooserAdapter", "The ad was shown.");
				}
			});
			interstitialAd.show(currentActivity);
		} else {
			// With no ad loaded, the action runs at once, and a load is still started for the next
			// tap.
			callback.onComplete();
			AdGate.isAllowed();
			loadAd();
		}
	}
	
	
}
