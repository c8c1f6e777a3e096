/*
 * Writes small WAV files that each hold one sample value and copies them to the temp paths
 * AudioConverter gives each AudioComposeItem. startConvert then runs with a callback that records
 * the output path and the last progress. The output is a 44.1 kHz stereo 16-bit WAV, so single
 * frames can be read at a millisecond offset and checked against the sources' sum scaled by
 * volume. A second test gives a text file as the only source and expects no path and no output
 * file.
 */
package app.recorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.prirara.newvideo.creator.save.audio.guard.AudioComposeItem;
import com.prirara.newvideo.creator.save.audio.guard.AudioConvertParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The saver's audio mix: AudioConverter hands the items' WAV files to the native compose (the
 * stand-in built from stubs/native), which places each at its start with its volume.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioConverterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** A 16-bit PCM WAV of ms milliseconds holding one sample value on every channel. */
    private static File wav(File file, int rate, int channels, int ms, short value) throws IOException {
        // At 48000 Hz and 1000 ms this gives 48000 frames, and each frame holds one 2-byte sample
        // per channel.
        int frames = rate * ms / 1000;
        ByteBuffer data = ByteBuffer.allocate(frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames * channels; i++) {
            data.putShort(value);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The header is built from the data's byte count, so the buffer is filled before the
            // header is written.
            out.write(WavConverter.header(data.capacity(), rate, channels));
            out.write(data.array());
        }
        return file;
    }

    private static AudioComposeItem item(File source, int startMs, float volume) {
        AudioComposeItem item = new AudioComposeItem();
        item.fileName = source.getAbsolutePath();
        item.composeStartMs = startMs;
        item.audioVolume = volume;
        // Each item is 1000 ms long and cut at 1000 ms, so the whole source is used.
        item.mAudioDurationMs = 1000;
        item.mCutEndMs = 1000;
        return item;
    }

    /** Runs the converter with the sources already decoded to each item's temp path. */
    private static String[] convert(AudioConverter converter, File... decoded) throws IOException {
        for (int i = 0; i < decoded.length; i++) {
            AudioComposeItem item = converter.convertParam.audioList.get(i);
            // The sources are placed at the paths buildTempPath returns, so the converter finds
            // them already decoded.
            Files.copy(decoded[i].toPath(), new File(converter.buildTempPath(0, 'g', item)).toPath());
        }
        // result[0] keeps the last path and result[1] the last progress as text. onComplete clears
        // the path, so a path left here means onComplete did not run after onPathReady.
        final String[] result = new String[2];
        converter.setCallback(0, true, new AudioConverter.ConvertCallback() {
            public void onProgress(float progress) {
                result[1] = String.valueOf(progress);
            }

            public void onPathReady(String path) {
                result[0] = path;
            }

            public void onComplete() {
                result[0] = null;
            }
        });
        // The result is read as soon as startConvert returns, so the whole conversion has to
        // finish inside this call.
        converter.startConvert('i', 810);
        return result;
    }

    /** Left and right at ms in a 44.1 kHz stereo 16-bit WAV. */
    private static short[] sampleAt(RandomAccessFile wav, int ms) throws IOException {
        // This skips the 44-byte header, then 44100 * ms / 1000 frames of 4 bytes each. At 250 ms
        // that is 44 + 11025 * 4 = 44144.
        wav.seek(44 + (long) (44100 * ms / 1000) * 4);
        byte[] frame = new byte[4];
        wav.readFully(frame);
        ByteBuffer b = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        return new short[]{b.getShort(), b.getShort()};
    }

    private AudioConvertParam param(File dir, int durationMs, AudioComposeItem... items) {
        AudioConvertParam param = new AudioConvertParam();
        param.outputFileName = new File(dir, "mix.wav").getAbsolutePath();
        param.outputSampleRate = 44100;
        param.outputChannels = 2;
        param.outputSampleFmt = 2;
        param.durationMs = durationMs;
        param.audioList = new ArrayList<>(Arrays.asList(items));
        return param;
    }

    @Test
    public void mixesTwoWavsAtTheirStartsAndVolumes() throws Exception {
        File dir = folder.newFolder("Temp");
        // a: 48 kHz mono from 0 ms at full volume; b: 22.05 kHz stereo from 500 ms at half.
        File a = wav(new File(dir, "a.wav"), 48000, 1, 1000, (short) 8000);
        File b = wav(new File(dir, "b.wav"), 22050, 2, 1000, (short) 12000);
        AudioConverter converter = new AudioConverter(context,
                param(dir, 1500, item(a, 0, 1.0f), item(b, 500, 0.5f)), dir.getAbsolutePath());

        String[] result = convert(converter, a, b);

        assertEquals(new File(dir, "mix.wav").getAbsolutePath(), result[0]);
        // The final progress reported is exactly 1.0.
        assertEquals("1.0", result[1]);
        try (RandomAccessFile mix = new RandomAccessFile(result[0], "r")) {
            // 1500 ms at 44100 Hz is 66150 frames of 4 bytes, plus the header: 264644 bytes.
            assertEquals(44 + 44100 * 3 / 2 * 4, mix.length());
            // At 250 ms only a plays, and its mono 8000 appears on both channels.
            assertEquals(8000, sampleAt(mix, 250)[0]);
            assertEquals(8000, sampleAt(mix, 250)[1]);
            // At 750 ms both play: a's 8000 plus b's 12000 at volume 0.5.
            assertEquals(8000 + 6000, sampleAt(mix, 750)[0]);
            // At 1250 ms a has ended and only b's 6000 remains.
            assertEquals(6000, sampleAt(mix, 1250)[1]);
        }
    }

    @Test
    public void aFileThatIsNoWavIsLeftOutAndNothingIsComposed() throws Exception {
        File dir = folder.newFolder("Temp");
        File text = new File(dir, "notes.wav");
        // The file has a .wav name but no WAV header.
        Files.write(text.toPath(), "not a wave file".getBytes(StandardCharsets.UTF_8));
        AudioConverter converter = new AudioConverter(context, param(dir, 1000, item(text, 0, 1.0f)),
                dir.getAbsolutePath());

        String[] result = convert(converter, text);

        assertNull(result[0]);
        // No output file is created at all.
        assertFalse(new File(dir, "mix.wav").exists());
    }
}
