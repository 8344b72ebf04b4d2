package graphml.reader;

import app.graphml.io.ValueType;

/**
 * The value type of the keys the editor graph writes.
 */
interface KeyTypeProvider {

    ValueType typeOf(String keyName);
}
