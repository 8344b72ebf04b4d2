/*
 * Tests the painting helpers: GaussianKernels' per-level blur operators, TransformedPainter
 * wrapping a Drawable, the SloppyRectKey rendering hint, ListenerList fan-out and RefreshTask. The
 * blur tests filter small grey images and measure pixels, and the other tests record calls into
 * lists and compare their order.
 */
package app.table;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PaintingTest {

  @Test
  public void gaussianKernelsBlurAndKeepBrightness() {
    assertEquals(10, GaussianKernels.gaussianKernels.length);
    for (int level = 0; level < 10; level++) {
      // Each level has one full kernel and a pair of separable kernels. All three must have taps
      // summing to 1 within 1e-5, so a flat area keeps its brightness.
      ConvolveOp[] ops = {GaussianKernels.gaussianKernels[level],
          GaussianKernels.separableKernels[level][0], GaussianKernels.separableKernels[level][1]};
      for (ConvolveOp op : ops) {
        float sum = 0;
        for (float tap : op.getKernel().getKernelData(null)) sum += tap;
        assertEquals(1, sum, 1e-5);
      }
    }
    BufferedImage src = new BufferedImage(21, 21, BufferedImage.TYPE_BYTE_GRAY);
    // Fills a field of grey 200 with a single black pixel at the centre.
    for (int y = 0; y < 21; y++)
      for (int x = 0; x < 21; x++) src.getRaster().setSample(x, y, 0, x == 10 && y == 10 ? 0 : 200);
    BufferedImage dst = GaussianKernels.gaussianKernels[3].filter(src, null);
    int hole = dst.getRaster().getSample(10, 10, 0);
    assertTrue(hole > 0 && hole < 200);
    assertTrue(dst.getRaster().getSample(11, 10, 0) < 200);
    // Pixel (15, 15) lies five pixels from the hole on each axis and must stay within 2 of 200,
    // which bounds how far the level-3 blur spreads.
    assertEquals(200, dst.getRaster().getSample(15, 15, 0), 2);
  }

  @Test
  public void gaussianKernelsAreSymmetricAndKeepTheCentre() {
    for (ConvolveOp op : new ConvolveOp[] {GaussianKernels.gaussianKernels[0],
        GaussianKernels.separableKernels[0][0]}) {
      float[] taps = op.getKernel().getKernelData(null);
      // Tap i must equal tap length - 1 - i, so each kernel mirrors about its centre.
      for (int i = 0; i < taps.length; i++) assertEquals(taps[i], taps[taps.length - 1 - i], 1e-6);
    }
    BufferedImage src = new BufferedImage(41, 41, BufferedImage.TYPE_BYTE_GRAY);
    // Draws a 5 by 5 block of 200 centred on (20, 20).
    for (int y = 18; y <= 22; y++)
      for (int x = 18; x <= 22; x++) src.getRaster().setSample(x, y, 0, 200);
    BufferedImage dst = GaussianKernels.gaussianKernels[0].filter(src, null);
    double sum = 0, sx = 0, sy = 0;
    for (int y = 0; y < 41; y++)
      for (int x = 0; x < 41; x++) {
        int v = dst.getRaster().getSample(x, y, 0);
        sum += v;
        sx += x * v;
        sy += y * v;
      }
    // The brightness-weighted centroid of the blurred image stays at (20, 20) within 0.01, so the
    // blur shifts nothing.
    assertEquals(20, sx / sum, 0.01);
    assertEquals(20, sy / sum, 0.01);
  }

  /**
   * Has fixed bounds; paint records the transform it is given and paintSloppy records a marker, so
   * the test can see what TransformedPainter passes on.
   */
  static class Box implements Drawable {
    final List<Object> calls = new ArrayList<>();

    public Rectangle getBounds() { return new Rectangle(10, 20, 30, 40); }

    public void paint(Graphics2D g) { calls.add(g.getTransform()); }

    public void paintSloppy(Graphics2D g) { calls.add("sloppy"); }
  }

  @Test
  public void transformedPainterDefaultsPaintUnchanged() {
    Box box = new Box();
    TransformedPainter painter = new TransformedPainter(box);
    assertEquals(new Rectangle(10, 20, 30, 40), painter.getBounds());
    Graphics2D g = new BufferedImage(50, 70, BufferedImage.TYPE_INT_ARGB).createGraphics();
    g.translate(5, 5);
    AffineTransform before = g.getTransform();
    painter.paint(g);
    painter.paintSloppy(g);
    // With no transform of its own, the painter hands over the graphics transform unchanged and
    // leaves it as it was afterwards.
    assertEquals(asList(before, "sloppy"), box.calls);
    assertEquals(before, g.getTransform());
  }

  @Test
  public void sloppyRectHintListenersAndRefresh() {
    RenderingHints hints = new RenderingHints(null);
    hints.put(SloppyRectKey.KEY, SloppyRectValue.ON);
    assertSame(SloppyRectValue.ON, hints.get(SloppyRectKey.KEY));
    try {
      // RenderingHints.put throws IllegalArgumentException for a value the key does not accept, so
      // a Boolean is refused where SloppyRectValue is taken.
      hints.put(SloppyRectKey.KEY, Boolean.TRUE);
      fail();
    } catch (IllegalArgumentException expected) {
    }

    final List<String> calls = new ArrayList<>();
    ListenerList listeners = new ListenerList();
    listeners.add((java.beans.PropertyChangeListener) e -> calls.add("a " + e.getNewValue()));
    listeners.add((java.beans.PropertyChangeListener) e -> calls.add("b " + e.getNewValue()));
    listeners.propertyChange(new PropertyChangeEvent(this, "size", 1, 2));
    new RefreshTask(() -> calls.add("update")).run();
    // Listeners are called in the order they were added, each with the event's new value, and then
    // RefreshTask.run calls its runnable.
    assertEquals(asList("a 2", "b 2", "update"), calls);
  }
}
