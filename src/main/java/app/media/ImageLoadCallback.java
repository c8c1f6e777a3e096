/*
 * Holds the target view and image path for a FileDownloader request. Its onError ignores the
 * error.
 */
package app.media;

import android.widget.ImageView;

public class ImageLoadCallback implements FileDownloader.DownloadCallback {
    public final ImageView imageView;
    public final String imagePath ;

    /**
     * The loader argument is not stored.
     */
    public ImageLoadCallback(AssetBitmapLoader assetBitmapLoader, ImageView imageView2, String imagePath2) {
        imageView = imageView2;
        imagePath = imagePath2;
    }

    public void onError(Exception exception) {
    }
}
