package graphml.reader;

import app.graphml.io.output.KeyFactory;

/**
 * Names the key definitions of the editor graph "d0", "d1", ... in registration order.
 */
final class GraphKeyFactory implements KeyFactory {

    public String keyId(int index) {
        return "d" + index;
    }
}
