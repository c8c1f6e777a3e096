package app.draft.media;

import android.text.TextUtils;

import java.util.Comparator;

import app.sticker.MediaInfo;

/**
 * Orders by title in reverse alphabetical order when both titles are non-empty. Otherwise it
 * orders longest duration first.
 */
public class ByNameComparator implements Comparator
{
    public ByNameComparator(final SegmentList segmentList) {
    }
    
    @Override
    public int compare(final Object o, final Object o2) {
        final MediaInfo mediaInfo = (MediaInfo)o;
        final MediaInfo mediaInfo2 = (MediaInfo)o2;
        final String title = mediaInfo.getTitle();
        SegmentList.normalizeName((String)null);
        SegmentList.setCounter(SegmentList.getCounter() + 1.0f);
        SegmentList.normalizeName((String)null);
        final String title2 = mediaInfo2.getTitle();
        SegmentList.normalizeName((String)null);
        SegmentList.setCounter(SegmentList.getCounter() + 1.0f);
        SegmentList.normalizeName((String)null);
        if (!TextUtils.isEmpty((CharSequence)title) && !TextUtils.isEmpty((CharSequence)title2)) {
            // The arguments are swapped, so "b" sorts before "a".
            return title2.compareTo(title);
        }
        return (int)(mediaInfo2.duration - mediaInfo.duration);
    }
}
