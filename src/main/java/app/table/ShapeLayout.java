/*
 * Declares operations on an EdgeRef within a LayoutGeometry. They count its items, lay out a child
 * by index, and compute child layouts and placements from sizes and insets. They also read or set
 * a child's offset against the parent's width and height, using PlacementParameter values for
 * bounds, insets and results.
 */
package app.table;

public interface ShapeLayout {

  int countItems(EdgeRef item);

  void layoutChild(EdgeRef edge,
                   LayoutGeometry layer,
                   PlacementParameter bounds,
                   PlacementParameter layout,
                   int index);

  PlacementParameter getChildLayout(EdgeRef item, LayoutGeometry layer, PlacementParameter itemInsets);

  PlacementParameter placeChild(EdgeRef dataset,
                   LayoutGeometry layout,
                   double edgeWidth,
                   double edgeHeight,
                   PlacementParameter edgeInsets,
                   int position);

  PlacementParameter getChildOffset(EdgeRef layer,
                   LayoutGeometry layout,
                   double parentWidth,
                   double parentHeight);

  void setChildOffset(EdgeRef edge,
                      LayoutGeometry layout,
                      PlacementParameter bounds,
                      double parentWidth,
                      double parentHeight);
}
