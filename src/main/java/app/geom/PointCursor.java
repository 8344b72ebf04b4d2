package app.geom;

/**
 * A cursor over a sequence of points: {@link #hasNext()} tells whether it stands on an element,
 * {@link #current()} returns that element and {@link #next()} moves on.
 */
public interface PointCursor {
   /** Moves the cursor to the first element. */
   void toFirst();

   boolean hasNext();

   Object current();

   void next();
}
