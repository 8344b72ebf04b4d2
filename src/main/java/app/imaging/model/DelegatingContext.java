/*
 * Adapts an EdgeContextSource to EdgeContext by forwarding target, source and value reads and
 * writes unchanged, so callers work directly on the source's state.
 */
package app.imaging.model;

import app.graph.GraphNode;

/**
 * An edge context that delegates all calls to another source.
 */
final class DelegatingContext implements EdgeContext {
  /**
   * The only state held here; every method forwards to it.
   */
  private final EdgeContextSource delegate;

  DelegatingContext(EdgeContextSource delegate) {
    this.delegate = delegate;
  }

  public GraphNode getTarget() {
    return delegate.getTarget();
  }

  public GraphNode getSource() {
    return delegate.getSource();
  }

  public Object getValue(String key) {
    return delegate.getValue(key);
  }

  public Object getDefaultValue(String key) {
    return delegate.getDefaultValue(key);
  }

  public Object putValue(String key, Object value) {
    return delegate.putValue(key, value);
  }
}
