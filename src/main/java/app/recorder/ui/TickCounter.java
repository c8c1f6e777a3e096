package app.recorder.ui;

/**
 * Counters the home's permission flow bumps; their values are never read.
 */
public class TickCounter {
    public static int ticks;
    public static double ticksD;
}
