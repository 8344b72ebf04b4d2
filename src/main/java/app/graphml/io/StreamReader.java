/*
 * Source reader for an input stream: read passes the stored stream, target graph and options to
 * the GraphML reader's readStream. The stream is not closed here.
 */
package app.graphml.io;

import app.graph.EdgeSet;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.ReadOptions;

import java.io.InputStream;

class StreamReader
  implements SourceReader
{
  StreamReader(Binder owner, InputStream stream)
    throws MappingException
  {
    binder = owner;
    this.stream = stream;
  }

  public void read(EdgeSet graph, GraphMLReader reader, ReadOptions options)
    throws MappingException
  {
    reader.readStream(stream, graph, options);
  }

  private final InputStream stream;

  private final Binder binder;
}
