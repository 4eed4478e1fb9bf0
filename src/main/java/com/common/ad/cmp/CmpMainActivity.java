package com.common.ad.cmp;

import android.content.Intent;

import app.consent.ui.ConsentActivity;

import com.gardadex.playservicesupdate.TabbedMainActivity;

public class CmpMainActivity extends ConsentActivity  {
	/**
	 * This is used to switch to your main app flow.
	 */
	@Override public void finishFlow () {
		// Opens the tabbed main screen once consent ends. finish() is not called here.
		startActivity(new Intent(this, TabbedMainActivity.class));
	}
}
