/*
 * Provider factory that returns the one edge map given at construction for every source, without
 * looking at the source.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class FixedDataProviderFactory implements ProviderFactory {
  FixedDataProviderFactory(Binder owner, app.graph.EdgeIntMap dataProvider) {
    binder = owner;
    this.dataProvider = dataProvider;
  }
  
  public app.graph.EdgeIntMap providerFor(Source source) {
    return dataProvider;
  }
  
  private final app.graph.EdgeIntMap dataProvider;
  
  private final Binder binder;
}
