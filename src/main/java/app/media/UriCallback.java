/*
 * Callback receiving a selected Uri along with its request code, mode and tag.
 */
package app.media;

import android.net.Uri;

public interface UriCallback {
    void onUriSelected(int requestCode, char mode, String tag, Uri uri);
}
