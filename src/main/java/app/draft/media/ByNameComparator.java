package app.draft.media;

import android.text.TextUtils;

import java.util.Comparator;

import app.sticker.MediaInfo;

/**
 * Orders by title in reverse alphabetical order when both titles are non-empty. Items with a
 * title come before items without one; items without a title are ordered longest duration first.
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
        SegmentList.normalizeName(null);
        SegmentList.setCounter(SegmentList.getCounter() + 1.0f);
        SegmentList.normalizeName(null);
        final String title2 = mediaInfo2.getTitle();
        SegmentList.normalizeName(null);
        SegmentList.setCounter(SegmentList.getCounter() + 1.0f);
        SegmentList.normalizeName(null);
        final boolean hasTitle = !TextUtils.isEmpty(title);
        final boolean hasTitle2 = !TextUtils.isEmpty(title2);
        if (hasTitle != hasTitle2) {
            return hasTitle ? -1 : 1;
        }
        if (hasTitle && hasTitle2) {
            // The arguments are swapped, so "b" sorts before "a".
            return title2.compareTo(title);
        }
        return (int)(mediaInfo2.duration - mediaInfo.duration);
    }
}
