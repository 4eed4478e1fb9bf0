package com.adlib.dialog;

import com.gardadex.playservicesupdate.R;

/** Button texts of the exit dialog. */
public class DialogStrings {
    public static final int ad_dialog_review = R.string.ad_dialog_review;
    public static final int ad_dialog_quit = R.string.ad_dialog_quit;
}
