/*
 * Static helpers that build strings, do small linear arithmetic and wrap a few platform calls:
 * logging, Uri parsing, reading a binder from a Parcel and a checked list read. The methods share
 * no state. The ones that take a StringBuilder append to the caller's builder and return all of
 * its text, so anything already in it stays in front.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import shared.config.ConfigLibrary;

import d.d.b.b.i.f.l0;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers for string building and small arithmetic.
 */
public abstract class Utils {
    /**
     * Linear remap: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleDifference(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Multiplies before dividing, so integer truncation happens once at the end: 7 * 3 / 2 + 1 =
     * 21 / 2 + 1 = 11. A large product wraps around in int, and divisor 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The builder stays changed after the call, and the returned string includes whatever it held
     * before.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The parser's current position description goes before suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInts(String first, int firstNumber, String second, int secondNumber,
            String third) {
        return new StringBuilder().append(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    public static StringBuilder newBuilderWithStrings(String first, String second, String third, String fourth,
            String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The HashMap copy means later changes to map do not show through the returned view, and the
     * view itself rejects writes.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void logVerbose(String message, Fragment object, String tag) {
        Log.v(tag, message + object);
    }

    public static Uri parseUri(String base, String path) {
        return Uri.parse(base + path);
    }

    /**
     * The parcel is recycled before returning, so the caller must not touch it after this call.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The check runs before the read and is given size and list. index is not compared with size
     * here, so List.get throws IndexOutOfBoundsException when index is out of range.
     */
    public static Object checkedGet(l0 key, int size, List list, int index) {
        ConfigLibrary.checkArgumentCount(key.name(), size, list);
        return list.get(index);
    }

    public static String appendRecyclerViewLabel(RecyclerView view, StringBuilder builder) {
        // Adds a leading space, then each object through its string form, with "null" for a
        // missing adapter or layout manager.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String concatInt(String text, int number) {
        return text + number;
    }

    public static String concatInts(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }

    public static String concatWithObject(String prefix, Fragment object, String suffix) {
        return prefix + object + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
