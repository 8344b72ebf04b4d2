package graphml.reader;

/**
 * Reads the resources embedded in a document.
 */
interface ResourceDecoder {

    /**
     * The bytes of an embedded resource, given its text.
     */
    byte[] decode(String text);
}
