/*
 * Abstract description of an image resource: a label, a path or resource id, where it lives, a
 * fallback bitmap and the Context used to read it. loadBitmap picks the loader by location.
 * RESOURCE and ASSET items need setContext first, since resolveResources returns null without a
 * context.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

import app.draft.media.BitmapLoader;
/**
 * 资源项数据。
 */
public abstract class ResourceItem {

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_WfLkcoBoc501=m_kcc_WfLkcoBoc501");
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_fLkcoBoc602=" + true);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_WfLkc2=m_cc_WfLkc2");
        Log.d("UnusedCode", "m_oBoc70123=m_oBoc70123");
    }

    public static boolean securityLinkHelper = true;
    public static char resourceName = 'n';
    public static char resourceUrl = 'o';

    public String label;
    public String path;
    public int resId;
    /**
     * Selects the branch in loadBitmap; only RESOURCE and ASSET read from Resources.
     */
    public LocationType location;
    /**
     * Returned by loadBitmap for any other location, including a null location.
     */
    public Bitmap placeholder;

    public Context context;

    public enum LocationType {
        RESOURCE, ASSET, CONTENT, ONLINE, CACHE, EFFECT
    }

    public ResourceItem() {
        Boolean.valueOf(false);
        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
    }

    public void setContext(Context ctx) {
        resourceUrl++;
        context = ctx;
        resourceUrl++;
    }

    /**
     * Returns null when path is null, even for a RESOURCE item, which loads by resId rather than
     * by path.
     */
    public Bitmap loadBitmap() {
        if (path == null) {
            return null;
        }
        if (location == LocationType.RESOURCE) {
            // RESOURCE reads the raw resource resId; ASSET reads the asset at path.
            return BitmapLoader.loadBitmapFromRaw(resolveResources(), resId);
        } else if (location == LocationType.ASSET) {
            return BitmapLoader.loadBitmapFromAssets(resolveResources(), path);
        } else {
            return placeholder;
        }
    }

    public String getLabel() {
        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        return label;
    }

    /**
     * Null when setContext has not been called or was given null.
     */
    public Resources resolveResources() {
        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        if (context != null) {
            return context.getResources();
        }
        return null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The arguments are not read.
     */
    public String getPath(String key, char type) {
        return path;
    }

    /**
     * Only path is stored; label and type are not read, so a label must be set through setLabel.
     */
    public void configure(String label, char type, String path) {
        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        this.path = path;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
    }

    /**
     * The arguments are not read; returns the stored location, which is null until assigned.
     */
    public LocationType getLocation(int arg, char type1, char type2) {
        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        resourceUrl++;

        securityLinkHelper = !securityLinkHelper;
        resourceName++;

        securityLinkHelper = !securityLinkHelper;
        return location;
    }
}
