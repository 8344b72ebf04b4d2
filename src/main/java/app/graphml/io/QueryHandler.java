package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;

class QueryHandler implements SourceVisitor {
  public void visit(Source source) {
    // The predicate runs first, so no binding is created for a source it rejects.
    if (queryPredicate.matches(source)) {
      FieldBinding fieldBinding = outputHandlerFactory.create(source);
      app.graph.EdgeIntMap provider = mapperFactory.providerFor(source);
      // With no provider, the new binding is dropped and nothing is registered.
      if (provider != null) {
        // The provider is attached before registration, so a registered binding always has one.
        fieldBinding.setProvider(provider);
        source.register(fieldBinding, scope);
      } 
    } 
  }
  
  QueryHandler(Binder owner, MatchPredicate queryPredicate, FieldFactory outputHandlerFactory, DataProviderFactoryIface mapperFactory, ElementScope scope) {
    binder = owner;
    this.queryPredicate = queryPredicate;
    this.outputHandlerFactory = outputHandlerFactory;
    this.mapperFactory = mapperFactory;
    this.scope = scope;
  }
  
  private final MatchPredicate queryPredicate;
  
  private final FieldFactory outputHandlerFactory;
  
  private final DataProviderFactoryIface mapperFactory;
  
  private final ElementScope scope;
  
  private final Binder binder;
}
