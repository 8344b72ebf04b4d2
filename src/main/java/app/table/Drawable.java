package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that draws itself within its bounds, in full or in a quick, sloppy way.
 */
public interface Drawable {
  Rectangle getBounds();

  void paint(Graphics2D target);

  void paintSloppy(Graphics2D target);
}
