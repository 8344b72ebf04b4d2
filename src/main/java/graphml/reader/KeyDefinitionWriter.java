/*
 * Writes a key definition through the inherited writer only on the first writeExtras call of an
 * instance. Later calls do nothing, and the arguments to writeExtras are never used.
 */
package graphml.reader;

import app.graphml.io.output.XmlOutput;

/**
 * Writer that writes its key definition once, on the first write.
 */
final class KeyDefinitionWriter extends WriterBase {

  private final String contextClassName;
  private boolean first;

  KeyDefinitionWriter(XmlOutput context, final String contextClassName) {
    super(context);
    this.contextClassName = contextClassName;
    first = true;
  }

  void writeExtras(String targetKey, String rootName, String rootURI) {
    if (first) {
      first = false;
      writer.defineKey("x", "Key", "http://www.yworks.com/xml/yfiles-common/markup/2.0", contextClassName);
    }
  }
}
