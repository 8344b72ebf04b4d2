package app.table;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawables that follow a drag on a view. Each {@link #end} of a step repaints the part of
 * the view they covered at the previous step and cover now.
 */
class DragSession {
    private final RouteView view;
    private final List<Drawable> drawables = new ArrayList<>();
    private Rectangle covered;

    DragSession(RouteView view) {
        this.view = view;
    }

    void add(Drawable drawable) {
        drawables.add(drawable);
    }

    void end() {
        Rectangle now = null;
        for (Drawable drawable : drawables) {
            Rectangle b = drawable.getBounds();
            if (b != null && !b.isEmpty()) {
                now = (now == null) ? new Rectangle(b) : now.union(b);
            }
        }
        Rectangle dirty = (covered == null) ? now : (now == null) ? covered : covered.union(now);
        covered = now;
        if (dirty != null) {
            // Model to view pixels, one pixel wider on each side for the strokes.
            int x = (int) Math.floor((dirty.x - view.viewX) * view.zoom) - 1;
            int y = (int) Math.floor((dirty.y - view.viewY) * view.zoom) - 1;
            view.repaint(x, y, (int) Math.ceil(dirty.width * view.zoom) + 3,
                (int) Math.ceil(dirty.height * view.zoom) + 3);
        }
    }
}
