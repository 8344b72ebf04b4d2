package com.intellij.taskkeys;

/**
 * Names one task; two keys with the same name are equal.
 */
public class TaskKey {

  private final String name;

  public TaskKey(final String name) {
    this.name = name;
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof TaskKey && this.name.equals(((TaskKey) o).name);
  }

  @Override
  public int hashCode() {
    return this.name.hashCode();
  }
}
