package graphml.reader;

/**
 * Makes the editor item that a realizer element of the given name describes.
 */
interface RealizerFactory {

    /**
     * A new node realizer or edge item for the element name, or null for a name it does not know.
     */
    Object createRealizer(String elementName);
}
