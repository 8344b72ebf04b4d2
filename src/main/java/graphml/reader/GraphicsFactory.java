/*
 * Registers, for one scope of a RouteEngine graph being written, a field under the graphics key
 * whose values are the items' realizers. The field's provider fetches each node or edge realizer
 * from the graph. Its callback writes that value through the shared handlers and then adds a node
 * realizer's frame through the writer's GeometryHandler. A subclass supplies the key name and
 * scope.
 */
package graphml.reader;

import app.graph.EdgeIntMap;
import app.graph.GraphNode;
import app.graphml.io.ElementScope;
import app.graphml.io.NameResolver;
import app.graphml.io.output.FieldWriter;
import app.graphml.io.output.GraphMLWriter;
import app.graphml.io.output.ProcessingException;
import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;
import app.table.RouteEngine;

/**
 * Writes, for an editor graph, the graphics key of one scope: the realizer of each item, through
 * the serializers, and a node realizer's frame through the writer's {@link GeometryHandler}. A
 * realizer no serializer knows fails the write, unless the writer's property
 * {@link #IGNORE_UNKNOWN_REALIZERS} is true: then it is left out.
 */
abstract class GraphicsFactory implements SourceVisitor {

    /**
     * Only a Boolean TRUE value of this writer property turns a failing write into a skipped item;
     * any other value, or no value, rethrows the exception.
     */
    static final String IGNORE_UNKNOWN_REALIZERS = "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS";

    private final GraphMLHandlers handlers;
    private final String keyName;
    private final ElementScope scope;

    GraphicsFactory(GraphMLHandlers handlers, String keyName, ElementScope scope) {
        this.handlers = handlers;
        this.keyName = keyName;
        this.scope = scope;
    }

    public void visit(Source source) {
        GraphMLWriter registry = source.getContext();
        // Only a RouteEngine graph can supply realizers, so for any other graph no field is
        // registered.
        if (!(registry.getGraph() instanceof RouteEngine)) {
            return;
        }
        final RouteEngine graph = (RouteEngine) registry.getGraph();
        NameResolver names = (NameResolver) registry.lookup(NameResolver.class);
        // Without a NameResolver the key keeps its own name; a resolver is given a null
        // FieldWriter.
        String name = names == null ? keyName : names.resolve(keyName, (FieldWriter) null);
        KeyTypeProvider types = (KeyTypeProvider) registry.lookup(KeyTypeProvider.class);
        // The value type is COMPLEX when no KeyTypeProvider is registered; DefaultKeyTypeProvider
        // also gives COMPLEX for both graphics keys.
        FieldWriter field = new FieldWriter(name, scope, types == null ? app.graphml.io.ValueType.COMPLEX : types.typeOf(name));
        final GeometryHandler geometry = (GeometryHandler) registry.lookup(GeometryHandler.class);
        field.setCallback(record -> {
            try {
                handlers.writeRecord(record);
                if (geometry != null) {
                    // The frame is added only after writeRecord succeeds, inside the realizer
                    // element that is the content of the output element; GeometryHandler skips
                    // anything that is not a node realizer.
                    geometry.write(record.getValue(), Markup.content(record.getContext().output().getElement()));
                }
            } catch (ProcessingException e) {
                if (!Boolean.TRUE.equals(registry.getProperty(IGNORE_UNKNOWN_REALIZERS))) {
                    throw e;
                }
            }
        });
        field.setProvider(new EdgeIntMap() {
            public Object get(Object item) {
                if (item instanceof GraphNode) {
                    return graph.getRealizer((GraphNode) item);
                }
                // An edge maps to its edge realizer, any other item to null.
                return item instanceof app.graph.EdgeRef ? graph.getEdgeRealizer((app.graph.EdgeRef) item) : null;
            }

            public double getDouble(Object item) {
                return 0;
            }

            public int getInt(Object item) {
                return 0;
            }

            public boolean getBool(Object item) {
                return false;
            }
        });
        source.register(field, scope);
    }
}
