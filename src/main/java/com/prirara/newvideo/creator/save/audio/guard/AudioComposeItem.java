/*
 * Holds the settings for one audio input: file names, sample rate, channels and format, volume,
 * timings in milliseconds and a repeat flag; copy gives an independent item with the same values.
 */
package com.prirara.newvideo.creator.save.audio.guard;

public class AudioComposeItem extends DebugLogComposeHelper {

	public String fileName = null;
	public String wavFileName = null;

	public int sampleRate = 44100;
	public int sampleChannels = 2;
	public int sampleFormat = 2;

	public float audioVolume = 1.0f;
	public int mAudioDurationMs = -1;
	public int mCutStartMs = 0;
	public int mCutEndMs = -1;
	public int composeStartMs = 0;

	public boolean isRepeat = false;

	static {
		DebugLogComposeHelper.logParams(1196.0, 1200, 1188, "m_zycoSdow53");
		DebugLogComposeHelper.logDouble(3998.0);
	}

	/**
	 * Copies all eleven fields one by one; the two names share String references, which cannot
	 * change.
	 */
	public AudioComposeItem copy() {
		AudioComposeItem item = new AudioComposeItem();
		item.fileName = fileName;
		item.wavFileName = wavFileName;
		item.composeStartMs = composeStartMs;
		item.audioVolume = audioVolume;
		item.mCutStartMs = mCutStartMs;
		item.mCutEndMs = mCutEndMs;
		item.mAudioDurationMs = mAudioDurationMs;
		item.sampleRate = sampleRate;
		item.sampleChannels = sampleChannels;
		item.sampleFormat = sampleFormat;
		item.isRepeat = isRepeat;
		return item;
	}

}
