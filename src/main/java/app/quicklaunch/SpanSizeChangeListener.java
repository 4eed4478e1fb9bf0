package app.quicklaunch;

import android.view.ViewGroup;

import shared.config.ConfigLibrary;

import com.common.quickapplaunch.SpanSizeUpdateActivity;
import com.gardadex.playservicesupdate.R;
import com.xw.repo.BubbleSeekBar;

public class SpanSizeChangeListener implements BubbleSeekBar.OnProgressChangedListener {

    public final SpanSizeUpdateActivity activity;

    public final float columnWidth;

    public SpanSizeChangeListener(final SpanSizeUpdateActivity activity,
                                  float columnWidth) {
        this.activity = activity;
        this.columnWidth = columnWidth;
    }

    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The existing params object is edited and then set back on the view, so the new size is
        // applied.
        ViewGroup.LayoutParams params = activity.seekBarAppIcon.getLayoutParams();

        // Icon size: column width split by the span count, less 8dp of padding.
        final int iconSpanSize = (int) (ConfigLibrary.dpToPx(activity, columnWidth) / progress
                - ConfigLibrary.dpToPx(activity, 8.0F));
        // Example: columnWidth 360dp at density 2 gives 720px, and progress 4 gives 180px minus
        // 16px, so 164px square. Progress 0 makes the float division infinite, which the int cast
        // turns into Integer.MAX_VALUE.
        params.width = iconSpanSize;
        params.height = iconSpanSize;
        activity.seekBarAppIcon.setLayoutParams(params);
        activity.seekBarAppIcon.setImageResource(R.mipmap.ic_launcher_round);
    }
}
