package graphml.reader;

import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;
import org.w3c.dom.Element;

/**
 * Reads a resource embedded in a data element into its bytes, through the registered
 * {@link ResourceDecoder}.
 */
final class ResourceReader implements InputHandler {

    public boolean deserialize(DeserializedObject object) {
        Element content = Markup.content(object.getNode());
        ResourceDecoder resources = (ResourceDecoder) object.getContext().getValue(ResourceDecoder.class);
        if (content == null || resources == null || !Markup.RESOURCE.equals(Markup.localName(content))) {
            return false;
        }
        object.setValue(resources.decode(content.getTextContent()));
        return true;
    }
}
