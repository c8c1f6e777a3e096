/*
 * Runs the recorder's message-driven state machine on the handler's thread. Each message code
 * starts one step on the VideoRecorder, and many steps queue the next code through
 * recorder.handler. Codes 276, 279 and 280 share nextState and the initialized flag under
 * handlerLock, so that audio feeding with 281 starts only after both sides have happened.
 */
package app.sticker;

import android.os.Handler;
import android.os.Message;

public class RecorderMessageHandler extends Handler {
    public final VideoRecorder recorder;

    public RecorderMessageHandler(VideoRecorder videoRecorder) {
        this.recorder = videoRecorder;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Once the recorder is not running, every code becomes the stop path 277, so even a
        // pending 289 reports a stop instead of a finish.
        if (!VideoRecorder.isRunning(this.recorder)) {
            what = 277;
        }
        switch (what) {
            case 272:
                VideoRecorder.runSetupEncoders(this.recorder, 1070.0d, 1069.0f);
                return;
            case 273:
                // Codes 273 to 276 act only while the initialized flag is false.
                if (!VideoRecorder.isHandlerInitialized(this.recorder)) {
                    VideoRecorder.openNextClip(this.recorder, 1699.0f);
                    return;
                }
                return;
            case 274:
                if (!VideoRecorder.isHandlerInitialized(this.recorder)) {
                    VideoRecorder.runRequestStart(this.recorder, 1052.0d, 's');
                    return;
                }
                return;
            case 275:
                if (!VideoRecorder.isHandlerInitialized(this.recorder)) {
                    VideoRecorder.runDrainVideoDecoder(this.recorder, true, 540, true, 565.0f, 552);
                    return;
                }
                return;
            case 276:
                if (VideoRecorder.isHandlerInitialized(this.recorder)) {
                    return;
                }
                // Without an audio format or an audio encoder, the recording goes straight to the
                // finish path 289.
                if (VideoRecorder.getAudioFormat(this.recorder) == null || VideoRecorder.getAudioEncoder(this.recorder) == null) {
                    this.recorder.handler.sendEmptyMessage(289);
                    return;
                }
                this.recorder.emptyOutputCount = 0;
                VideoRecorder.runDrainEncoder(this.recorder, true, true);
                int _stage;
                // Reading nextState and setting the flag in one locked block pairs with 279 and
                // 280. Whichever side runs second sees the other's change and sends 281, so a
                // single 279 or 280 leads to exactly one start.
                synchronized (this.recorder.handlerLock) {
                    _stage = this.recorder.nextState;
                    VideoRecorder.setHandlerInitialized(this.recorder, true);
                }
                if (_stage > 0) {
                    VideoRecorder.setHandlerInitialized(this.recorder, true);
                    this.recorder.handler.sendEmptyMessage(281);
                    return;
                }
                return;
            case 277:
                this.recorder.releaseOnFailure();
                if (VideoRecorder.getCallback(this.recorder) != null) {
                    VideoRecorder.getCallback(this.recorder).onMyRecorderProcessStoped();
                    return;
                }
                return;
            case 278:
                VideoRecorder.startAudioMix(this.recorder, 865.0f, 872.0d);
                return;
            case 279:
                synchronized (this.recorder.handlerLock) {
                    this.recorder.nextState = 2;
                    if (VideoRecorder.isHandlerInitialized(this.recorder)) {
                        this.recorder.handler.sendEmptyMessage(281);
                    }
                }
                return;
            case 280:
                synchronized (this.recorder.handlerLock) {
                    this.recorder.nextState = 1;
                    if (VideoRecorder.isHandlerInitialized(this.recorder)) {
                        this.recorder.handler.sendEmptyMessage(281);
                    }
                }
                return;
            case 281:
                VideoRecorder.runFeedAudio(this.recorder, 'c', 1268.0d);
                return;
            case 288:
                this.recorder.handler.sendEmptyMessage(289);
                return;
            case 289:
                this.recorder.releaseOnFailure();
                if (VideoRecorder.getCallback(this.recorder) != null) {
                    VideoRecorder.getCallback(this.recorder).onMyRecorderProcessFinish();
                    return;
                }
                return;
            case 291:
                // Only a clip index below 1 can go on. When both output sides are above 10, index
                // 0 becomes -1, everything is released and setup restarts with 272; any other case
                // stops through 277.
                if (VideoRecorder.getClipIndex(this.recorder) < 1) {
                    VideoRecorder.runComputeOutputSize(this.recorder, "m_dthHeight1", 'g');
                    if (this.recorder.outputWidth > 10 && this.recorder.outputHeight > 10) {
                        if (VideoRecorder.getClipIndex(this.recorder) == 0) {
                            VideoRecorder.setClipIndex(this.recorder, -1);
                        }
                        VideoRecorder.runReleaseAll(this.recorder, 780, 834, 888);
                        this.recorder.handler.sendEmptyMessage(272);
                        return;
                    }
                }
                this.recorder.handler.sendEmptyMessage(277);
                return;
            // Unknown codes are ignored.
            default:
                return;
        }
    }
}
