package app.table;

/**
 * A handler slot of a named edge configuration (see {@link ConfigRegistry}).
 */
public interface CornerHandler {
}
