package app.imaging.model;

import app.geom.Insets2D;

import java.awt.geom.Rectangle2D;

/**
 * Describes the content an item frames: the content's frame and the insets around it.
 */
public interface ContentInfo {
  /**
   * The frame of the content, as a new rectangle on each call (callers change it).
   */
  Rectangle2D getContentFrame();

  Insets2D getInsets();
}
