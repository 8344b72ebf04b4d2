package graphml.reader;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A {@link NodeConfigurationHandler} that reads the "configuration" attribute of the data element
 * and adds a new configuration under that name if it is unknown.
 */
class ConfigurationAttributeParser implements NodeConfigurationHandler {

  private final GraphMLHandlers outer;

  /**
   * Creates a new handler for the "configuration" attribute.
   */
  ConfigurationAttributeParser(GraphMLHandlers outer) {
    super();
    this.outer = outer;
  }

  /**
   * Skips non-element nodes and an absent or empty attribute. Unlike
   * ConfigurationAttributeHandler, an unknown name gets a fresh map from newConfigMap rather than
   * the default configuration. Known names leave the realizer unchanged.
   */
  public void handleConfiguration(org.w3c.dom.Node data, final app.table.NodeRealizer realizer, final app.graphml.io.input.ValueContext ctx) {
    if (data.getNodeType() == Node.ELEMENT_NODE) {
      final String configAttribute = ((Element) data).getAttribute("configuration");
      if (configAttribute.length() > 0) {
        final app.table.RealizerConfigs configs = app.table.NodeRealizer.getRegistry();
        if (!configs.getConfigNames().contains(configAttribute)) {
          app.util.ErrorLog.report("Configuration " + configAttribute + " not found, substituting default configuration");
          configs.addConfig(configAttribute, configs.newConfigMap());
          realizer.setConfigName(configAttribute);
        }
      }
    }
  }
}
