/*
 * Handles only byte arrays. Each is written as a Resource element in the editor namespace,
 * appended to the current element, with the Base64 encoding of the bytes as its text.
 */
package graphml.reader;

import app.graphml.io.Base64Codec;
import app.graphml.io.output.XmlOutput;

/**
 * Writes binary content as an embedded Base64 resource.
 */
final class ResourceDataSerializer extends ResourceSerializer {

    public boolean canHandle(Object value) {
        return value instanceof byte[];
    }

    public void serialize(Object value, XmlOutput out) {
        Markup.append(out, Markup.RESOURCE).appendChild(out.getDocument().createTextNode(Base64Codec.encode((byte[]) value)));
    }
}
