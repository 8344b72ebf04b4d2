package com.intellij.task.worker;

import com.intellij.a.a.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.task.TaskException;
import com.intellij.taskkeys.TaskKey;
import com.intellij.taskresults.TaskResult;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves requested task keys on an executor and hands each non-null result to a listener. The latest request is kept
 * in {@link #latestRequest} as a pair of its key and its runnable.
 */
public class TaskWorker {

  static final Logger LOG = new Logger(TaskWorker.class.getName());

  /**
   * Resolves the result of one task key.
   */
  public interface Resolver {
    TaskResult resolve(TaskKey key) throws TaskException;
  }

  /**
   * Receives the results of resolved task keys.
   */
  public interface Listener {
    void onResult(TaskResult result);
  }

  final Resolver resolver;

  final Listener listener;

  final AtomicReference<Pair> latestRequest = new AtomicReference<Pair>();

  private final Executor executor;

  public TaskWorker(final Resolver resolver, final Listener listener, final Executor executor) {
    this.resolver = resolver;
    this.listener = listener;
    this.executor = executor;
  }

  /**
   * Starts resolving the given key; its result goes to the listener.
   */
  public void request(final TaskKey key) {
    final TaskRunnable runnable = new TaskRunnable(this, key);
    this.latestRequest.set(Pair.create(key, runnable));
    runnable.signal();
    this.executor.execute(runnable);
  }

  /**
   * Called on the task's thread before its key is resolved. Does nothing here; subclasses may set up what the resolver
   * needs.
   */
  protected void prepare() {
  }
}
