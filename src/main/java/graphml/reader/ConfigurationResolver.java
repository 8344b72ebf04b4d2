package graphml.reader;

import app.table.ConfigTarget;

/**
 * An interface that resolves the configuration attribute for a given realizer.
 */
public interface ConfigurationResolver {

  /**
   * Attempts to resolve the correct configuration for the given target realizer using the given context.
   */
  public void handleConfiguration(final ConfigTarget realizer, final org.w3c.dom.Node data, final app.graphml.io.input.ValueContext ctx);

}
