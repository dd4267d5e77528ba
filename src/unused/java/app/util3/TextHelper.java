/*
 * Collects stateless static helpers for string building, simple arithmetic, logging and mapping
 * small int codes to names; the class is abstract and holds no fields, so every method stands
 * alone.
 */
package app.util3;

import android.util.Log;

import androidx.datastore.preferences.protobuf.OooOO0O_2;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class TextHelper {

    public static String joinThree(String prefix, String first, String suffix) {
        return prefix + first + suffix;
    }

    /**
     * Shifts by base, scales, then offsets: (5 - 2) * 3 + 1 gives 10.
     */
    public static float scaleAndOffset(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    public static int sumInts(int a, int b, int c, int d) {
        // Only a passes through OooOO0O_2.Oooo0o; b, c and d are added unchanged, and int overflow
        // wraps.
        return OooOO0O_2.Oooo0o(a) + b + c + d;
    }

    public static Object getFromEnd(ArrayList list, int offsetFromEnd) {
        // An offset of 1 returns the last element; an offset of 0, or one above size, throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * Appends second before first: formatPair(1, 2, "a", "-") yields "a1-2".
     */
    public static String formatPair(int second, int first, String prefix, String middle) {
        return new StringBuilder(prefix).append(second).append(middle).append(first).toString();
    }

    public static String formatIntWithin(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendIntTo(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The fragment is appended via String.valueOf, so null prints as "null".
     */
    public static String joinFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * This and the following append helpers mutate the caller's builder and return its whole
     * contents, not only the added text.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Returns the builder itself, so callers can keep appending before calling toString.
     */
    public static StringBuilder newBuilderIntStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static StringBuilder newBuilderLongString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Multiplies before dividing, with integer truncation: 7 * 3 / 2 + 1 gives 11; a zero
     * denominator throws ArithmeticException, and large products can overflow.
     */
    public static int scaleDivide(int value, int numerator, int denominator, int offset) {
        return value * numerator / denominator + offset;
    }

    public static Map newSyncMap() {
        // Each call returns a new map whose single operations are synchronized; iteration still
        // needs manual locking on the map.
        return Collections.synchronizedMap(new HashMap());
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void logWarning(int value, String tag, String prefix) {
        // prefix is used as the log tag, and the message is tag followed by value.
        Log.w(prefix, new StringBuilder(tag).append(value).toString());
    }

    public static void checkNull(Object value) {
        // Returns normally only for null; any non-null argument throws ClassCastException.
        if (value != null) throw new ClassCastException();
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String concatTwoStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String anchorName(int value) {
        // Maps codes 1 to 9 onto anchor names; any other value reaches throw null, which raises
        // NullPointerException.
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static String stateName(int value) {
        // Maps codes 1 to 3 onto state names; other values return the literal text "null" rather
        // than a null reference.
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }
}
