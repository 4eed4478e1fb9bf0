package app.common.core.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Date patterns of the mainline module metadata's version name (for example "2024-05-01"), tried
 * in order, and the date and time format of the details screen.
 */
public class DateFormatPatterns {
    public static final String[] patterns = {"yyyy-MM-dd", "yyyy-MM"};

    public static String format(Context context, long millis) {
        Date date = new Date(millis);
        return DateFormat.getLongDateFormat(context).format(date) + " "
                + DateFormat.getTimeFormat(context).format(date);
    }
}
