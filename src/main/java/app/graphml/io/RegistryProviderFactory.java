/*
 * Provider factory that looks up an edge map per source, in that source's context registry, under
 * the key fixed at construction.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

class RegistryProviderFactory implements ProviderFactory {
  RegistryProviderFactory(Binder owner, Object key) {
    binder = owner;
    registryTag = key;
  }
  
  public app.graph.EdgeIntMap providerFor(Source source) {
    return source.getContext().getRegistry().lookup(registryTag);
  }
  
  private final Object registryTag;
  
  private final Binder binder;
}
