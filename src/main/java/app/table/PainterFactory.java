/*
 * Produces the label renderer used for a given realizer.
 */
package app.table;

public interface PainterFactory {
  ItemLabel createRenderer(Realizer item);
}
