/*
 * Decodes a downloaded image file at the parent task's sample size and shows it in the callback's
 * ImageView. The image is shown only if the view is still tagged with the expected image path.
 * FileDownloadTask posts this task to the downloader's handler once the file is saved.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class BitmapLoadTask implements Runnable {
    public final FileDownloadTask parent;
    public final String filePath;

    public BitmapLoadTask(FileDownloadTask parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }

    @Override
    public void run() {

        // With no callback there is no view to update, so decoding is skipped.
        if (parent.callback == null) {
            return;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half the width and height, which is a quarter of the pixels.
        options.inSampleSize = parent.sampleSize;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        ImageLoadCallback callback = (ImageLoadCallback) parent.callback;
        ImageView imageView = callback.imageView;
        // The tag check drops the result when the view has since been given another image path.
        if (imageView != null && imageView.getTag().equals(callback.imagePath)) {
            // decodeFile returns null for unreadable data; in that case the view is cleared.
            if (bmp == null || bmp.isRecycled()) {
                callback.imageView.setImageBitmap(null);
            } else {
                callback.imageView.setImageBitmap(bmp);
            }
        }
    }
}
