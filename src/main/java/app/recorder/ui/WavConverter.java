package app.recorder.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps raw 16-bit PCM (what AudioConverter's decoder writes) in a WAV file: a 44-byte RIFF header
 * for the given sample rate and channel count, then the samples unchanged. Progress, the share of
 * the input copied so far, goes to listener.
 */
public class WavConverter {
    public static WavConverter instance;

    public Callback listener;

    public static synchronized WavConverter getInstance() {
        if (instance == null) {
            instance = new WavConverter();
        }
        return instance;
    }

    /**
     * Writes pcmPath as a WAV file at wavPath, reading bufferSize bytes at a time (4096 when it is
     * not positive). Returns false when the input cannot be read or the output written; the first
     * two arguments are not used.
     */
    public boolean convert(boolean unusedFlag, String unusedTag, String pcmPath, String wavPath, int sampleRate,
                           int bufferSize, int channels) {
        File pcm = new File(pcmPath);
        if (!pcm.exists()) {
            return false;
        }
        long dataLength = pcm.length();
        byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 4096];
        try (FileInputStream in = new FileInputStream(pcm);
             FileOutputStream out = new FileOutputStream(wavPath)) {
            out.write(header(dataLength, sampleRate, channels));
            long copied = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                Callback callback = listener;
                if (callback != null && dataLength > 0) {
                    callback.onProgress((float) copied / dataLength);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The canonical 44-byte header of a 16-bit PCM WAV file holding dataLength bytes of samples.
     */
    public static byte[] header(long dataLength, int sampleRate, int channels) {
        long byteRate = (long) sampleRate * channels * 2;
        long riffLength = dataLength + 36;
        byte[] h = new byte[44];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffLength);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * 2); // block align
        h[34] = 16; // bits per sample
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putInt(byte[] b, int offset, long value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    /**
     * Told the share of the input written, from 0 to 1.
     */
    public interface Callback {
        void onProgress(float progress);
    }
}
