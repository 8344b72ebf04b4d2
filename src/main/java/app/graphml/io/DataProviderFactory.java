/*
 * Provider factory that returns the same edge map, fixed at construction, for every source; the
 * source argument is never consulted.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class DataProviderFactory
  implements ProviderFactory {
  public app.graph.EdgeIntMap providerFor(Source source) {
    return dataProvider;
  }

  DataProviderFactory(Binder owner, app.graph.EdgeIntMap dataProvider) {
    binder = owner;
    this.dataProvider = dataProvider;
  }

  private final app.graph.EdgeIntMap dataProvider;

  private final Binder binder;
}
