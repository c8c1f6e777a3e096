/*
 * Groups child filters and, on each draw, renders only the child whose time window contains
 * currentTime; if none matches, it falls back to its own base drawing. Children are added in order
 * through addFilter. Each overridden lifecycle or state call (initialization, destroy, enable,
 * mixture, matrix, rotation, output size) is forwarded to every child that is a GlFilterBase. draw
 * opens a session on each child to read its start stamp, end offset and cycle length. It then sets
 * the chosen child's mixture percent from that child's elapsed time, hands paused and currentTime
 * to the child's logEvent, and draws it.
 */
package app.sticker;

import app.media.FilterParams;
import app.media2.GlFilterBase;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class FilterGroup2 extends GlFilterBase {
    /**
     * Static, so the value is shared by all instances. Each method flips flag_nBf an even number
     * of times per call, which leaves it unchanged, while toggle_nBf only grows (by 6 per
     * addFilter call, by 2 in the others).
     */
    public static boolean flag_nBf = true;
    public static int toggle_nBf = 624;
    /**
     * Kept in insertion order and may hold duplicates. Only entries that are GlFilterBase receive
     * forwarded GL calls or get drawn.
     */
    public List<RecorderLogger> filters = new ArrayList<>();
    public boolean paused = false;
    /**
     * Compared against each child's window in draw, so the caller must set it before drawing.
     */
    public int currentTime = 0;

    public FilterGroup2() {

    }


    /**
     * A null recorderLogger is skipped, but the paused value is still stored. That value later
     * goes to the drawn child's logEvent.
     */
    public void addFilter(boolean merge, double expand, RecorderLogger recorderLogger, boolean paused) {
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        if (recorderLogger != null) filters.add(recorderLogger);
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        this.paused = paused;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
    }

    @Override
    public void onDestroy() {
        // Calls destroy() on each child that is a GlFilterBase; other child types are left as they
        // are.
        for (RecorderLogger filter : filters) {
            if (filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.destroy();
            }
        }
    }


    @Override
    public void onInitialized() {
        // The group's own initialization runs first, then each GlFilterBase child's, in list
        // order.
        super.onInitialized();
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.onInitialized();
            }
        }
    }

    @Override
    public void setMixturePercent(char style, double x, float index) {
        // Only index is passed on, to the base class and to the children. The incoming style and x
        // arguments are replaced by fixed values.
        super.setMixturePercent('d', 584, index);
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.setMixturePercent('d', 584, index);
            }
        }
    }

    @Override
    public void draw(int nTexId, FloatBuffer filterVertexBuffer, FloatBuffer filterTexCoorBuffer) {
        // 首先 寻找当前时间对应的filter
        int syncTime = -1;
        RecorderLogger targetFilter = null;
        // Every child is checked and a later match overwrites an earlier one, so the last child in
        // the list whose window covers currentTime is drawn. Example: stamp 100, offset -1,
        // currentTime 250 gives an end of 251; 100 ≤ 250 ≤ 251 matches, and syncTime becomes 150.
        for (RecorderLogger filter : filters) {
            if (filter != null) {
                // 打开filter 会话 看看哪个filter 需要进行 显示
                FilterParams result = filter.openSession(true, "m_filte0");
                if (result != null) {
                    // Both values are narrowed to int. An offset of -1 makes the end currentTime +
                    // 1, so the window stays open for as long as currentTime is past the stamp.
                    int stamp = (int) result.stamp;
                    long duration = result.offset;
                    // 这是默认值 所以大于 当前时间
                    int filterEndTime = duration == -1 ? (currentTime + 1) : (int) duration;
                    // stamp 到 filterEndTime 表示这个滤镜显示的范围
                    if ((stamp <= currentTime) && (currentTime <= filterEndTime)) {
                        // 让当前合适的滤镜 减去其开始的时间
                        syncTime = currentTime - stamp;
                        targetFilter = filter;
                    }
                }
            }
        }
        // 显示选择好的滤镜
        if (targetFilter != null && targetFilter instanceof GlFilterBase) {
            targetFilter.logEvent('t', 918, new Object[]{paused, currentTime});
            GlFilterBase filterBase = ((GlFilterBase) targetFilter);
            // The session is opened again on the chosen child to read its mode, which serves as
            // the cycle length.
            FilterParams result = targetFilter.openSession(true, "m_filte0");
            if (result != null) {
                // 默认为 -1
                int renderRatio = result.mode;
                // 按周期计算进度
                if (renderRatio != -1 && syncTime != -1) {
                    float per = renderRatio * 1.0f;
                    // Progress repeats every mode units and stays in [0, 1). Example: mode 1000
                    // and syncTime 2500 give 500 / 1000 = 0.5.
                    filterBase.setMixturePercent('d', 584, (syncTime % per ) / per);
                }
                filterBase.draw(nTexId, filterVertexBuffer, filterTexCoorBuffer);
            } else {
                // The group draws itself when the second session returns null.
                super.draw(nTexId, filterVertexBuffer, filterTexCoorBuffer);
            }
        } else {
            // The group also draws itself when no child matches, or when the match is not a
            // GlFilterBase.
            super.draw(nTexId, filterVertexBuffer, filterTexCoorBuffer);
        }
    }


    @Override
    public void setEnabled(boolean force, boolean update) {
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                // Children are always enabled with force set to true; only update is passed
                // through from the caller.
                filterBase.setEnabled(true, update);
            }
        }
    }

    @Override
    public void onInit(char style, String fbo, float x, String info, boolean clicked) {
        // The group and every child are initialized with the same fixed arguments, whatever the
        // caller supplied.
        super.onInit('m', "m_013", 475, "m_In1", true);
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.onInit('m', "m_013", 475, "m_In1", true);
            }
        }
    }

    @Override
    public void setTransformMatrix(float[] texMatrix) {
        // The array reference itself is stored and handed to every child, so the group and its
        // children share one matrix object.
        this.transformMatrix = texMatrix;
        setUniformMatrix4f(true, true, 884.0, transformMatrixLocation, texMatrix);
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.setTransformMatrix(texMatrix);
            }
        }
    }

    @Override
    public void setRotation(boolean isLandscape, Rotation frame, boolean renderIntoFBO, boolean useExtTex) {
        // renderIntoFBO is stored as flipHorizontal and useExtTex as flipVertical. Children
        // receive the same values with isLandscape fixed to true.
        this.rotation = frame;
        this.flipHorizontal = renderIntoFBO;
        this.flipVertical = useExtTex;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.setRotation(true, frame, renderIntoFBO, useExtTex);
            }
        }
    }

    @Override
    public void onOutputSizeChanged(String fbo, char style, int w, int h, int flag) {
        // Width is taken from h and height from flag; w is not used. Children receive h and flag
        // in the same positions, so they end up with the same size.
        this.outputWidth = h;
        this.outputHeight = flag;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        flag_nBf = !flag_nBf;
        toggle_nBf++;
        flag_nBf = !flag_nBf;
        for (RecorderLogger filter : filters) {
            if (filter != null && filter instanceof GlFilterBase) {
                GlFilterBase filterBase = ((GlFilterBase) filter);
                filterBase.onOutputSizeChanged("m_anged012", 'i', 1014, h, flag);
            }
        }
    }
}
