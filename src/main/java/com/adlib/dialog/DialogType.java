package com.adlib.dialog;

import com.gardadex.playservicesupdate.R;

/** Themes of the exit dialog. */
public class DialogType {
    public static final int AdmobDialog = R.style.AdmobDialog;
}
