package com.prirara.newvideo.creator.save.audio.guard;

import android.content.Context;
import android.util.Log;

public class AudioNativeUtils extends DebugLogNativeHelper {

	public static float floatCounter;
	public static char charCounter;
	public static int intCounter;

	public AudioNativeUtilsListener mListener;

	static {
		DebugLogNativeHelper.logDouble(3938.0);
		DebugLogNativeHelper.logFloatChar(2143.0F, 'c');
		// Cutfmpeg loads first, and if it fails MagicUtils is not tried. The error is only logged
		// and class init still succeeds, so later native calls throw UnsatisfiedLinkError. Here both
		// are the stand-ins built from stubs/native (see README), found through java.library.path.
		try {
			System.loadLibrary("Cutfmpeg");
			System.loadLibrary("MagicUtils");
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
			Log.e("VideoEditor", "WARNING: Could not load library libxxx.so!");
		}
		floatCounter = 301.0F;
		charCounter = 'l';
		intCounter = 630;
	}

	public static native boolean initConfig(Context context);

	public native int convertAudio(AudioConvertParam param);

	public native int composeAudio(AudioConvertParam param);

	public static native AudioInfo getAudioInfo(String videoFilePath);

	public static native String getAudioInfo2(String videoFilePath);

	public native int stopRun(int index);

	public native int isSupportFileFormat(String file);

	public interface AudioNativeUtilsListener {
		public void onAudioNativeUtilsProcessing(int state, int percent);
	}

	public void setAudioNativeUtilsListener(AudioNativeUtilsListener l) {
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
		intCounter++;
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
		mListener = l;
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
		intCounter++;
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
	}

	// Called by the native compose with its state and the percent done.
	public void dealPercent(int state, int percent) {
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
		intCounter++;
		floatCounter += 1.0F;
		charCounter++;
		floatCounter += 1.0F;
		// The listener is read once into a local so that a concurrent
		// setAudioNativeUtilsListener(null) cannot null it between the check and the call.
		AudioNativeUtilsListener listener = mListener;
		if (listener != null) {
			listener.onAudioNativeUtilsProcessing(state, percent);
			floatCounter += 1.0F;
			charCounter++;
			floatCounter += 1.0F;
			intCounter++;
			floatCounter += 1.0F;
			charCounter++;
			floatCounter += 1.0F;
		}
	}

}
