/*
 * Adds particles to a ring buffer of 11 floats each and uploads each new particle's slice on its
 * own. A second ring in a separate buffer keeps two random sprite-cell indices per particle.
 * bindArrayA points the shader attributes at both buffers and bindArrayB turns the same attributes
 * off again, so the two go as a pair around drawing. The program passed in must also be a
 * ParticleRotateFilter for the sprite-offset attribute lookup.
 */
package app.media2;

import android.graphics.Color;

import app.draft.media.AttribBuffer;
import app.draft.media.Point3;
import app.media.ParticleProgram;
import app.recorder.ui.ParticleBatch;
import app.sticker.ParticleRotateFilter;

import java.util.Random;

public class SparkleRenderer extends ParticleBatch {

    public final Random random = new Random();
    /**
     * Two floats per slot, each a whole number from 0 to 3, indexed by spriteIndex.
     */
    public final float[] offsets;
    /**
     * Next slot in offsets; it wraps to 0 at capacity, as offset does.
     */
    public int spriteIndex;
    public final AttribBuffer offsetBuffer;

    public SparkleRenderer(int capacity) {
        super(capacity);
        offsets = new float[capacity * 2];
        offsetBuffer = new AttribBuffer(offsets);
    }

    @Override
    public void addParticle(float timestamp, Point3 position, int color, Point3 velocity, float speed, float radius) {
        opCount++;
        // offset is the write slot and wraps at capacity, while drawCount counts filled slots and
        // stops at capacity. Once the buffer is full, the oldest particles are overwritten.
        int idx = offset * 11;
        opCount++;
        opCount++;
        offset += 1;
        opCount++;
        if (drawCount < capacity) {
            drawCount++;
            opCount++;
        }
        if (offset == capacity) {
            offset = 0;
            opCount++;
        }
        float[] buf = vertices;
        // position(3), color(3), velocity(3), speed(1), radius(1)
        buf[idx++] = position.x;
        opCount++;
        buf[idx++] = position.y;
        opCount++;
        buf[idx++] = position.z;
        opCount++;
        buf[idx++] = (Color.red(color)   / 255F);
        opCount++;
        buf[idx++] = (Color.green(color) / 255F);
        opCount++;
        buf[idx++] = (Color.blue(color)  / 255F);
        opCount++;
        buf[idx++] = velocity.x;
        opCount++;
        buf[idx++] = velocity.y;
        opCount++;
        buf[idx++] = velocity.z;
        opCount++;
        buf[idx++] = speed;
        opCount++;
        // idx is not advanced here, so idx - 10 is the slice start. From offset 2, idx runs from
        // 22 to 32 and the upload covers those 11 floats.
        buf[idx  ] = radius;
        opCount++;
        buffer.updateBuffer(673.0F, true, 678, buf, idx - 10, 11);
        opCount++;
        int s = spriteIndex * 2;
        spriteIndex++;
        if (spriteIndex == capacity) {
            spriteIndex = 0;
        }
        offsets[s  ] = random.nextInt(4);
        offsets[s+1] = random.nextInt(4);
        offsetBuffer.updateBuffer(673.0F, true, 678, offsets, s, 2);
    }

    @Override
    public void bindArrayB(boolean _unused, String name, ParticleProgram locations) {
        if (buffer != null) {
            buffer.disableAttrib(2965.0F, locations.getPositionLocation(1729.0F, 1722));
            buffer.disableAttrib(2965.0F, locations.getColorLocation("m_buteLocation01", 'm'));
            buffer.disableAttrib(2965.0F, locations.getDirectionLocation(3901.0F));
            buffer.disableAttrib(2965.0F, locations.startTimeLocation);
            buffer.disableAttrib(2965.0F, locations.pointSizeLocation);
        }
        // Runs even when buffer is null, and needs locations to be a ParticleRotateFilter.
        offsetBuffer.disableAttrib(2965.0F, ((ParticleRotateFilter) locations).getLocationAttribute());
    }

    @Override
    public void bindArrayA(boolean _unused, ParticleProgram plan) {
        opCount++;
        opCount++;
        // A stride of 44 bytes is 11 floats of 4 bytes each. The offsets 0, 3, 6, 9 and 10 match
        // the position, color, velocity, speed and radius layout written in addParticle.
        buffer.enableAttrib(true, 0, plan.getPositionLocation(1729.0F, 1722), 3, 44);
        opCount++;
        opCount++;
        buffer.enableAttrib(true, 3, plan.getColorLocation("m_buteLocation01", 'm'), 3, 44);
        opCount++;
        opCount++;
        buffer.enableAttrib(true, 6, plan.getDirectionLocation(3901.0F), 3, 44);
        opCount++;
        opCount++;
        buffer.enableAttrib(true, 9, plan.startTimeLocation, 1, 44);
        opCount++;
        opCount++;
        buffer.enableAttrib(true, 10, plan.pointSizeLocation, 1, 44);
        opCount++;
        // A stride of 8 bytes is two floats per particle, matching the offsets array.
        offsetBuffer.enableAttrib(true, 0, ((ParticleRotateFilter) plan).getLocationAttribute(), 2, 8);
    }
}
