/*
 * Decides, for each key element the reader visits, whether that key holds this visitor's
 * realizers. It first resolves its key name, then checks three things: the target graph must be a
 * RouteEngine, the key's attr.name must equal the resolved name, and its for attribute must equal
 * the fixed scope. When all three hold, it pushes a RealizerHandler so that the key's data is read
 * through the deserializers.
 */
package graphml.reader;

import app.graphml.io.GraphMLConstants;
import app.graphml.io.NameResolver;
import app.graphml.io.input.BindingContext;
import app.graphml.io.input.NodeVisitor;
import app.graphml.io.input.ValueContext;
import app.table.RouteEngine;

/**
 * Binds the graphics key of one scope, when reading into an editor graph.
 */
abstract class GraphicsVisitor implements NodeVisitor {

    private final GraphMLHandlers handlers;
    private final String keyName;
    private final String scope;

    GraphicsVisitor(GraphMLHandlers handlers, String keyName, String scope) {
        this.handlers = handlers;
        this.keyName = keyName;
        this.scope = scope;
    }

    public void visit(BindingContext context) {
        ValueContext ctx = context.context();
        NameResolver names = (NameResolver) ctx.getValue(NameResolver.class);
        // A NameResolver stored in the value context may map the key name to another name; with
        // none present, the fixed key name is compared as it is.
        String name = names == null ? keyName : names.resolve(keyName, ctx);
        if (ctx.getGraph() instanceof RouteEngine
            && name.equals(context.getKey().getAttribute(GraphMLConstants.attrNameAttr))
            && scope.equals(context.getKey().getAttribute(GraphMLConstants.forAttr))) {
            context.pushHandler(new RealizerHandler(handlers));
        }
    }
}
