package app.graphml.io;

import app.graph.DataAcceptor;
import app.graphml.io.input.BindingContext;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.NodeVisitor;
import app.graphml.io.input.ValueHandler;

/**
 * Binds a handler and an acceptor to matching nodes. It can skip nodes already handled, and it can
 * leave the node's handled flag as it found it.
 */
class ConditionalProcessor implements NodeVisitor
{
	private final boolean discardHandled;
	private final NodePredicate queryPredicate;
	private final HandlerFactory inputHandlerFactory;
	private final AcceptorFactory dataAcceptorFactory;
	private final boolean fallThrough;
	private final Holder mapperFuture;
	private final Binder binder;


	ConditionalProcessor(
		final Binder binder,
		final boolean discardHandled,
		final NodePredicate queryPredicate, 
		final HandlerFactory inputHandlerFactory, 
		final AcceptorFactory dataAcceptorFactory, 
		final boolean fallThrough,
		final Holder mapperFuture
		) throws MappingException
	{
		super();
		this.binder = binder;
		this.discardHandled = discardHandled;
		this.queryPredicate = queryPredicate;
		this.inputHandlerFactory = inputHandlerFactory;
		this.dataAcceptorFactory = dataAcceptorFactory;
		this.fallThrough = fallThrough;
		this.mapperFuture = mapperFuture;
	}


	@SuppressWarnings("unchecked")
	public void visit(final BindingContext context) throws MappingException
	{
		// if specified, skip this node if it 
		// has already been handled
		if( this.discardHandled 
			&& context.isHandled() ) {
			// With discardHandled set, a node already marked handled by an earlier visitor gets
			// nothing from this one.
			return;
		}

		if( this.queryPredicate.test(context) ) {
			// Create a input handler for this context
			// and attach it
			ValueHandler valueHandler = inputHandlerFactory.createHandler(context);
			// The handler is attached before the acceptor is known. It stays attached even when
			// the factory yields null, but it is then neither pushed nor given a callback.
			Binder.attach(context, valueHandler, true);
			
			DataAcceptor dataAcceptor = dataAcceptorFactory.acceptorFor(context);
			// check if dataAcceptorFactory produced an applicable acceptor
			if( dataAcceptor != null) {
				//set the value handlers default acceptor
				valueHandler.setAcceptor(dataAcceptor);
				// cache setHandled state
				boolean isHandled = context.isHandled();
				//push handler onto the stack
				context.pushHandler(valueHandler);
				// if we fall through, this is the same
				// as just inspecting the node. so we preserve
				// the incoming setHandled state
				if( fallThrough ) {
					// Restores the flag read before pushHandler, so later visitors see the node's
					// handled state as it was before this binding.
					context.setHandled(isHandled);
				}
				// Lastly, register a callback for the
				// acceptor as a listener
				context.context().listeners().addListener(
					new MapperCallback(this, dataAcceptor)
				);
			}
		}
	}
	
	
	/**
	 * Static accessor for the holder passed at construction. This class never reads the holder
	 * itself.
	 */
	static Holder getMapperFuture(final ConditionalProcessor processor) {
		return processor.mapperFuture;
	}

}
