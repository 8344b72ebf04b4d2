package com.intellij.taskmodel;

/**
 * A task handed to a {@link com.intellij.task.TaskCallback}.
 */
public class TaskItem {
}
