package app.layout;

/**
 * An entry of a {@link PlacementSet}: a placement and its weight.
 */
public class EdgeEntry {

  private final Placement placement;

  private final double weight;

  EdgeEntry(Placement placement, double weight) {
    this.placement = placement;
    this.weight = weight;
  }

  public Placement getPlacement() {
    return placement;
  }

  public double getWeight() {
    return weight;
  }
}
