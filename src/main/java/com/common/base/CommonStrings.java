/*
 * Re-exports two string resource ids so that callers do not need to import R.
 */
package com.common.base;

import com.gardadex.playservicesupdate.R;

/** Strings of the share menu. */
public class CommonStrings {
    public static final int common_share_app_title = R.string.common_share_app_title;
    public static final int common_share = R.string.common_share;
}
