package a.c;

import app.graph.ListCursor;

/**
 * A cursor over the values of a list: {@link #i()} tells whether it stands on a value, {@link #g()}
 * returns it and {@link #f()} moves on.
 */
public class ValueCursor {
    private final ListCursor cursor;

    public ValueCursor(ListCursor cursor) {
        this.cursor = cursor;
    }

    public boolean i() {
        return cursor.hasNext();
    }

    public Object g() {
        return cursor.current();
    }

    public void f() {
        cursor.next();
    }
}
