package com.adlib.dialog;

import com.google.android.gms.ads.AdRequest;

import app.base.BaseActivity;

/**
 * What the exit dialog shows: the native ad unit and its request, the button texts, and the
 * callback of the buttons.
 */
public class AdDialogBuilder {
    public final BaseActivity activity;
    public final String nativeAdUnitId;
    public RatingDialogCallback callback;
    public String reviewText;
    public String quitText;
    public AdRequest adRequest;

    public AdDialogBuilder(BaseActivity activity, String nativeAdUnitId) {
        this.activity = activity;
        this.nativeAdUnitId = nativeAdUnitId;
    }
}
