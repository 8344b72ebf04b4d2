/*
 * Node visitor that handles each context passing the predicate: it creates a value handler for the
 * configured value type and points it at the shared DataAcceptor. It then attaches the handler and
 * pushes it onto the context's handler stack. Contexts that fail the predicate are left untouched.
 */
package app.graphml.io;

import app.graph.DataAcceptor;
import app.graphml.io.input.BindingContext;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.NodeVisitor;
import app.graphml.io.input.ValueHandler;

class PredicateAcceptorBinder implements NodeVisitor
{
	private final NodePredicate keyDefinitionPredicate;
	private final ValueType valueType;
	private final DataAcceptor dataAcceptor;	
	private final Binder binder;


	PredicateAcceptorBinder(
		final Binder binder,
		final NodePredicate predicate, 
		final ValueType valueType,
		final DataAcceptor dataAcceptor
		) throws MappingException 
	{
		super();
		this.binder = binder;
		this.keyDefinitionPredicate = predicate;
		this.valueType = valueType;
		this.dataAcceptor = dataAcceptor;
	}


	public void visit(final BindingContext context) throws MappingException {
		if( keyDefinitionPredicate.test(context) ) {
			// Each matching context gets a new handler, but all of these handlers feed the one
			// acceptor given to the constructor.
			final ValueHandler handler = Binder.handlerFor(valueType);
			handler.setAcceptor(this.dataAcceptor);
			//register as an element acceptor handler
			Binder.attach(context, handler, true);
			// Pushing comes after setAcceptor and attach, so the handler is fully configured
			// before it appears on the stack.
			context.pushHandler(handler);
		}
	}


}
