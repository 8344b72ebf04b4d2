package app.layout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The weighted placements of the labels of one node.
 */
public class PlacementSet {

  /**
   * The key of the graph's data map that gives each node its stored
   * <code>PlacementSet</code>.
   */
  public static final Object KEY = "app.layout.PlacementSet.KEY";

  /** A list of <code>EdgeEntry</code>, in the order of addition. */
  private final ArrayList entries = new ArrayList();

  /**
   * Adds a placement with the given weight.
   */
  public void addPlacement(Placement placement, double weight) {
    entries.add(new EdgeEntry(placement, weight));
  }

  /**
   * Returns an iterator over the entries, in the order of addition.
   */
  public Iterator entries() {
    return entries.iterator();
  }
}
