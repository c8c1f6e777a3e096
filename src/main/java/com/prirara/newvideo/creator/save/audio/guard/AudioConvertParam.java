/*
 * Carries input and output file names, sample formats, channels and rates, a cut window in
 * milliseconds and an optional list of compose items; AudioNativeUtils passes it to its native
 * convert and compose calls. getSampleFormat turns Android PCM encodings into small codes and
 * counts its calls.
 */
package com.prirara.newvideo.creator.save.audio.guard;

import android.media.AudioFormat;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioConvertParam extends DebugLogConvertHelper implements Serializable {

	/**
	 * Static, so one count is shared by all instances and is not serialized; class initialization
	 * starts it at 618.
	 */
	public static int sampleFormatCalls;

	public String inputFileName;
	public String outputFileName;

	public int inputSampleFmt = -1;
	public int inputChannels = 2;

	public int outputSampleFmt = -1;
	public int outputChannels = 2;

	public int outputSampleRate = 44100;
	public int inputSampleRate = 44100;

	public boolean isCut = false;

	public int durationMs = 1;
	public int startMiSec = 0;
	public int endMiSec = 0;

	public ArrayList<AudioComposeItem> audioList;

	static {
		DebugLogConvertHelper.logFloat(4063.0F);
		DebugLogConvertHelper.logIntChar(2238, 'l');
		DebugLogConvertHelper.logCharStringInt('b', "m_mvkcc_KensyMy1", 1458);
		sampleFormatCalls = 618;
	}

	/**
	 * Example: ENCODING_PCM_16BIT gives 2 and ENCODING_PCM_FLOAT gives 3; any other encoding gives
	 * -1.
	 */
	public int getSampleFormat(int sample_format) {
		sampleFormatCalls++;
		if (sample_format == AudioFormat.ENCODING_PCM_16BIT) {
			return 2;
		}

		if (sample_format == AudioFormat.ENCODING_PCM_8BIT) {
			return 1;
		}
		if (sample_format == AudioFormat.ENCODING_PCM_FLOAT) {
			return 3;
		}
		return -1;
	}

}
