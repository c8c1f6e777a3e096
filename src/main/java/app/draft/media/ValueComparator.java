/*
 * Orders timeline layers by increasing getX(); layers with equal x compare as 0, so a stable sort
 * keeps their existing order.
 */
package app.draft.media;

import app.sticker.TimedLayer;

import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

import java.util.Comparator;

public class ValueComparator implements Comparator
{

    public ValueComparator(MultiRowTrackView timeline)
    {
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        // Both arguments must be TimedLayer instances; anything else throws ClassCastException
        // here.
        TimedLayer arg0 = (TimedLayer) o1;
        TimedLayer arg1 = (TimedLayer) o2;

        if (arg0.getX() < arg1.getX())
        {
            return -1;
        }
        else if (arg0.getX() > arg1.getX())
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }
}
