/*
 * Decodes a list of audio items into temp wav files and has a native composer mix them into one
 * output file, reporting progress and the result through ConvertCallback. startConvert drives the
 * job: it normalises each item's cut range, drops missing or too short items, picks the items that
 * lack a reusable wav, decodes each through convertItem and decodeToWav, then calls composeAudio
 * and checks the output size. updateProgress folds decode and compose progress into one rising
 * value from 0 to 1 using per-item weights. convertParam's list and items are changed in place,
 * and cancel works through the converting and cancelled flags that the loops poll, plus stopRun on
 * the native composer.
 */
package app.recorder.ui;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.util.GlStringUtil;
import app.media2.Md5Util;

import com.prirara.newvideo.creator.save.audio.guard.AudioComposeItem;
import com.prirara.newvideo.creator.save.audio.guard.AudioConvertParam;
import com.prirara.newvideo.creator.save.audio.guard.AudioNativeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AudioConverter extends EmptyHolder {
    /**
     * Static counters shared by every instance; the static block seeds them and most methods
     * update them as they run.
     */
    public static float opWeight;
    public static boolean flipFlag;
    public static int opCounter;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_KensyMywzyco50=").append(3583.0f).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvk0=").append(1945.0f).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_KensyMywzyco61=").append(1892.0d).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0d).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Ken1=").append('o').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_syMywzyco702=").append(1363.0f).toString());
        opWeight = 733.0f;
        flipFlag = true;
        opCounter = 516;
    }

    /**
     * Read at the moment each report is made, so replacing it during a run sends the later reports
     * to the new receiver.
     */
    public ConvertCallback callback;
    /**
     * Share of the whole progress bar given to decoding; startConvert sets it to 0.6 when some
     * item must be decoded and to 0 when none must, and updateProgress multiplies each item's
     * weight by it.
     */
    public float fadeInLevel = 0.6f;
    /**
     * Part of an item's decode share filled by reports of phases other than 1, added after the
     * mixLevel part; mixLevel plus fadeOutLevel is 1, so an item reporting progress 1 fills its
     * whole share.
     */
    public float fadeOutLevel = 0.2f;
    /**
     * Highest item index seen in a decode report since resetState; updateProgress adds an item's
     * finished share to accumulatedVolume only when the index first rises past it.
     */
    public int currentIndex = 0;
    /**
     * Set by cancel and cleared when startConvert begins, so a cancel issued before startConvert
     * has no effect on that run. The collecting loop stops on it, composeAudio refuses to start on
     * it, and a set flag makes startConvert report onComplete instead of the output path.
     */
    public boolean cancelled = false;
    /**
     * Share of the bar for the compose phase, added on top of fadeInLevel: 0.4 after a decode, 1
     * when nothing was decoded, so the two sum to 1 once startConvert has set them.
     */
    public float tailLevel = 0.4f;
    /**
     * Per list index share of total decode time, built by startConvert; items that need no decode
     * get 0. Indices match convertParam.audioList as it stands after pruning, which is why
     * decodeToWav reports progress by the item's list index.
     */
    public float[] volumeWeights = null;
    /**
     * Sum of the scaled shares of items whose decode has finished, so a running item's progress is
     * added on top of it; in the compose phase it is overwritten with the reported global value.
     */
    public float accumulatedVolume = 0.0f;
    /**
     * True from startConvert until cancel; decodeToWav runs its decode loop and writes the wav
     * only while it stays true.
     */
    public boolean converting = false;
    /**
     * Folder for the temp wav and .data files; when null, startConvert fills in a folder under the
     * cache directory, and convertItem creates it if missing.
     */
    public String tempDir = null;
    /**
     * Part of an item's decode share filled by phase 1 reports, which come from the MediaCodec
     * loop in decodeToWav.
     */
    public float mixLevel = 0.8f;
    /**
     * Job description whose audioList, cut ranges, durations, durationMs and wavFileName fields
     * are rewritten in place by startConvert and composeAudio, so the caller sees the pruned list
     * afterwards.
     */
    public AudioConvertParam convertParam = null;
    /**
     * Native composer, created anew on each composeAudio call that gets past its checks; null
     * until then, so a cancel before that point only sets the flags.
     */
    public AudioNativeUtils audioUtils = null;
    /**
     * Largest progress already reported, in thousandths; only a higher value triggers onProgress,
     * which keeps reports rising and limits them to about a thousand per run.
     */
    public int maxProgress = 0;
    /**
     * Used for the default temp folder under the cache directory and for
     * AudioNativeUtils.initConfig.
     */
    public Context context;

    /**
     * param is kept by reference, so the caller's list is the one that gets pruned; tmpDir may be
     * null, in which case startConvert picks the default folder.
     */
    public AudioConverter(Context ctx, AudioConvertParam param, String tmpDir) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        this.context = ctx;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        this.convertParam = param;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        this.tempDir = tmpDir;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
    }

    /**
     * Static route into updateProgress for code that holds a converter reference; of the
     * arguments, phase, localProgress and fileIndex decide the reported value.
     */
    public static void dispatchProgress(AudioConverter converter, boolean composePhase, String tag, int phase, float localProgress, int fileIndex) {
        converter.updateProgress(composePhase, tag, phase, localProgress, fileIndex);
    }

    /**
     * Stops a run from any point: clearing converting ends decodeToWav's loop without writing the
     * wav, setting cancelled stops the collecting loop and turns the final report into onComplete,
     * and stopRun asks the native composer to stop.
     */
    public void cancel(char tag, String reason) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        cancelled = true;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        converting = false;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        // audioUtils exists only once composeAudio has started, so an earlier cancel relies on the
        // two flags alone.
        if (audioUtils != null) {
            audioUtils.stopRun(0);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }
    }

    /**
     * Builds a per-item temp wav path from the source file name, cut range and repeat flag, hashed
     * with Md5Util, so equal settings give the same path. Example: "/a/song.mp3" with cut 0 to -1
     * and no repeat gives the key "song_mp3_s0_en_nc" and the path tempDir/Tmp_ plus the hash of
     * the full source path followed by that key plus ".wav".
     */
    public final String buildTempPath(double segIdx, char suffix, AudioComposeItem item) {
        // Without an item there is no key to hash, so the path is made unique per millisecond and
        // lies in a tmp subfolder rather than next to the hashed files.
        if (item == null) {
            return tempDir + "/tmp/tmp_" + System.currentTimeMillis() + ".wav";
        }

        int slashIdx = item.fileName.lastIndexOf(File.separator);
        int extIdx = item.fileName.lastIndexOf(".");
        String baseName;
        // Only the part after the last separator enters the key; the full source path is hashed
        // along with it, so equal names in different folders get different paths. A name whose
        // only separator is at index 0, or that has none, is keyed as "temp".
        if (slashIdx > 0 && extIdx > 0 && extIdx > slashIdx) {
            baseName = item.fileName.substring(slashIdx + 1, extIdx);
            if (extIdx + 1 < item.fileName.length()) {
                baseName = GlStringUtil.concat(baseName, "_", item.fileName.substring(extIdx + 1));
            }
        } else if (slashIdx > 0) {
            baseName = item.fileName.substring(slashIdx + 1);
        } else {
            baseName = "temp";
        }

        String withStart = GlStringUtil.appendTo(baseName, "_s").append(item.mCutStartMs).append("_e").toString();
        String withEnd;
        if (item.mCutEndMs == -1) {
            withEnd = GlStringUtil.concatPair(withStart, "n");
        } else {
            withEnd = GlStringUtil.builderOf(withStart).append(item.mCutEndMs).toString();
        }

        // The repeat flag is part of the key because a repeat item's wav is filled out to the
        // job's whole durationMs by looping, while a plain one holds only its cut, so the two
        // files differ for the same range.
        String key = item.isRepeat ? GlStringUtil.concatPair(withEnd, "_rc") : GlStringUtil.concatPair(withEnd, "_nc");

        // Equal source paths and keys give equal hashed names, which is what lets startConvert
        // reuse a wav that an earlier run left in tempDir instead of decoding again.
        String tmpFileName = Md5Util.md5(item.fileName + key);
        return GlStringUtil.concatPair(tempDir + File.separator + "Tmp_" + tmpFileName, ".wav");
    }

    /**
     * Final step of a run: re-checks every item's wav, removes unusable items, deletes any old
     * output and passes the list to the native composer. Returns the composer's result, or -1 when
     * the job is missing, empty or cancelled or when no item survives; in those -1 cases it also
     * reports onComplete itself, before startConvert reports again.
     */
    public final int composeAudio(int flags, char mode) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        int result = -1;

        if (convertParam != null && convertParam.audioList != null && convertParam.audioList.size() != 0 && !cancelled) {
            AudioNativeUtils.initConfig(context);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // A new instance per call, stored in the field so that cancel can reach it while the
            // native compose runs.
            audioUtils = new AudioNativeUtils();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            audioUtils.setAudioNativeUtilsListener(new AudioProgressListener(this));
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            boolean flagOverride = false;

            // Drop items whose wav file is missing, unsupported or has no duration
            for (int i = 0; i < convertParam.audioList.size(); i++) {
                AudioComposeItem item = convertParam.audioList.get(i);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;

                try {
                    File f = new File(item.wavFileName);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    if (f.exists()) {
                        // A negative answer from isSupportFileFormat drops the item; zero or more
                        // keeps it, provided its duration is above 0.
                        if (audioUtils.isSupportFileFormat(item.wavFileName) >= 0) {
                            if (item.mAudioDurationMs <= 0) {
                                convertParam.audioList.remove(item);
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                opCounter++;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                // i-- after a removal makes the next pass look at the item that
                                // slid into this index; without it the item after each removed one
                                // would be skipped.
                                i--;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                opCounter++;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                            }
                        } else {
                            convertParam.audioList.remove(item);
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            i--;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                        }
                    } else {
                        i--;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        convertParam.audioList.remove(item);
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
            }

            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (convertParam.audioList.size() > 0) {
                try {
                    File out = new File(convertParam.outputFileName);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    // An old output is removed first so that the size check in startConvert
                    // measures only what this compose wrote.
                    if (out.exists()) {
                        out.delete();
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag ? true : flagOverride;
                        opWeight += 1.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }

                // The value is passed back unchanged; startConvert treats any negative value as
                // failure.
                result = audioUtils.composeAudio(convertParam);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            } else if (callback != null) {
                callback.onComplete();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }

            return result;
        }

        // Reached when the job is missing, empty or cancelled before composing.
        if (callback != null) {
            callback.onComplete();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }
        return -1;
    }

    /**
     * Clears the progress state of an earlier run; without it a run that ended at 1000 thousandths
     * would make maxProgress suppress every report of the next run, and stale shares would start
     * the bar above 0.
     */
    public final void resetState(float magic) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        currentIndex = 0;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        accumulatedVolume = 0.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        maxProgress = 0;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
    }

    /**
     * Runs a whole job: prepares the item list, decodes what is needed, composes and reports the
     * result. Each exit path makes at most one final report of its own, onPathReady on success and
     * onComplete otherwise, and only when a callback is set.
     */
    public void startConvert(char tag, int flags) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;

        if (convertParam != null && convertParam.audioList != null && convertParam.audioList.size() != 0) {
            boolean fileOk = false;
            // Both flags are set before any work so that a cancel during the run can clear them; a
            // cancel left over from an earlier job is forgotten here.
            cancelled = false;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            converting = true;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // The default temp folder is "tmp" under the app's cache directory from
            // Context.getCacheDir().
            if (tempDir == null) {
                tempDir = GlStringUtil.appendAll(new StringBuilder().append(context.getCacheDir()),
                        File.separator, "tmp");
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // maxLen ends as the latest end time of any kept item on the composed timeline,
            // composeStartMs plus its segment length, and becomes durationMs when the job gives
            // none.
            int maxLen = 0;

            // Normalise the cut range of every item and drop missing or too short ones
            for (int i = 0; i < convertParam.audioList.size(); i++) {
                AudioComposeItem item = convertParam.audioList.get(i);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                if (isFileReady(1381.0f, item.fileName)) {
                    // segLen starts as the raw cut length and is recomputed below whenever the end
                    // changes. Example: start 1000, end -1 and duration 10000 give end 10000 and
                    // segLen 9000; with composeStartMs 2000 the item ends at 11000 on the
                    // timeline.
                    int segLen = item.mCutEndMs - item.mCutStartMs;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    // A duration of 0 or less is looked up from the file; getDurationMs gives 0
                    // when it cannot read one.
                    if (item.mAudioDurationMs <= 0) {
                        item.mAudioDurationMs = getDurationMs(true, 876, 871.0f, item.fileName);
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                    // An end of 0 or less means the cut runs to the file end; without a known
                    // duration segLen becomes 0 and the item is dropped below.
                    if (item.mCutEndMs <= 0) {
                        if (item.mAudioDurationMs <= 0) {
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            segLen = 0;
                        } else {
                            item.mCutEndMs = item.mAudioDurationMs;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            segLen = item.mAudioDurationMs - item.mCutStartMs;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                        }
                    }
                    // Ends past the file length are clamped. With an unknown duration of 0 this
                    // gives an end of 0 and a segLen of 0 minus the start, so the item is dropped.
                    if (item.mCutEndMs > item.mAudioDurationMs) {
                        item.mCutEndMs = item.mAudioDurationMs;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        segLen = item.mAudioDurationMs - item.mCutStartMs;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                    // Segments of 120 ms or less are dropped as too short. Example: start 4950
                    // with duration 5000 gives segLen 50 and removal.
                    if (segLen > 120) {
                        if (maxLen < item.composeStartMs + segLen) {
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            maxLen = item.composeStartMs + segLen;
                        }
                    } else {
                        // Same i-- step as in composeAudio, so the item that slides into this
                        // index is still checked.
                        i--;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        convertParam.audioList.remove(item);
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                } else {
                    // A source path that is null, empty or not present on disk drops the item.
                    i--;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    convertParam.audioList.remove(item);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
            }

            // Every item may have been dropped; the run then ends with onComplete before any file
            // is touched.
            if (convertParam.audioList.size() <= 0) {
                if (callback != null) {
                    callback.onComplete();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
                return;
            }

            // durationMs of 0 or less means as long as the longest item; repeat items are decoded
            // out to this length.
            if (convertParam.durationMs <= 0) {
                convertParam.durationMs = maxLen;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }

            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // invalidList holds the items that must be decoded; totalLen becomes their summed
            // output length in ms, the denominator of the progress weights.
            List<AudioComposeItem> invalidList = new ArrayList<AudioComposeItem>();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            int totalLen = 0;

            // Collect the items that still need decoding to a wav file
            for (int i = 0; i < convertParam.audioList.size() && !cancelled; i++) {
                AudioComposeItem item = convertParam.audioList.get(i);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                // Every visited item's wavFileName is rewritten to its hashed temp path first, so
                // composeAudio later reads a reused wav, a freshly decoded one or a raw source
                // file.
                item.wavFileName = buildTempPath(1070.0, 'g', item);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                // A wav already on disk at that path is reused and costs no decode.
                if (!isFileReady(1381.0f, item.wavFileName)) {
                    // A raw audio source used whole, from 0 to its full duration, needs no decode
                    // and its own path becomes the wav path; any cut or any other format goes to
                    // decoding.
                    if (isRawAudio(true, item.fileName) && item.mCutStartMs == 0) {
                        if (item.mCutEndMs == -1 || item.mCutEndMs == item.mAudioDurationMs) {
                            item.wavFileName = item.fileName;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            continue;
                        }
                    }
                    invalidList.add(item);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    // A repeat item is decoded out to the whole job length and a plain one only
                    // for its cut, and totalLen counts each by that output length.
                    if (item.isRepeat) {
                        totalLen += convertParam.durationMs;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    } else {
                        totalLen += item.mCutEndMs - item.mCutStartMs;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                }
            }

            // Progress state is cleared only now, after the list is final, and before the weights
            // are built.
            resetState(1615.0f);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // Weights are indexed like audioList, which no longer changes before composeAudio, so
            // a list index stays valid for progress reports. Example: A plain with a 3000 ms cut,
            // B repeat with durationMs 9000, C already cached: totalLen 12000 and weights 0.25,
            // 0.75 and 0. When nothing needs decoding no division by totalLen happens.
            volumeWeights = new float[convertParam.audioList.size()];
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;

            for (int i = 0; i < convertParam.audioList.size(); i++) {
                AudioComposeItem item = convertParam.audioList.get(i);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                if (item != null && invalidList.contains(item)) {
                    if (item.isRepeat) {
                        volumeWeights[i] = 1.0f * convertParam.durationMs / totalLen;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    } else {
                        volumeWeights[i] = 1.0f * (item.mCutEndMs - item.mCutStartMs) / totalLen;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                } else {
                    volumeWeights[i] = 0.0f;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
            }

            // With items to decode the bar is split 0.6 for decoding and 0.4 for composing; with
            // none, composing fills all of it.
            if (invalidList.size() > 0) {
                // Set again on every run because an earlier run with nothing to decode leaves the
                // levels at 0 and 1.
                fadeInLevel = 0.6f;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                tailLevel = 0.4f;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                // Items are decoded one after another in list order; startConvert goes on to the
                // next item whatever convertItem returns, and a failed item stays in the list for
                // composeAudio's filter to judge by its wav file.
                for (AudioComposeItem item : invalidList) {
                    convertItem(799.0f, 864, item);
                }
            } else {
                fadeInLevel = 0.0f;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                tailLevel = 1.0f;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }

            invalidList.clear();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (convertParam.audioList.size() <= 0) {
                if (callback != null) {
                    callback.onComplete();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    return;
                }
            }
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            AudioComposeItem firstItem = convertParam.audioList.get(0);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (firstItem == null) {
                callback.onComplete();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                return;
            }
            // Runs after all decoding, so each kept item's wavFileName points at its decoded,
            // reused or raw source file, or at a path composeAudio will find missing and drop.
            int composeResult = composeAudio(852, 'm');
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // The size check and the final report happen only when a callback is set.
            if (callback != null) {
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;

                // An output of 100 KB or less counts as failed and is deleted
                try {
                    File out = new File(convertParam.outputFileName);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    if (out.exists()) {
                        FileInputStream fis = new FileInputStream(convertParam.outputFileName);
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        // For a local file freshly opened, available() gives the bytes left, here
                        // the file size; 102400 bytes is the 100 KB limit.
                        int available = fis.available();
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        // Example: a 90,000-byte output is deleted and fileOk stays false, so
                        // onComplete is sent even when composeResult is 0 or more.
                        if (available > 102400) {
                            try {
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                opCounter++;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                fis.close();
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                opCounter++;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                fileOk = true;
                            } catch (Exception e) {
                                // A failing close still counts the file as good, since its size
                                // was already confirmed.
                                fileOk = true;
                                e.printStackTrace();
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                                opCounter++;
                                opWeight += 1.0f;
                                flipFlag = !flipFlag;
                                opWeight += 1.0f;
                            }
                        } else {
                            fis.close();
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            out.delete();
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }

                // Success needs all three: a compose result of 0 or more, no cancel, and an output
                // that passed the size check; a missing output file also leaves fileOk false.
                if (composeResult < 0 || cancelled || !fileOk) {
                    callback.onComplete();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                } else {
                    callback.onPathReady(convertParam.outputFileName);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
            }
            return;
        }

        // Reached when the job has no items at all; nothing is reset or created.
        if (callback != null) {
            callback.onComplete();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }
    }

    /**
     * Tells whether the first audio track of path reports the mime type audio/raw, meaning its
     * samples are already uncompressed PCM and need no decoding. A null or empty path, or a file
     * the extractor cannot open, gives false.
     */
    public final boolean isRawAudio(boolean v, String path) {
        boolean res = false;
        if (path != null && !TextUtils.isEmpty(path)) {
            MediaExtractor ext = new MediaExtractor();

            try {
                // setDataSource throws when the file cannot be opened or parsed; the extractor is
                // still released before returning false.
                ext.setDataSource(path);
            } catch (Exception e) {
                ext.release();
                return false;
            }

            // Only the first audio track is checked
            for (int i = 0; i < ext.getTrackCount(); i++) {
                String mime = ext.getTrackFormat(i).getString("mime");
                if (mime != null && mime.startsWith("audio")) {
                    if (mime.equals("audio/raw")) {
                        res = true;
                    }
                    break;
                }
            }

            try {
                ext.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
        return false;
    }

    /**
     * Decodes one item into the wav named by its wavFileName, by way of a .data file of raw PCM in
     * tempDir. It selects the first audio track, starts a MediaCodec decoder for that track's mime
     * type, hands both to decodeToWav and releases extractor and decoder afterwards. Returns false
     * when opening the source, the mime check, starting the decoder or the decode itself fails.
     */
    public final boolean convertItem(float magic, int mode, AudioComposeItem item) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        boolean flagOverride = false;

        try {
            File tmpDir = new File(tempDir);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            // The folder may not exist on a first run; without it neither the .data file nor the
            // wav could be created.
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }

        // Same naming rules as buildTempPath but without the hash, so items with the same source
        // file name share one .data path; items are decoded one after another and each decode
        // deletes the old file first.
        int slashIdx = item.fileName.lastIndexOf(File.separator);
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        int extIdx = item.fileName.lastIndexOf(".");
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        String baseName;
        if (slashIdx > 0 && extIdx > 0 && extIdx > slashIdx) {
            baseName = item.fileName.substring(slashIdx + 1, extIdx);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (extIdx + 1 < item.fileName.length()) {
                String ext = item.fileName.substring(extIdx + 1);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                baseName = GlStringUtil.concat(baseName, "_", ext);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
        } else if (slashIdx > 0) {
            baseName = item.fileName.substring(slashIdx + 1);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        } else {
            baseName = "temp";
        }
        String dataPath = tempDir + File.separator + baseName + ".data";
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;

        try {
            File dataFile = new File(dataPath);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (dataFile.exists()) {
                dataFile.delete();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }

        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        // The extractor must stay open while decodeToWav runs, since that method reads every
        // sample from it; it is released only after decoding ends.
        MediaExtractor extractor = new MediaExtractor();
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;

        MediaFormat mf = null;
        boolean shouldDecode = true;

        try {
            extractor.setDataSource(item.fileName);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;

            // A track must be selected before readSampleData returns data; only the first track
            // whose mime starts with audio/ is used.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                String mime = format.getString("mime");
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                if (mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    mf = format;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    break;
                }
            }
        } catch (Exception e) {
            mf = null;
            e.printStackTrace();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            shouldDecode = false;
        }

        MediaCodec decoder = null;
        if (shouldDecode && mf != null) {
            // Sample rate and channel count are read but not used
            if (mf.containsKey("sample-rate")) {
                mf.getInteger("sample-rate");
            }
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (mf.containsKey("channel-count")) {
                mf.getInteger("channel-count");
            }
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            long durationUs = mf.containsKey("durationUs") ? mf.getLong("durationUs") : 0L;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            String mime;
            if (mf.containsKey("mime")) {
                mime = mf.getString("mime");
            } else {
                mime = "";
            }
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (durationUs == 0L) {
                getDurationMs(true, 876, 871.0f, item.fileName);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
            // A track format without a mime type, or with a non-audio one, is not decoded.
            if (mime == null || TextUtils.isEmpty(mime) || !mime.startsWith("audio/")) {
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                shouldDecode = false;
            }

            if (shouldDecode) {
                // Both the local mime, used to create the decoder, and the format, used to
                // configure it, are changed so that they name the same type.
                if ("audio/ffmpeg".equals(mime)) {
                    mime = "audio/mpeg";
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    mf.setString("mime", "audio/mpeg");
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }

                // createDecoderByType throws when no decoder handles the type, and configure or
                // start can throw on a format the decoder rejects; any of these skips decoding and
                // gives false.
                try {
                    decoder = MediaCodec.createDecoderByType(mime);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    decoder.configure(mf, null, null, 0);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    decoder.start();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    shouldDecode = false;
                }

                // decodeToWav needs the extractor on its selected track and a started decoder; it
                // returns true only when the wav was written.
                if (shouldDecode) {
                    shouldDecode = decodeToWav("m_deData01", 'i', extractor, decoder, mf, dataPath, item);
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                }
            }
        }

        try {
            extractor.release();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        } catch (Exception e) {
            e.printStackTrace();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        } finally {
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
        }

        // The decoder is stopped before release, each in its own try, so a failing stop still lets
        // release free the codec.
        if (decoder != null) {
            try {
                decoder.stop();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            } catch (Exception e) {
                e.printStackTrace();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }

            try {
                decoder.release();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            } catch (Exception e) {
                e.printStackTrace();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag ? true : flagOverride;
                opWeight += 1.0f;
            } finally {
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
        }

        return shouldDecode;
    }

    /**
     * Reads the duration in ms from the file's metadata with MediaMetadataRetriever; key 9 is its
     * duration key. A file that cannot be opened, or whose duration is missing (null fails to
     * parse), gives 0.
     */
    public final int getDurationMs(boolean v, int p, float scale, String path) {
        try {
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            int durationMs;

            try {
                mmr.setDataSource(path);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                durationMs = Integer.parseInt(mmr.extractMetadata(9));
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            } catch (Exception e) {
                e.printStackTrace();
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                durationMs = 0;
            }

            mmr.release();
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            return durationMs;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Most reports are skipped when cb is null.
     */
    public void setCallback(double d, boolean v, ConvertCallback cb) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        // Set it before startConvert; a receiver set midway only gets the reports made after that
        // point.
        this.callback = cb;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
    }

    /**
     * True when path is non-empty and names something on disk; File.exists is also true for a
     * directory. A failure while checking is printed and gives false.
     */
    public final boolean isFileReady(float key, String path) {
        if (path != null && !TextUtils.isEmpty(path)) {
            try {
                File f = new File(path);
                if (f.exists()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Maps one local report to a global value from 0 to 1 and passes it to onProgress when it is
     * at least 0.001 above the last one. Phases below 3 are decode reports for the item at
     * fileIndex; phase 3 and above are compose reports. volumeWeights must have been built by
     * startConvert before any decode report arrives.
     */
    public final void updateProgress(boolean v, String tag, int phase, float progress, int fileIndex) {
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        opCounter++;
        opWeight += 1.0f;
        flipFlag = !flipFlag;
        opWeight += 1.0f;
        if (callback != null) {
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            float globalProgress;
            if (phase < 3) {
                // The first report for a new index closes the item before it: its whole scaled
                // share goes into accumulatedVolume. Example: with weights {0.25, 0.75} and
                // fadeInLevel 0.6, the first report for index 1 adds 0.6 * 0.25 = 0.15. A lower or
                // equal index changes nothing here.
                if (fileIndex > currentIndex) {
                    currentIndex = fileIndex;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    opCounter++;
                    opWeight += 1.0f;
                    flipFlag = !flipFlag;
                    opWeight += 1.0f;
                    if (fileIndex - 1 >= 0) {
                        if (fileIndex - 1 < volumeWeights.length) {
                            accumulatedVolume += fadeInLevel * volumeWeights[fileIndex - 1];
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                            opCounter++;
                            opWeight += 1.0f;
                            flipFlag = !flipFlag;
                            opWeight += 1.0f;
                        }
                    }
                }
                // An index outside the weights gives 0, which the maxProgress check then never
                // reports.
                if (fileIndex < volumeWeights.length) {
                    // Phase 1 fills the first mixLevel (0.8) of the item's share, and later phases
                    // fill the remaining fadeOutLevel (0.2). Shares are scaled by fadeInLevel, so
                    // decoding spans 0 to 0.6. Example: with weights {0.25, 0.75}, item 1 in phase
                    // 1 at progress 0.5 gives 0.6 * 0.25 + 0.6 * 0.75 * 0.8 * 0.5 = 0.33. In a
                    // later phase at progress 1 it gives 0.15 + 0.6 * 0.75 * (0.8 + 0.2) = 0.6.
                    if (phase == 1) {
                        globalProgress = accumulatedVolume + fadeInLevel * volumeWeights[fileIndex] * mixLevel * progress;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    } else {
                        globalProgress = accumulatedVolume + fadeInLevel * volumeWeights[fileIndex] * (mixLevel + fadeOutLevel * progress);
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                        opCounter++;
                        opWeight += 1.0f;
                        flipFlag = !flipFlag;
                        opWeight += 1.0f;
                    }
                } else {
                    globalProgress = 0.0f;
                }
            } else {
                // Compose phase: the bar starts where decoding ended, fadeInLevel, and rises by
                // tailLevel. Example: after a decode, compose progress 0.5 gives 0.6 + 0.4 * 0.5 =
                // 0.8; with nothing decoded it gives 0.5.
                globalProgress = fadeInLevel + tailLevel * progress;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                accumulatedVolume = globalProgress;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
            // Clamped to the 0 to 1 range, so a local progress that overshoots in either phase
            // shows as full.
            if (globalProgress < 0.0f) {
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                globalProgress = 0.0f;
            } else if (globalProgress > 1.0f) {
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                globalProgress = 1.0f;
            }
            // Thousandths give the rising filter a fixed step: 0.3334 and 0.3338 both map to 333,
            // so the second is not reported.
            int milliProgress = (int) (globalProgress * 1000.0f);
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            opCounter++;
            opWeight += 1.0f;
            flipFlag = !flipFlag;
            opWeight += 1.0f;
            if (milliProgress > maxProgress) {
                maxProgress = milliProgress;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                callback.onProgress(globalProgress);
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
                opCounter++;
                opWeight += 1.0f;
                flipFlag = !flipFlag;
                opWeight += 1.0f;
            }
        }
    }

    /**
     * Decodes the selected track of extractor from the item's cut start into raw PCM at outPath,
     * then has WavConverter turn that data into item.wavFileName. Returns true only when the
     * decode loop ran to its end with converting still true and the writer reported success. A
     * cancel, a stream ending before the cut start or any exception gives false. The item must
     * still be in convertParam.audioList, as its index there is the progress index.
     */
    public final boolean decodeToWav(String v, char f, MediaExtractor extractor, MediaCodec decoder, MediaFormat format, String outPath, AudioComposeItem item) {
        if (item == null || extractor == null || decoder == null || format == null) {
            return false;
        }

        // A removed item gives -1 and no decode; the index is also the slot in volumeWeights that
        // updateProgress uses.
        int idx = convertParam.audioList.indexOf(item);
        if (idx == -1) {
            return false;
        }

        String fileName = item.wavFileName;
        int cutStart = item.mCutStartMs;
        int cutEnd = item.mCutEndMs;
        int audioDurationMs = item.mAudioDurationMs;
        boolean isRepeat = item.isRepeat;
        int segmentMs = cutEnd - cutStart;
        // A repeat item is decoded until the job's durationMs is filled, looping its cut; a plain
        // item only for its cut length. Example: a cut from 2000 to 5000 gives segmentMs 3000, and
        // as a repeat item with durationMs 9000 the output runs about three loops.
        int totalDuration = isRepeat ? convertParam.durationMs : segmentMs;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        boolean success = false;

        try {
            // The first sample's time is taken as the stream's origin, so all cut times below are
            // measured from it; a negative time, given when no sample is available, is treated as
            // 0.
            long lastSampleTime = extractor.getSampleTime();
            if (lastSampleTime < 0L) {
                lastSampleTime = 0L;
            }

            long startUs = cutStart * 1000L;
            long baseTimeUs = startUs + lastSampleTime;
            // Seek mode 0 is SEEK_TO_PREVIOUS_SYNC, so the extractor lands on a sync sample at or
            // before the target and the loop below walks forward from there.
            extractor.seekTo(baseTimeUs, 0);

            // Advance until the sample is within 500 ms of the cut start
            if (cutStart > 0) {
                boolean reachedEnd = false;
                while (!reachedEnd) {
                    long curTimeUs = extractor.getSampleTime();
                    // Example: cut start 10000 ms, origin 0 and a seek that lands at 8000 ms give
                    // a gap of 2000, so samples are skipped until one at 9501 ms or later; running
                    // out of samples first ends the decode with false.
                    long diffMs = (lastSampleTime / 1000L + cutStart) - curTimeUs / 1000L;
                    if (diffMs < 500L) {
                        break;
                    }

                    reachedEnd = !extractor.advance();
                }

                if (reachedEnd) {
                    return false;
                }
            }

            try {
                File outFile = new File(outPath);
                if (outFile.exists()) {
                    outFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                fos = new FileOutputStream(new File(outPath));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    File resultFile = new File(outPath);
                    resultFile.exists();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return false;
            }

            // The buffered stream takes every PCM chunk; the buffer arrays come from the older
            // MediaCodec buffer API, which is why an output-buffers-changed notice must refresh
            // outputBuffers.
            bos = new BufferedOutputStream(fos, 65536);
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            MediaFormat lastFormat = format;
            boolean inputEnd = false;
            boolean outputEnd = false;
            // Counters of consecutive 10 ms polls without a buffer; they end the loop when a
            // decoder stalls. repeatCount is how many times a repeat item has looped back to its
            // cut start.
            int consecutiveNoOutput = 0;
            int consecutiveNoInput = 0;
            int repeatCount = 0;

            while (converting && !outputEnd) {
                if (!inputEnd && converting) {
                    // The timeout is 10000 us, 10 ms. After more than 100 polls in a row with no
                    // free input buffer, about a second, input is ended with one last try at
                    // queueing the end-of-stream flag (4).
                    int bufIdx = decoder.dequeueInputBuffer(10000L);
                    if (bufIdx == -1) {
                        consecutiveNoInput++;
                        if (consecutiveNoInput > 100) {
                            int eosIdx = decoder.dequeueInputBuffer(10000L);
                            if (eosIdx >= 0) {
                                decoder.queueInputBuffer(eosIdx, 0, 0, 0L, 4);
                            }
                            inputEnd = true;
                        }
                    } else {
                        int chunkSize = extractor.readSampleData(inputBuffers[bufIdx], 0);
                        long presentationTime = extractor.getSampleTime();
                        if (isRepeat) {
                            // Repeat items get rewritten timestamps: pt counts from 0 at the cut
                            // start and each finished loop adds segmentMs. Example: cut 2000 to
                            // 5000, origin 0, second pass (repeatCount 1) and a sample at
                            // 4,000,000 us give pt 3,000,000 + 4,000,000 - 2,000,000 = 5,000,000,
                            // so 5000 ms on the output.
                            long pt = segmentMs * repeatCount * 1000 + presentationTime - lastSampleTime - startUs;
                            // Input ends once pt passes 100 ms short of totalDuration; with
                            // durationMs 9000 that is past 8900 ms.
                            if (pt / 1000L > totalDuration - 100) {
                                decoder.queueInputBuffer(bufIdx, 0, 0, 0L, 4);
                                inputEnd = true;
                            } else {
                                if (chunkSize >= 0) {
                                    decoder.queueInputBuffer(bufIdx, 0, chunkSize, pt, extractor.getSampleFlags());
                                }

                                extractor.advance();
                                presentationTime = extractor.getSampleTime();
                                int sampleMs = (int) (presentationTime / 1000L);
                                // Loop back to the cut start once the segment end is reached
                                if (sampleMs > cutEnd - 50 || sampleMs > audioDurationMs - 150) {
                                    repeatCount++;
                                    extractor.seekTo(baseTimeUs, 0);
                                }

                                // After that seek to the previous sync sample, samples more than
                                // 50 ms before the cut start are skipped; running out of samples
                                // ends input.
                                while (!inputEnd && presentationTime / 1000L < cutStart - 50) {
                                    presentationTime = extractor.getSampleTime();
                                    inputEnd = !extractor.advance();
                                }

                                consecutiveNoOutput = 0;
                                consecutiveNoInput = 0;
                                // continue skips the output drain below on this pass, so for
                                // repeat items output is drained only on passes where no input
                                // buffer was free or input has ended.
                                continue;
                            }
                        } else if (cutEnd == -1 || presentationTime - lastSampleTime < cutEnd * 1000L) {
                            if (chunkSize >= 0) {
                                decoder.queueInputBuffer(bufIdx, 0, chunkSize, presentationTime, extractor.getSampleFlags());
                            }

                            // Input ends only when advance fails and this read returned nothing;
                            // the buffer is then still unqueued and carries the end-of-stream
                            // flag. When the last read did return data, the next pass reads -1 and
                            // ends input there.
                            inputEnd = !extractor.advance() && chunkSize < 0;
                            if (inputEnd) {
                                decoder.queueInputBuffer(bufIdx, 0, 0, 0L, 4);
                            }

                            consecutiveNoOutput = 0;
                        } else {
                            decoder.queueInputBuffer(bufIdx, 0, 0, 0L, 4);
                            inputEnd = true;
                        }
                        consecutiveNoInput = 0;
                    }
                }

                if (!converting || outputEnd) {
                    continue;
                }

                // Return codes: -1 means no output yet, -3 output buffers changed, -2 output
                // format changed; other values are buffer indices.
                int outIdx = decoder.dequeueOutputBuffer(bufferInfo, 10000L);
                if (outIdx == -1) {
                    consecutiveNoOutput++;
                    // A decoder that never sends the end-of-stream flag would keep the loop going;
                    // once input has ended, more than 50 empty polls in a row, about half a
                    // second, end output instead.
                    if (inputEnd && consecutiveNoOutput > 50) {
                        outputEnd = true;
                    }
                    continue;
                }

                if (outIdx == -3) {
                    outputBuffers = decoder.getOutputBuffers();
                    consecutiveNoOutput = 0;
                    continue;
                }

                if (outIdx == -2) {
                    // The newest output format is kept because its sample rate, channel count and
                    // encoding describe the PCM actually written, which can differ from the input
                    // track's format.
                    lastFormat = decoder.getOutputFormat();
                    consecutiveNoOutput = 0;
                    continue;
                }

                // Codec config buffers are released without being written
                if ((bufferInfo.flags & 2) == 0) {
                    if (bufferInfo.size > 0) {
                        try {
                            ByteBuffer outBuf = outputBuffers[outIdx];
                            outBuf.position(bufferInfo.offset);
                            outBuf.limit(bufferInfo.offset + bufferInfo.size);
                            // The data is copied out of the codec buffer before the buffer is
                            // released, and the position is set back to the offset after the copy.
                            byte[] pcmData = new byte[bufferInfo.size];
                            outBuf.get(pcmData, 0, bufferInfo.size);
                            outBuf.position(bufferInfo.offset);
                            bos.write(pcmData, 0, pcmData.length);
                            // Progress is the buffer's time in ms, taken from the cut start for
                            // non-repeat items, over totalDuration, reported as phase 1 for this
                            // item's index. Example: 1,500,000 us past the cut start with a
                            // totalDuration of 6,000 gives 0.25. A totalDuration of 0 makes the
                            // quotient infinite or NaN; updateProgress clamps the first to 1 and
                            // never reports the second.
                            float progress = (float) (isRepeat ? bufferInfo.presentationTimeUs : bufferInfo.presentationTimeUs - baseTimeUs) / 1000.0f / totalDuration;
                            updateProgress(true, "m_proc0", 1, progress, idx);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Flag 4 is the end-of-stream flag; the buffer holding it is still written
                    // above before the loop stops.
                    if ((bufferInfo.flags & 4) != 0) {
                        outputEnd = true;
                    }
                }

                // Every dequeued buffer is returned to the codec, written or not; false means it
                // is not rendered to a surface.
                decoder.releaseOutputBuffer(outIdx, false);
                consecutiveNoOutput = 0;
            }

            // Turn the decoded PCM data into the item's wav file
            if (converting) {
                // Defaults when the output format lacks a key: 44100 Hz, 2 channels and encoding
                // 2, which is 16-bit PCM.
                int sampleRate;
                try {
                    sampleRate = lastFormat.containsKey("sample-rate") ? lastFormat.getInteger("sample-rate") : 44100;
                } catch (Exception e) {
                    e.printStackTrace();
                    sampleRate = 44100;
                }
                int channelCount;
                try {
                    channelCount = lastFormat.containsKey("channel-count") ? lastFormat.getInteger("channel-count") : 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    channelCount = 2;
                }
                int pcmEncoding;
                try {
                    pcmEncoding = lastFormat.containsKey("pcm-encoding") ? lastFormat.getInteger("pcm-encoding") : 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    pcmEncoding = 2;
                }
                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelCount, pcmEncoding);
                WavConverter wavWriter = WavConverter.getInstance();
                // The listener is set on the writer right before convert and is built with this
                // item's index.
                wavWriter.listener = new IndexedCallback(this, idx);
                boolean converted = wavWriter.convert(true, "m_convertW0", outPath, fileName, sampleRate,
                        minBufferSize, channelCount);
                try {
                    new File(outPath).exists();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A true result needs the decode loop to have ended with converting still true; a
                // cancel during the loop skips this block and leaves success false.
                success = converted;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            // The streams are flushed and closed in finally on every exit from the try, including
            // the early returns and any exception; a stream never opened is null and skipped.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                File resultFile = new File(outPath);
                resultFile.exists();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    /**
     * Throws any Throwable without wrapping or declaring it: T is inferred as RuntimeException at
     * the call site and the cast is erased, so checked exceptions pass through too. The declared
     * return type only lets callers write throw sneakyThrow(x) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * What a job reports: progress from 0 to 1, the output path when a usable file was composed,
     * or completion without one.
     */
    public interface ConvertCallback {
        /**
         * Values from 0 to 1, each at least 0.001 above the previous one in the same run, since
         * updateProgress reports only rises in thousandths.
         */
        void onProgress(float progress);

        /**
         * Sent by startConvert only when composeAudio returned 0 or more, no cancel happened and
         * the output file is larger than 102400 bytes.
         */
        void onPathReady(String path);

        /**
         * Sent for the other ends of a run: an empty or fully dropped list, a failed or cancelled
         * compose, or an output of 100 KB or less.
         */
        void onComplete();
    }
}
