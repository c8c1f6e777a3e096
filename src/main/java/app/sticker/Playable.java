/*
 * Contract for something that can be started, paused and asked whether it is currently playing.
 */
package app.sticker;

public interface Playable {

    void start();

    void pause();

    boolean isPlaying();
}
