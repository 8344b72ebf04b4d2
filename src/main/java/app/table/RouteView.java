package app.table;

import app.graph.GraphView;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/**
 * A Swing view of a view graph. It shows the model area whose upper left corner is (viewX, viewY),
 * scaled by zoom, and paints the drawables it is given, in model coordinates, in the order they
 * were added.
 */
public class RouteView extends JComponent implements GraphView {
    private final RouteEngine model;

    /** View pixels per model unit. */
    double zoom = 1;

    /** The model point shown at the view's upper left corner. */
    double viewX, viewY;

    final List<Drawable> drawables = new ArrayList<>();

    /**
     * Creates a view of the graph; {@link RouteEngine#refresh} brings it up to date.
     */
    public RouteView(RouteEngine model) {
        this.model = model;
        model.addView(this);
    }

    public RouteEngine getModel() {
        return model;
    }

    public double toModelX(int x) {
        return viewX + x / zoom;
    }

    public double toModelY(int y) {
        return viewY + y / zoom;
    }

    /**
     * Paints the drawable with the view from now on.
     */
    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
    }

    public void updateView() {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.scale(zoom, zoom);
            g2.translate(-viewX, -viewY);
            for (Drawable drawable : new ArrayList<>(drawables)) {
                drawable.paint(g2);
            }
        } finally {
            g2.dispose();
        }
    }
}
