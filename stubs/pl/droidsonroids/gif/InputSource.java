package pl.droidsonroids.gif;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for android-gif-drawable's InputSource (pl.droidsonroids.gif), whose native library
 * cannot load on a desktop JVM (Robolectric, this app's host here). Only the sources the app
 * builds are here: a file path and an asset. Each one hands its bytes to {@link GifDecoder}.
 */
public abstract class InputSource {

    InputSource() {
    }

    /** The whole GIF as bytes; an unreadable source throws IOException. */
    abstract byte[] readBytes() throws IOException;

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[16 * 1024];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** A GIF file on disk. */
    public static final class FileSource extends InputSource {
        private final String filePath;

        public FileSource(String filePath) {
            this.filePath = filePath;
        }

        @Override
        byte[] readBytes() throws IOException {
            return readAll(new FileInputStream(filePath));
        }
    }

    /** A GIF in the app's assets. */
    public static final class AssetSource extends InputSource {
        private final AssetManager assetManager;
        private final String assetName;

        public AssetSource(AssetManager assetManager, String assetName) {
            this.assetManager = assetManager;
            this.assetName = assetName;
        }

        @Override
        byte[] readBytes() throws IOException {
            return readAll(assetManager.open(assetName));
        }
    }
}
