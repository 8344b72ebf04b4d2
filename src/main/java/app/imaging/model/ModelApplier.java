/*
 * Copies the property stage's properties onto a graph. Each apply call reads them afresh, and a
 * RouteEngine also receives them as view properties.
 */
package app.imaging.model;

import app.graph.EdgeSet;
import app.table.RouteEngine;
import app.table.ViewProperties;

class ModelApplier implements GraphAction {
  private final PropertyStage owner;

  ModelApplier(PropertyStage owner) {
    this.owner = owner;
  }

  public void apply(EdgeSet graph) {
    graph.setProperties(PropertyStage.getProperties(owner));

    if (graph instanceof RouteEngine) {
      ((RouteEngine)graph).setViewProperties((ViewProperties) PropertyStage.getProperties(owner));
    }
  }
}
