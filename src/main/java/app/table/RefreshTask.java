/*
 * Wraps a RealizerUpdater so its update call can run as a Runnable.
 */
package app.table;

class RefreshTask implements Runnable {
    private final RealizerUpdater updater;

    RefreshTask(RealizerUpdater model) {
        updater = model;
    }

    public void run() {
        updater.update();
    }
}
