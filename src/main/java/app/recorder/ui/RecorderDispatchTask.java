package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

public class RecorderDispatchTask implements Runnable {
    public final VideoEditorActivity recorder;

    public final CropState config;

    public RecorderDispatchTask(VideoEditorActivity recorder, CropState config) {
        this.recorder = recorder;
        // Runs the removal on whatever thread posts this task. The crop state is captured when the
        // task is built.
        this.config = config;
    }

    @Override
    public void run() {
        // The char and boolean arguments are passed through unchanged.
        VideoEditorActivity.getPlaylistPlayer(recorder).removeMedia('s',true,true,config);
    }
}
