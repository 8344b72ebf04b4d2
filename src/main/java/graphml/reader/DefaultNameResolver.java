package graphml.reader;

import app.graphml.io.NameResolver;
import app.graphml.io.input.ValueContext;
import app.graphml.io.output.FieldWriter;

/**
 * Keys are named as asked, on writing and on reading.
 */
final class DefaultNameResolver implements NameResolver {

    /**
     * @param owner unused (GraphMLHandlers passes null)
     */
    DefaultNameResolver(Object owner) {
    }

    public String resolve(String name, FieldWriter fieldWriter) {
        return name;
    }

    public String resolve(String name, ValueContext scope) {
        return name;
    }
}
