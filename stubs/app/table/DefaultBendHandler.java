// Stand-in for the default bend handler of edge items, whose bend geometry this library does not
// hold: an edge item here has no bends to count or place.
package app.table;

public class DefaultBendHandler implements ShapeLayout {

  public int countItems(EdgeRef item) {
    return 0;
  }

  public void layoutChild(EdgeRef edge, LayoutGeometry layer, PlacementParameter bounds,
                          PlacementParameter layout, int index) {
  }

  public PlacementParameter getChildLayout(EdgeRef item, LayoutGeometry layer,
                                           PlacementParameter itemInsets) {
    return itemInsets;
  }

  public PlacementParameter placeChild(EdgeRef dataset, LayoutGeometry layout, double edgeWidth,
                                       double edgeHeight, PlacementParameter edgeInsets,
                                       int position) {
    return edgeInsets;
  }

  public PlacementParameter getChildOffset(EdgeRef layer, LayoutGeometry layout,
                                           double parentWidth, double parentHeight) {
    return null;
  }

  public void setChildOffset(EdgeRef edge, LayoutGeometry layout, PlacementParameter bounds,
                             double parentWidth, double parentHeight) {
  }
}
