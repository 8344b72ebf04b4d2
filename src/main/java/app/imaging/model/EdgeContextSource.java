package app.imaging.model;

/**
 * The source a {@link DelegatingContext} forwards every call to: an edge context of its own.
 */
public interface EdgeContextSource extends EdgeContext {
}
