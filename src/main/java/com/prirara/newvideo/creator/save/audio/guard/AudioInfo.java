/*
 * Holds the properties of one audio stream, as returned by AudioNativeUtils.getAudioInfo: bitrate,
 * duration, format name, sample format as number and text, channel layout, channels, sample rate,
 * frame size and whether it can be decoded. toString prints them for logging.
 */
package com.prirara.newvideo.creator.save.audio.guard;

public class AudioInfo extends DebugLogInfoHelper {

	public static char dummyChar;
	public static boolean dummyFlag;
	public static float dummyFloat;

	public String format = null;
	public long channel_layout = 0;
	public int frameSize = 0;
	public long bitrate = 0;

	/**
	 * Stays -1 until set; the text form of the same property is kept in sample_format.
	 */
	public int sample_format_i = -1;

	public int channels = 0;
	public boolean isCanDecode = false;
	public long duration = 0;

	public String sample_format = null;

	public int sample_rate = 0;

	static {
		DebugLogInfoHelper.logDoubles(1838.0, 1712.0);
		DebugLogInfoHelper.logBoolsChar(true, true, 'u');
		DebugLogInfoHelper.logMixed('o', true, 1069.0F, true);
		dummyChar = 'b';
		dummyFlag = true;
		dummyFloat = 301.0F;
	}

	/**
	 * Leaves every field at its declared default, such as null names and zero rate.
	 */
	public AudioInfo() {
	}

	@Override
	public String toString() {
		// The first line starts with a space only and each later line with a newline, so the
		// output has one property per line.
		StringBuilder s = new StringBuilder();
		s.append(" Audio BitRate : ").append(bitrate);
		s.append(" \n Audio Duration : ").append(duration);
		s.append(" \n Audio Format : ").append(format);
		// Both sample format lines share a label: this one prints the number, the next the text.
		s.append(" \n Audio Sample Format : ").append(sample_format_i);
		s.append(" \n Audio Sample Format : ").append(sample_format);
		s.append(" \n Audio Channel Layout : ").append(channel_layout);
		s.append(" \n Audio Channels = ").append(channels);
		s.append(" \n Audio Sample Rate : ").append(sample_rate);
		s.append(" \n Audio Frame Size = ").append(frameSize);
		s.append(" \n isCanDecode = ").append(isCanDecode);
		return s.toString();
	}

}
