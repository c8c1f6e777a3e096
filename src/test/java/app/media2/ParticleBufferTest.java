package app.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.draft.media.Point3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The particle ring buffers the SnowFlake and Music effects draw from. */
@RunWith(RobolectricTestRunner.class)
public class ParticleBufferTest {

    @Test
    public void sparkleRingOverwritesTheOldestParticleOnceFull() {
        SparkleRenderer ring = new SparkleRenderer(2);
        Point3 still = new Point3(0, 0, 0);
        ring.addParticle(0, new Point3(1, 1, 1), Color.RED, still, 0.1F, 10);
        ring.addParticle(0, new Point3(2, 2, 2), Color.GREEN, still, 0.2F, 20);
        ring.addParticle(0, new Point3(3, 4, 5), Color.BLUE, new Point3(6, 7, 8), 0.3F, 30);

        assertEquals(2, ring.drawCount);
        assertEquals(1, ring.offset);
        // Slot 0 now holds the third particle: position, colour, velocity, speed, radius.
        float[] expected = {3, 4, 5, 0, 0, 1, 6, 7, 8, 0.3F, 30};
        for (int i = 0; i < 11; i++) {
            assertEquals(expected[i], ring.buffer.buffer.get(i), 1e-6);
        }
        assertEquals(2.0F, ring.buffer.buffer.get(11), 1e-6);
    }

    @Test
    public void gridBufferWrapsItsWriteSlotAndCountsFilledSlots() {
        ParticleEmitter grid = new ParticleEmitter(3);
        grid.lastDrawX = 1200;

        grid.drawFrame('a', 840, 4, 2.5F, 2);

        assertEquals(1, grid.count);
        assertEquals(3, grid.cursor);
        for (int slot = 0; slot < 3; slot++) {
            int base = slot * 8;
            // Speed 12.5 to 27.5 is doubled at a width of 1200; lifetime is the time passed in.
            float speed = grid.array.buffer.get(base + 1);
            assertTrue(speed >= 25 && speed < 55);
            assertEquals(2.5F, grid.array.buffer.get(base + 4), 1e-6);
        }
    }
}
