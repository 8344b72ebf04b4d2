package app.imaging.model;

/**
 * Holds properties to be handed to graphs. For a view graph they must be view properties.
 */
public class PropertyStage {
  private final Object properties;

  public PropertyStage(Object properties) {
    this.properties = properties;
  }

  static Object getProperties(PropertyStage stage) {
    return stage.properties;
  }

  /**
   * An action that hands the properties to a graph.
   */
  public GraphAction createApplier() {
    return new ModelApplier(this);
  }
}
