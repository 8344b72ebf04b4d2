/*
 * Single-method callback receiving a task item, its key and a long length.
 */
package com.intellij.task;

import com.intellij.taskkeys.TaskKey;
import com.intellij.taskmodel.TaskItem;

public interface TaskCallback {

  void execute(TaskItem task, TaskKey key, long length);

}
