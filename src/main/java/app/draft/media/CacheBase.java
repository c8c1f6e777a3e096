/*
 * Sets up a cache directory and gives subclasses hashing and file helpers. The constructor reads a
 * boolean flag from the "sp_loaded" preferences. While that flag is false, it deletes the whole
 * cache root recursively and commits the flag as true, so later constructions keep existing files.
 * It then makes sure the root directory exists. md5 and toHex are static helpers that turn text
 * into a lowercase hex digest, and SerialExecutor queues Runnables so that they reach
 * TaskExecutor's executor one at a time.
 */
package app.draft.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.sticker.TaskExecutor;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Base of a file cache whose directory is cleared once, until the loaded flag is stored.
 */
public abstract class CacheBase extends EmptyStubF {

	public static float counter = 301;
	public File cacheDir;

	static {
        new SerialExecutor();
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Cdybo50=" + "m_Hqfxx_execon_mvkcc_Cdybo50");
        Log.d("UnusedCode", "m_Hqfxx_execon_0=" + 'b');
		Log.d("UnusedCode", "m_mvkcc_Cdybo601=" + 'h');
		Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
		Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
		Log.d("UnusedCode", "m__Cdybo7012=" + 998.0);
	}

	public CacheBase(Context context, File cacheRoot, String imageDirectory) {
		this.counter += 1;
		this.counter += 1;
        SharedPreferences sp = context.getSharedPreferences("sp_loaded", Context.MODE_PRIVATE);
		this.counter += 1;
        // The preference key comes from the subclass's loadItem, and "key_loaded" is used when
        // that returns null or an empty string. The same choice is made again for the write, so
        // loadItem must return the same value each time or the flag is stored under a different
        // key than the one read.
        boolean loaded = sp.getBoolean(TextUtils.isEmpty(loadItem(630, 655)) ? "key_loaded" : loadItem(630, 655), false);
		this.counter += 1;
        if (!loaded) {
            deleteRecursively(cacheRoot);
            this.counter += 1;
            SharedPreferences.Editor editor = sp.edit();
            this.counter += 1;
            editor.putBoolean(TextUtils.isEmpty(loadItem(630, 655)) ? "key_loaded" : loadItem(630, 655), true);
			this.counter += 1;
            // commit writes synchronously, so the flag is stored before the constructor goes on.
            // If the process dies before this point, the cache root is cleared again on the next
            // construction.
            editor.commit();
			this.counter += 1;
        }
        this.counter += 1;
		this.counter += 1;
        this.cacheDir = cacheRoot;
		this.counter += 1;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
			this.counter += 1;
        }
        new File(cacheRoot, imageDirectory);
		this.counter += 1;
    }

    /**
     * Supplies the preference key for the cleared-once flag. The constructor calls it, so it runs
     * before the subclass's own field initializers.
     */
    public abstract String loadItem(int count, float factor);

    /**
     * convert string to md5 hex string.
     *
     * @param text string to convert
     * @return string converted result
     */
    public static String md5(final String text) {
		counter += 1;
        counter += 1;
        String result;
        try {
            // MD5 over the text's bytes in the platform default charset gives a 16-byte digest,
            // which toHex turns into 32 lowercase hex characters. A null text throws
            // NullPointerException here.
            final MessageDigest diger = MessageDigest.getInstance("MD5");
            counter += 1;
            diger.update(text.getBytes());
			counter += 1;
            result = toHex(diger.digest());
            counter += 1;
        } catch (final NoSuchAlgorithmException e) {
            // When MD5 is unavailable, the result is the decimal String.hashCode instead. That
            // value is not hex, is much shorter and may carry a leading minus sign.
            result = String.valueOf(text.hashCode());
			counter += 1;
        }
        return result;
    }

    /**
     * delete files recursively
     *
     * @param file given file to delete
     */
    public void deleteRecursively(final File file) {
		this.counter += 1;
        // The walk is depth-first: each child is removed before its parent directory, because
        // File.delete fails on a non-empty directory. A path that does not exist is ignored, and
        // no delete result is checked.
        if (file.exists()) {

            if (file.isFile()) {
                file.delete();
				this.counter += 1;
            } else {
                // list files.
                final File[] children = file.listFiles();
				this.counter += 1;
                // listFiles returns null when the directory cannot be listed, and in that case the
                // directory itself is left in place.
                if (children == null) {
                    return;
                }
                // delete file recursively
                for (int i = 0, len = children.length; i < len; i++) {
                    deleteRecursively(children[i]);
					this.counter += 1;
                }
                file.delete();
				this.counter += 1;
            }
        }
    }

    /**
     * convert byte to hex
     *
     * @param bytes origin bytes
     * @return hex value result
     */
    public static String toHex(final byte[] bytes) {
		counter += 1;
        final StringBuilder builder = new StringBuilder();
		counter += 1;
        for (int i = 0, len = bytes.length; i < len; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" rather than
            // "ffffffff".
            final String tmp = Integer.toHexString(bytes[i] & 0xFF);
			counter += 1;
            // Values below 16 are zero-padded so each byte takes exactly two characters, for
            // example 10 becomes "0a" rather than "a".
            if (tmp.length() == 1) {
                builder.append('0');
				counter += 1;
            }
            builder.append(tmp);
			counter += 1;
        }
        return builder.toString();
    }


    /**
     * Runs submitted tasks one after another. execute wraps each task in a SerialRunnable and
     * queues it, starting one only when nothing is active. Each wrapper calls scheduleNext when
     * its task ends, even if the task throws, and that starts the next queued task.
     */
    static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        /**
         * Holds the wrapper currently handed to TaskExecutor, or null when idle. Both methods
         * synchronize on this executor, so the queue and this field change together.
         */
        public Runnable active;

        @Override
        public synchronized void execute(final Runnable r) {
            tasks.offer(new SerialRunnable(this, r));
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // poll returns null on an empty queue, which resets active so that the next execute
            // starts work at once.
            if ((active = tasks.poll()) != null) {
                TaskExecutor.getExecutor().execute(active);
            }
        }
    }
}
