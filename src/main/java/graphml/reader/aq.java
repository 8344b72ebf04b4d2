package graphml.reader;

import app.graphml.io.input.CreationProperties;
import org.w3c.dom.Element;

/**
 * Tells, before a node is created, whether its element describes a group or folder node.
 */
interface aq {

    /**
     * Sets the group and folder flags of the node element in the creation properties.
     */
    void addCreationProperties(Element node, CreationProperties properties);
}
