package a.c;

import app.graph.ListCursor;

/**
 * A cursor over the values of a list: {@link #ok()} tells whether it stands on a value,
 * {@link #value()} returns it and {@link #next()} moves on.
 */
public class ValueCursor {
    private final ListCursor cursor;

    public ValueCursor(ListCursor cursor) {
        this.cursor = cursor;
    }

    public boolean ok() {
        return cursor.hasNext();
    }

    public Object value() {
        return cursor.current();
    }

    public void next() {
        cursor.next();
    }
}
