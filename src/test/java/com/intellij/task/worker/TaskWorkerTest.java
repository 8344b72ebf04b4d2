/*
 * Tests that the worker passes each resolved result to its listener and drops null results. It
 * also checks that a resolver exception is written to System.err under the debug property instead
 * of being thrown. The worker runs tasks on the calling thread, so results are in place when
 * request returns.
 */
package com.intellij.task.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.intellij.task.TaskException;
import com.intellij.taskkeys.TaskKey;
import com.intellij.taskresults.TaskResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskWorkerTest {

  private final List<TaskResult> received = new ArrayList<TaskResult>();

  private TaskWorker worker(final TaskWorker.Resolver resolver) {
    // Runnable::run as executor makes each request finish synchronously.
    return new TaskWorker(resolver, received::add, Runnable::run);
  }

  @Test
  public void resultReachesListenerAndNullReachesNobody() {
    final TaskWorker worker = worker(key -> key.equals(new TaskKey("a")) ? new TaskResult(key, "value of a") : null);
    worker.request(new TaskKey("a"));
    worker.request(new TaskKey("b"));
    assertEquals(1, received.size());
    assertEquals(new TaskKey("a"), received.get(0).first);
    assertEquals("value of a", received.get(0).second);
  }

  @Test
  public void failingResolverIsLoggedNotThrown() {
    final TaskException failure = new TaskException(new IllegalStateException("broken"));
    final String property = TaskWorker.class.getName() + ".debug";
    final PrintStream err = System.err;
    final ByteArrayOutputStream log = new ByteArrayOutputStream();
    // The debug property and the captured System.err are both restored in finally, so later tests
    // see neither.
    System.setProperty(property, "true");
    System.setErr(new PrintStream(log, true));
    try {
      worker(key -> {
        throw failure;
      }).request(new TaskKey("a"));
    }
    finally {
      System.setErr(err);
      System.clearProperty(property);
    }
    assertTrue(received.isEmpty());
    // The log line is DEBUG, the worker's class name and the exception's toString.
    assertTrue(log.toString().contains("DEBUG " + TaskWorker.class.getName() + ": " + failure));
  }
}
