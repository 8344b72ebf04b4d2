/*
 * Resolves one task key through the owner's resolver and passes the result to the owner's
 * listener. The semaphore is taken down in the constructor, so in checking mode run blocks in
 * waitFor until signal raises it. Failures from prepare, resolve or the listener are caught and
 * only logged at debug level.
 */
package com.intellij.task.worker;

import com.intellij.ide.support.Marker;
import com.intellij.ide.support.state.Switches;
import com.intellij.openapi.util.Pair;
import com.intellij.taskkeys.TaskKey;
import com.intellij.taskresults.TaskResult;
import com.intellij.util.concurrency.Semaphore;

class TaskRunnable implements Runnable {

  private final Semaphore semaphore;

  private final TaskKey taskKey;

  private final TaskWorker owner;

  TaskRunnable(final TaskWorker owner, final TaskKey key) {
    final boolean active = Switches.isActive();
    this.owner = owner;
    this.semaphore = new Semaphore();
    this.taskKey = key;
    // Starts down so that the first waitFor in run blocks until signal is called.
    this.semaphore.down();
    if (Marker.current() != null) {
      Switches.setMode(!active);
    }
  }

  public void signal() {
    this.semaphore.up();
  }

  // Waits for the latest request and forwards the value only if that request is for this task's key.
  @Override
  public void run() {
    final boolean checking = Switches.isChecking();
    try {
      this.owner.prepare();
      final TaskResult value = this.owner.resolver.resolve(this.taskKey);
      try {
        Object current = value;
        if (checking) {
          if (value == null) {
            return;
          }
          this.semaphore.waitFor();
          current = this.owner.latestRequest.get();
        }
        final Pair resultPair = (Pair) current;
        if (resultPair == null) {
          return;
        }
        if (checking) {
          if (!this.taskKey.equals(resultPair.first)) {
            return;
          }
        }
        this.owner.listener.onResult(value);
      }
      catch (Throwable ex) {
        // In checking mode a failure is logged only when debug is enabled. Otherwise debug is
        // called every time.
        if (!checking || TaskWorker.LOG.isDebugEnabled()) {
          TaskWorker.LOG.debug(ex);
        }
      }
    }
    catch (Throwable ex) {
      if (!checking || TaskWorker.LOG.isDebugEnabled()) {
        TaskWorker.LOG.debug(ex);
      }
    }
  }
}
