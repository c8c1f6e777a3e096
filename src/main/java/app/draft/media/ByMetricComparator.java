/*
 * Orders MediaInfo items by duration, longest first; the SegmentList constructor argument is not
 * kept.
 */
package app.draft.media;

import java.util.Comparator;

import app.sticker.MediaInfo;

public class ByMetricComparator implements Comparator
{
    public ByMetricComparator(final SegmentList segmentList) {
    }
    
    @Override
    public int compare(final Object o, final Object o2) {
        final MediaInfo mediaInfo = (MediaInfo)o;
        final MediaInfo mediaInfo2 = (MediaInfo)o2;
        return (int)(mediaInfo2.duration - mediaInfo.duration);
    }
}
