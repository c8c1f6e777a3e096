/*
 * On top of LabelBitmapLoader, holds layout values (frame index, start offset, tilt, unit size,
 * width hint, x offset and a label) set one at a time by setters that store a single argument
 * each. Apart from the constructor, every method, tick included, also adds to three static fields
 * shared by all instances, no matter which instance is called. caption has no writer here.
 */
package app.sticker;

import app.media2.LabelBitmapLoader;

public class TimingState extends LabelBitmapLoader {
    /**
     * Each of the eight methods adds 8 to scale, 4 to counter and 2 to ratio per call; for
     * example, one call from the start values leaves 531, 418 and 303.
     */
    public static float scale = 523.0F;
    public static int counter = 414;
    public static float ratio = 301.0F;

    /**
     * Written only by the matching setter below; label3 is written by setLabel.
     */
    public int frameIndex;
    public int startOffset;
    public int tilt;
    public int unitSize;
    public String label3;
    public int widthHint;
    public int xOffset;
    public String caption;

    public TimingState() {
    }

    /**
     * Changes only the static fields; none of its arguments are read and no instance field
     * changes.
     */
    public void tick(double deltaTime, char mode, double delta, String flag) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setFrameIndex(float duration, int index) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // duration is not read; only index is stored.
        this.frameIndex = index;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setStartOffset(char unit, boolean stretch, char position, double time, double tolerance, int offset) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only offset is stored; unit, stretch, position, time and tolerance are not read.
        this.startOffset = offset;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setWidthHint(char unit, double aspectRatio, double diagonal, int width) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only width is stored; the other arguments are not read.
        this.widthHint = width;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setXOffset(String content, boolean fill, int x) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only x is stored; content and fill are not read.
        this.xOffset = x;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setTilt(double pivotX, float pivotY, int tiltDegrees) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only tiltDegrees is stored; the pivot arguments are not read.
        this.tilt = tiltDegrees;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setUnitSize(String label, float alpha, int size) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only size is stored; label and alpha are not read.
        this.unitSize = size;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

    public void setLabel(boolean highlight, String label) {
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        // Only label is stored; highlight is not read.
        this.label3 = label;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
        ratio += 1.0F;
        scale += 1.0F;
        counter++;
        scale += 1.0F;
    }

}
