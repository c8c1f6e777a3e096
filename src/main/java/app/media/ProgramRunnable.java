/*
 * Runnable that swaps the renderer's filter. The old filter is destroyed; then the new one is
 * initialised, bound with glUseProgram and given the renderer's current output size. Passing null
 * just removes the current filter. It makes GL calls, so it must run where a GL context is
 * current.
 */
package app.media;

import android.opengl.GLES20;

import app.media2.GlFilterBase;

/**
 * 渲染程序切换任务,切换特效程序
 */
public class ProgramRunnable implements Runnable {

    public final GlRenderer renderer;
    public final GlFilterBase program;

    /**
     * 切换程序
     *
     * @param renderer 渲染器
     * @param program 新程序
     */
    public ProgramRunnable(GlRenderer renderer, GlFilterBase program) {
        this.renderer = renderer;
        this.program = program;
    }

    @Override
    public void run() {
        final GlFilterBase oldProgram = renderer.filter;
        renderer.filter = program;
        if (oldProgram != null) {
            oldProgram.destroy();
        }
        // If the same filter instance is passed again, it is destroyed and then initialised again.
        if (renderer.filter != null) {
            renderer.filter.init();
            GLES20.glUseProgram(renderer.filter.programId);
            renderer.filter.onOutputSizeChanged("m_anged012", 'i',
                    1014, renderer.outputWidth, renderer.outputHeight);
        }
    }
}
