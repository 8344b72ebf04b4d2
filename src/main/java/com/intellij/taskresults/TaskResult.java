package com.intellij.taskresults;

import com.intellij.openapi.util.Pair;
import com.intellij.taskkeys.TaskKey;

/**
 * The value resolved for a task: a pair of the task's key and the value.
 */
public class TaskResult extends Pair<TaskKey, Object> {

  public TaskResult(final TaskKey key, final Object value) {
    super(key, value);
  }
}
