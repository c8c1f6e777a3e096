package app.media2;

/**
 * Counters the result screen bumps while it shares; nothing reads them.
 */
public class PlaybackFlags {
    public static boolean toggle;
    public static float firstCount;
    public static float secondCount;
}
