/*
 * Source reader for an already parsed DOM document: read hands the stored document, the target
 * graph and the options to the GraphML reader's readDocument.
 */
package app.graphml.io;

import app.graph.EdgeSet;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.ReadOptions;

import org.w3c.dom.Document;

class DocumentReader
  implements SourceReader
{
  DocumentReader(Binder owner, Document document)
    throws MappingException
  {
    binder = owner;
    this.document = document;
  }

  /**
   * The same stored document is passed on every call.
   */
  public void read(EdgeSet graph, GraphMLReader reader, ReadOptions options)
    throws MappingException
  {
    reader.readDocument(document, graph, options);
  }

  private final Document document;
  
  private final Binder binder;
}
