/*
 * Serialization callback that forwards each serial record to the owning binder's writeRecord,
 * letting any processing exception from the binder reach the caller.
 */
package app.graphml.io;

import app.graphml.io.output.ProcessingException;
import app.graphml.io.output.SerialRecord;
import app.graphml.io.output.SerializationCallback;

class DocumentHandler
  implements SerializationCallback
{
  DocumentHandler(Binder owner)
    throws ProcessingException
  {
    binder = owner;
  }

  public void handle(SerialRecord record) throws ProcessingException {
    binder.writeRecord(record);
  }

  private final Binder binder;
}
