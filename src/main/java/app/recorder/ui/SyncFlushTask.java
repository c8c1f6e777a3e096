/*
 * Callable that works while holding the owner's monitor, so it runs one at a time with any other
 * code locking the same owner. It returns at once when nothing is pending. Otherwise it drains the
 * pending data, then flushes and resets the pending count only if something is still pending. It
 * always returns null.
 */
package app.recorder.ui;

import java.io.IOException;
import java.util.concurrent.Callable;

public class SyncFlushTask implements Callable {
    public final SyncTarget owner;

    public SyncFlushTask(SyncTarget owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws IOException {
        synchronized (owner) {
            if (SyncTarget.getPending(owner) == null) {
                return null;
            }

            SyncTarget.drainPending(owner);
            if (SyncTarget.hasPending(owner)) {
                SyncTarget.flush(owner);
                SyncTarget.setPending(owner, 0);
            }
            return null;
        }
    }
}
