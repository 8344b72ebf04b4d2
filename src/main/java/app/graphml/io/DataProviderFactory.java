package app.graphml.io;

import app.graphml.io.output.Source;

/**
 * Returns the same provider for every source and ignores the source.
 */
class DataProviderFactory
  implements DataProviderFactoryIface {
  public app.base.EdgeIntMap providerFor(Source source) {
    return dataProvider;
  }

  DataProviderFactory(Binder owner, app.base.EdgeIntMap dataProvider) {
    binder = owner;
    this.dataProvider = dataProvider;
  }

  private final app.base.EdgeIntMap dataProvider;

  private final Binder binder;
}
