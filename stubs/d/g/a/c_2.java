// Stand-in for BubbleSeekBar's BubbleUtils (obfuscated): c() is sp2px.
package d.g.a;

import android.content.res.Resources;
import android.util.TypedValue;

public class c_2 {
    public static int c(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
