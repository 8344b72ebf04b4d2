/*
 * Supplies the edge map that provides data for a given source.
 */
package app.graphml.io;

import app.graphml.io.output.Source;

interface ProviderFactory {
  app.graph.EdgeIntMap providerFor(Source source);
}
