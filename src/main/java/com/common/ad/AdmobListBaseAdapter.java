/*
 * Provides a base RecyclerView adapter whose rows come from a mixed object list, with abstract
 * hooks that subclasses use to fill the list and to place ad rows. From construction it follows
 * the application's activity lifecycle and keeps the most recently started or resumed activity in
 * currentActivity. Both registrations end when the host activity passed to the constructor is
 * destroyed.
 */
package com.common.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.common.base.core.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class AdmobListBaseAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		LifecycleObserver,
		Application.ActivityLifecycleCallbacks {
	public final Context context;
	public final AppCompatActivity host;
	public final LayoutInflater inflater;
	/**
	 * Updated by onActivityStarted and onActivityResumed for any activity in the application; this
	 * class never clears it.
	 */
	public Activity currentActivity;
	/**
	 * Typed as Object so subclasses can mix data entries with inflated ad views in one list.
	 */
	public final List<Object> items = new ArrayList<>();
	
	public final SparseBooleanArray checkedItems = new SparseBooleanArray();
	

	public AdmobListBaseAdapter(Context context) {
		
		super();
		this.context = context;
		context.getResources();
		// The context must be an AppCompatActivity; any other context fails with a ClassCastException
		// here.
		host = (AppCompatActivity) context;
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		// Both registrations are made once, when the adapter is constructed, and both are removed
		// when the host activity is destroyed.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		// Track the foreground activity across the whole application.
		BaseApplication.instance.registerActivityLifecycleCallbacks(this);
		
		
	}

	@Override
	public int getItemCount() {
		// The count includes any ad views a subclass has inserted into items.
		return items.size();
	}

	/**
	 * Subclasses fill items here, including any ad views they insert.
	 */
	public abstract void loadItems();

	/**
	 * Step, in list positions, between consecutive ad rows.
	 */
	public abstract int getAdInterval();

	public abstract int getFirstAdPosition();

	public abstract int getAdLayoutId();

	/**
	 * Upper bound on how many ad rows a subclass inserts.
	 */
	public abstract int getMaxAdCount();

	public abstract void refreshRange(int start, int count);
	
	
	public static class AdViewHolder
			extends RecyclerView.ViewHolder {
		/** The ad slot's view, into which the native ad view is placed. */
		public View adContainer;

		/**
		 * The whole item view serves as the ad container; no child lookup is made.
		 */
		public AdViewHolder(View v) {
			super(v);
			adContainer = v;
		}
	}
		
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		
	}
	
	@Override
	public void onActivityStarted(Activity activity) {
		// Both start and resume set the field, so it follows whichever activity became visible
		// last.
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
	public void onActivitySaveInstanceState(Activity activity,
	                                        Bundle outState) {
		
	}
	
	@Override
	public void onActivityDestroyed(Activity activity) {
		// Destruction of any other activity is ignored; only the host's ends the application-wide
		// tracking.
		if (activity == host) {
			BaseApplication.instance.unregisterActivityLifecycleCallbacks(this);
			ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
		}
	}
}
