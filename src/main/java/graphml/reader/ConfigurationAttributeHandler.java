package graphml.reader;

import app.table.ConfigurableEdge;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An {@link EdgeConfigurationHandler} that reads the "configuration" attribute of the data element
 * and registers the default configuration under that name if it is unknown.
 */
class ConfigurationAttributeHandler implements EdgeConfigurationHandler {

  private final GraphMLHandlers outer;

  /**
   * Creates a new handler for the "configuration" attribute.
   */
  ConfigurationAttributeHandler(GraphMLHandlers outer) {
    super();
    this.outer = outer;
  }

  /**
   * Skips non-element nodes and an absent or empty attribute. The realizer's config name is set
   * only when the name is unknown; a known name leaves the realizer unchanged.
   */
  public void handleConfiguration(final ConfigurableEdge realizer, final org.w3c.dom.Node data, final app.graphml.io.input.ValueContext ctx) {
    if (data.getNodeType() == Node.ELEMENT_NODE) {
      final String configAttribute = ((Element) data).getAttribute("configuration");
      if (configAttribute.length() > 0) {
        final app.table.ConfigRegistry configs = ConfigurableEdge.getConfigStore();
        if (!configs.getKeys().contains(configAttribute)) {
          app.util.ErrorLog.report("Configuration " + configAttribute + " not found, substituting default configuration");
          // The default configuration is stored under the unknown name before the realizer refers
          // to it.
          configs.register(configAttribute, configs.getHandlerMap());
          realizer.setConfigName(configAttribute);
        }
      } 
    }
  }
}
