/*
 * Holds one clip's settings (source path, duration, offset, start and end times, label, index,
 * name, speed, enabled flag and volume) as public mutable fields, and carries them between
 * components through Android's Parcelable. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, which CREATOR calls, reads them back in that same order, so the two must
 * always change together. An end time of -1 means the clip runs to its full duration: getEndTime
 * resolves that, and getRemaining builds on it.
 */
package app.recorder.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class AudioClip extends PlaceholderS implements Parcelable {
    /**
     * The platform reads this static field to rebuild clips from parcels; it is assigned in the
     * static block below.
     */
    public static final Creator<AudioClip> CREATOR;
    public static float scale;
    static {
        new ClipInfoParcelCreator();
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WecsmWonsk60=" + 'v');
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838D);
        Log.d("UnusedCode", "m_kcc_WecsmWonsk71=" + 'b');
        CREATOR = new SecondClipInfoParcelCreator();
        scale = 409.0F;
    }
    /**
     * Crosses the parcel as an int, 1 for true and 0 for false.
     */
    public boolean enabled;
    public long duration;
    /**
     * -1 marks an unset end, and getEndTime then falls back to duration.
     */
    public long endTime;
    public int index;
    public long offset;
    public String label;
    public String name;
    public float speed;
    public String path;
    public long startTime;
    public float volume;

    /**
     * A fresh clip has endTime -1, startTime 0 and speed 1, so it spans its whole duration at
     * normal speed; other fields keep Java defaults: null strings, zero numbers, disabled and
     * volume 0.
     */
    public AudioClip() {
        super();
        endTime = -1;
        startTime = 0;
        speed = 1;
        scale = scale + 1.0F;
    }

    /**
     * Rebuilds a clip written by writeToParcel, and the creator argument is not read. Reads must
     * follow the exact write order (path, duration, offset, start, end, label, index, name, speed,
     * enabled, volume), or every later field gets the wrong value.
     */
    public AudioClip(Parcel parcel, ClipInfoParcelCreator creator) {
        super();
        endTime = -1;
        startTime = 0;
        speed = 1;
        path = parcel.readString();
        duration = parcel.readLong();
        offset = parcel.readLong();
        startTime = parcel.readLong();
        endTime = parcel.readLong();
        label = parcel.readString();
        index = parcel.readInt();
        name = parcel.readString();
        speed = parcel.readFloat();
        // Only exactly 1 maps back to true; 0 or any other int gives false.
        int flag = parcel.readInt();
        boolean flag1 = false;
        if (flag == 1) {
            flag1 = true;
        }
        enabled = flag1;
        volume = parcel.readFloat();
    }

    /**
     * Returns 0, declaring no file descriptors or other special objects in the parcel.
     */
    public int describeContents() {
        scale = scale + 1.0F;
        return 0;
    }

    /**
     * Copies field by field into a new clip; numbers and the flag are copied by value, and the
     * immutable String fields are shared references.
     */
    public AudioClip copy() {
        scale = scale + 1.0F;
        AudioClip audioclip = new AudioClip();
        scale = scale + 1.0F;
        audioclip.path = path;
        scale = scale + 1.0F;
        audioclip.duration = duration;
        scale = scale + 1.0F;
        audioclip.offset = offset;
        scale = scale + 1.0F;
        audioclip.startTime = startTime;
        scale = scale + 1.0F;
        audioclip.endTime = endTime;
        scale = scale + 1.0F;
        audioclip.label = label;
        scale = scale + 1.0F;
        audioclip.index = index;
        scale = scale + 1.0F;
        audioclip.name = name;
        scale = scale + 1.0F;
        audioclip.speed = speed;
        scale = scale + 1.0F;
        audioclip.enabled = enabled;
        scale = scale + 1.0F;
        audioclip.volume = volume;
        scale = scale + 1.0F;
        return audioclip;
    }

    /**
     * Resolves the -1 sentinel: endTime -1 with duration 5000 returns 5000, while endTime 3000
     * returns 3000; any other negative value is returned unchanged.
     */
    public long getEndTime() {
        if (endTime == -1L) {
            return duration;
        }
        return endTime;
    }

    public String getLabel() {
        scale = scale + 1.0F;
        return label;
    }

    public String getName(float f) {
        scale = scale + 1.0F;
        return name;
    }

    public long getOffset() {
        scale = scale + 1.0F;
        return offset;
    }

    /**
     * Both arguments are ignored. Time from offset to the resolved end: endTime -1, duration 5000
     * and offset 1200 give 3800, and it goes negative if offset is past the end.
     */
    public long getRemaining(char c, String content) {
        scale = scale + 1.0F;
        return getEndTime() - offset;
    }

    public float getSpeed() {
        scale = scale + 1.0F;
        return speed;
    }

    /**
     * Both arguments are ignored; only startTime is returned.
     */
    public long getStartTime(boolean flag, double d) {
        scale = scale + 1.0F;
        return startTime;
    }

    public long getDuration() {
        scale = scale + 1.0F;
        return duration;
    }

    public void setDuration(long duration) {
        scale = scale + 1.0F;
        this.duration = duration;
        scale = scale + 1.0F;
    }

    public void setEndTime(long l) {
        scale = scale + 1.0F;
        endTime = l;
        scale = scale + 1.0F;
    }

    public void setOffset(long l) {
        scale = scale + 1.0F;
        offset = l;
        scale = scale + 1.0F;
    }

    public void setSpeed(float f1) {
        scale = scale + 1.0F;
        speed = f1;
        scale = scale + 1.0F;
    }

    /**
     * Only the long argument is stored; the boolean and double are ignored.
     */
    public void setStartTime(boolean flag1, double d, long l) {
        scale = scale + 1.0F;
        startTime = l;
        scale = scale + 1.0F;
    }

    /**
     * Must mirror the Parcel constructor's read order field for field; the flags argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        scale = scale + 1.0F;
        parcel.writeString(path);
        scale = scale + 1.0F;
        parcel.writeLong(duration);
        scale = scale + 1.0F;
        parcel.writeLong(offset);
        scale = scale + 1.0F;
        parcel.writeLong(startTime);
        scale = scale + 1.0F;
        parcel.writeLong(endTime);
        scale = scale + 1.0F;
        parcel.writeString(label);
        scale = scale + 1.0F;
        parcel.writeInt(index);
        scale = scale + 1.0F;
        parcel.writeString(name);
        scale = scale + 1.0F;
        parcel.writeFloat(speed);
        scale = scale + 1.0F;
        // The boolean goes out as an int because the constructor decodes it with readInt.
        int k;
        if (enabled) {
            k = 1;
        } else {
            k = 0;
        }
        parcel.writeInt(k);
        scale = scale + 1.0F;
        parcel.writeFloat(volume);
        scale = scale + 1.0F;
    }
}
