/*
 * Wraps a Drawable and draws it with opacity, rotation, shear and scale applied about the centre
 * of the wrapped bounds. The parameters sit in one array indexed by the constants. getBounds
 * recomputes the transformed box on each call. Painting sets the composite and transform, draws
 * the wrapped drawable, then restores both.
 */
package app.table;

import app.geom.GeomUtil;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

final class TransformedPainter implements Drawable {
  final static int ALPHA_INDEX    = 0;

  final static int ROTATION_INDEX = 1;

  final static int SHEAR_X_INDEX  = 2;

  final static int SHEAR_Y_INDEX  = 3;

  final static int SCALE_X_INDEX  = 4;

  final static int SCALE_Y_INDEX  = 5;

  private final Drawable wrapped;

  private final double[] transformParams;

  /**
   * getBounds returns this same Rectangle instance on every call.
   */
  private final Rectangle bounds;

  public TransformedPainter(Drawable basic) {
    wrapped = basic;
    // In index order this is alpha 1, rotation 0, shears 0 and 0, and scales 1 and 1, which means
    // identity at full opacity.
    transformParams = new double[]{1, 0, 0, 0, 1, 1,};
    bounds = new Rectangle(basic.getBounds());
  }

  public Rectangle getBounds() {
    Rectangle rectangle = wrapped.getBounds();
    double centerX = rectangle.getCenterX();
    double centerY = rectangle.getCenterY();

    // Steps are translate to centre, rotate, shear, scale and translate back. With scale 2, a
    // 10x10 box at (0,0) maps from (-5,-5) to (15,15), growing evenly about (5,5).
    AffineTransform transform = new AffineTransform();
    transform.translate(centerX, centerY);
    transform.rotate(transformParams[ROTATION_INDEX]);

    transform.shear(transformParams[SHEAR_X_INDEX],
            transformParams[SHEAR_Y_INDEX]);

    transform.scale(transformParams[SCALE_X_INDEX],
            transformParams[SCALE_Y_INDEX]);

    transform.translate(-centerX, -centerY);

    GeomUtil.transformBounds(rectangle.getX(),
            rectangle.getY(),
            rectangle.width,
            rectangle.height,
            transform,
            bounds);

    return bounds;
  }

  public void paint(Graphics2D target) {
    paintTransformed(target, false);
  }

  public void paintSloppy(Graphics2D target) {
    paintTransformed(target, true);
  }

  /**
   * Draws this renderer and applies the current transform
   * to the graphics object before the renderer is drawn.
   */
  private void paintTransformed(Graphics2D target, boolean sloppy) {
    // A zero scale on either axis collapses the drawing, so painting stops before any graphics
    // state changes.
    if (0 == transformParams[SCALE_X_INDEX]
            || 0 == transformParams[SCALE_Y_INDEX])
      return;

    AffineTransform oldTransform = target.getTransform();
    Composite oldComposite = target.getComposite();
    // AlphaComposite.getInstance takes a float alpha from 0 to 1 and rejects values outside that
    // range.
    target.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
            (float)
                    transformParams[ALPHA_INDEX]));

    Rectangle rectangle = wrapped.getBounds();
    double centerX = rectangle.getCenterX();
    double centerY = rectangle.getCenterY();

    AffineTransform transform = new AffineTransform();
    transform.translate(centerX, centerY);
    transform.rotate(transformParams[ROTATION_INDEX]);

    transform.shear(transformParams[SHEAR_X_INDEX],
            transformParams[SHEAR_Y_INDEX]);

    transform.scale(transformParams[SCALE_X_INDEX],
            transformParams[SCALE_Y_INDEX]);

    transform.translate(-centerX, -centerY);

    target.transform(transform);

    if (sloppy) {
      wrapped.paintSloppy(target);
    if (Realizer.altFlow) {
          wrapped.paint(target);

      }
    } else
      wrapped.paint(target);

    // Restores the saved composite and transform, so later drawing on the same Graphics2D is
    // unaffected.
    target.setComposite(oldComposite);
    target.setTransform(oldTransform);
  }
}
