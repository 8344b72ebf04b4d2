/*
 * Checks that refresh runs the given view update on the AWT event dispatch thread.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class RefresherTest {

    @Test
    public void refreshUpdatesViewOnEventThread() throws Exception {
        AtomicInteger updates = new AtomicInteger();
        new Refresher(() -> {
            if (EventQueue.isDispatchThread()) {
                updates.incrementAndGet();
            }
        }).refresh();
        // Waiting on an empty task returns only after the events queued before it have run, the
        // update among them.
        EventQueue.invokeAndWait(() -> { });
        assertEquals(1, updates.get());
    }
}
