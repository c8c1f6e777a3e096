package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the analytics service's agent (the service can't be reached here). It has only the
 * members the app calls, and sends nothing anywhere.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
