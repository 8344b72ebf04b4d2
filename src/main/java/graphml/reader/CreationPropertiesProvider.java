package graphml.reader;

import app.graphml.io.input.CreationProperties;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.ValueContext;
import org.w3c.dom.Element;

/**
 * Tells, before a node is created, whether its element describes a group or folder node, and which
 * realizer its data holds.
 */
interface CreationPropertiesProvider {

    /**
     * Sets the group and folder flags and the read realizer of the node element in the creation
     * properties.
     */
    void addCreationProperties(Element node, CreationProperties properties, ValueContext ctx) throws MappingException;
}
