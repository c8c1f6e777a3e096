/*
 * Writes bitmaps as PNG files into a hidden folder under external storage and checks whether files
 * exist there. getCacheDir builds that folder path and creates the folder if it is missing.
 * saveBitmap and fileExists both resolve names against that folder, so a name saved by saveBitmap
 * is the one fileExists looks for.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import app.util.GlStringUtil;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapFileHelper extends UnusedStubB {
    static {
        Log.d("UnusedCode", GlStringUtil.join("m_Hqfxx_exe0=", 1196.0, "UnusedCode", "m_con_mvkcc1=", 1200));
        Log.d("UnusedCode", "m__WfLsdwkz2=" + 1177.0f);
        Log.d("UnusedCode", "m_SyMkmro503=" + "m_SyMkmro503");
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfLsdwkzSyMkmro70=" + 'c');
    }

    public static String saveBitmap(final String filename, Bitmap bitmap) {
        try {
            // Holding the bitmap's monitor blocks any other code that synchronizes on the same
            // bitmap until the file is written.
            synchronized (bitmap) {
                String cacheDir = getCacheDir();
                String fpath = cacheDir + "/" + filename;

                FileOutputStream out = new FileOutputStream(fpath);
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    
                    out.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws;
                    // that exception then reaches the outer catch.
                    out.close();
                }

                return fpath;
            }
        } catch (Exception i) {
            // Any failure, such as an unwritable folder, gives null instead of a path, so callers
            // must check for null.
            return null;
        }
    }

    public static boolean fileExists(String fname) {
        String fpath = getCacheDir() + "/" + fname;
        File fobj = new File(fpath);
        return fobj.exists();
    }

    public static String getCacheDir() {
        File cdir = new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/");
        
        if (!cdir.exists()) {
            // mkdir creates only the last folder level and its result is not checked; if it fails,
            // the error appears later when a file is opened.
            cdir.mkdir();
        }

        return cdir.getAbsolutePath();
    }
}
