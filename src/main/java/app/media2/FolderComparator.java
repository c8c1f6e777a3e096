/*
 * Orders SegmentList folders by path. A folder whose path equals "ScreenRecoder", ignoring case,
 * comes before the others. The rest are ordered by a case-sensitive comparison of their paths, and
 * titles are not consulted.
 */
package app.media2;

import app.draft.media.SegmentList;

import java.util.Comparator;

public class FolderComparator implements Comparator {

    public FolderComparator(FolderManager manager){
    }

    // The screen recorder folder always sorts first, the rest by name
    @Override
    public int compare(Object first, Object second){
        SegmentList firstList = (SegmentList)first;
        SegmentList secondList = (SegmentList)second;
        String firstPath = firstList.path;
        String recorderName = "ScreenRecoder";

        int result;
        if(firstPath.equalsIgnoreCase(recorderName)) {
            result = -1;
        } else {
            boolean secondIsRecorder = secondList.path.equalsIgnoreCase(recorderName);
            if(secondIsRecorder) {
                result = 1;
            } else {
                String firstName = firstList.path;
                String secondName = secondList.path;
                // String.compareTo compares UTF-16 code units, so uppercase sorts before
                // lowercase: "Zoo" precedes "apps" because 'Z' (90) is less than 'a' (97).
                result = firstName.compareTo(secondName);
            }
        }

        return result;
    }
}
