/*
 * Gathers one-line helpers for string concatenation, StringBuilder seeding, debug logging through
 * android.util.Log, layout inflation, dimension lookup and float views over byte buffers, all as
 * static methods. Many are exact aliases: each group under a heading repeats one body, and the
 * five- and seven-argument variants forward to a single concat or build. The class keeps no state.
 * Each call works only on its arguments, except that the methods taking a StringBuilder append
 * into the caller's builder.
 */
package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Shared string building, logging, layout and buffer helpers.
 */
public class GlStringUtil {

    // A StringBuilder that starts with text.

    public static StringBuilder newBuilder(String text) {
        // Appends to an empty builder, so newBuilder("a").append(1) gives "a1". A null text is
        // appended as the four characters "null", as StringBuilder.append(String) does.
        return new StringBuilder().append(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder begin(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder start(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }

    // A StringBuilder that starts with a then b.

    public static StringBuilder joinedBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder appendTo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    // The parts joined into one String.

    public static String concat(String a, Object b) {
        // String concatenation turns b into text with String.valueOf, so concat("x=", 3) gives
        // "x=3" and a null b gives "x=null".
        return a + b;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String append(String a, String b) {
        return a + b;
    }

    public static String withSuffix(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, int b, String c) {
        // No separator is added: join("n", 12, "px") gives "n12px".
        return a + b + c;
    }

    public static String join(StringBuilder sb, String a, String b) {
        // The caller's sb is changed in place and keeps the appended text, so passing the same
        // builder again keeps growing it.
        return sb.append(a).append(b).toString();
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    // Logs first + value under tag, then returns second + number.

    public static String concat(String first, double value, String tag, String second, int number) {
        // The logged text and the returned text are independent: concat("v=", 1.5, "T", "n=", 2)
        // logs "v=1.5" under T and returns "n=2".
        Log.d(tag, first + value);
        return second + number;
    }

    public static String join(String first, double value, String tag, String second, int number) {
        // Forwards unchanged, so all four variants log and return exactly the same.
        return concat(first, value, tag, second, number);
    }

    public static String logAndConcat(String first, double value, String tag, String second, int number) {
        return concat(first, value, tag, second, number);
    }

    public static String compose(String first, double value, String tag, String second, int number) {
        return concat(first, value, tag, second, number);
    }

    // Logs first + c under tag, then second + flag under tag2, and returns a StringBuilder that
    // starts with third.

    public static StringBuilder build(String first, char c, String tag, String second, boolean flag, String tag2,
            String third) {
        // Two separate log lines, then a builder that holds only third. For example, build("c=",
        // 'x', "A", "f=", true, "B", "t") logs "c=x" under A and "f=true" under B, then returns a
        // builder holding "t".
        Log.d(tag, first + c);
        Log.d(tag2, second + flag);
        return new StringBuilder().append(third);
    }

    public static StringBuilder buildLog(String first, char c, String tag, String second, boolean flag, String tag2,
            String third) {
        return build(first, c, tag, second, flag, tag2, third);
    }

    public static StringBuilder buildLogMessage(String first, char c, String tag, String second, boolean flag,
            String tag2, String third) {
        return build(first, c, tag, second, flag, tag2, third);
    }

    public static StringBuilder logAndBuild(String first, char c, String tag, String second, boolean flag,
            String tag2, String third) {
        return build(first, c, tag, second, flag, tag2, third);
    }

    public static StringBuilder join(String first, char c, String tag, String second, boolean flag, String tag2,
            String third) {
        return build(first, c, tag, second, flag, tag2, third);
    }

    public static StringBuilder builder(String first, char c, String tag, String second, boolean flag, String tag2,
            String third) {
        return build(first, c, tag, second, flag, tag2, third);
    }

    // Logs sb + value under tag.

    public static void logValue(StringBuilder sb, double value, String tag) {
        // The double is appended to the caller's builder, which keeps it after logging; 2.0 is
        // written as "2.0".
        Log.d(tag, sb.append(value).toString());
    }

    public static void logWithValue(StringBuilder sb, double value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendAndLog(StringBuilder sb, double value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void join(StringBuilder sb, double value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void logConcat(String text, int value, String tag) {
        Log.d(tag, text + value);
    }

    // Views and buffers.

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parent only supplies the Context for the inflater; the view is attached to root, not
        // parent, and only when attachToRoot is true. In that case LayoutInflater returns root
        // itself rather than the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }

    public static float getDimension(View view, int dimenId) {
        // Returns a pixel value; dp and sp dimensions are already scaled for the display.
        return view.getResources().getDimension(dimenId);
    }

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        // order() changes the passed buffer's byte order in place. The float view shares its
        // memory and covers only the remaining bytes: 16 remaining bytes give 4 floats.
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
