/*
 * Source visitor that attaches data fields to matching sources: for each source the predicate
 * accepts, it builds a field binding, asks the provider factory for that source's edge map, and
 * registers the binding with the source under the configured scope.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;

class QueryHandler implements SourceVisitor {
  public void visit(Source source) {
    if (queryPredicate.matches(source)) {
      FieldBinding fieldBinding = fieldFactory.create(source);
      app.graph.EdgeIntMap provider = providerFactory.providerFor(source);
      // The binding is built before this check, so a null provider discards it unregistered.
      if (provider != null) {
        fieldBinding.setProvider(provider);
        source.register(fieldBinding, scope);
      } 
    } 
  }
  
  QueryHandler(Binder owner, MatchPredicate queryPredicate, FieldFactory fieldFactory, ProviderFactory providerFactory, ElementScope scope) {
    binder = owner;
    this.queryPredicate = queryPredicate;
    this.fieldFactory = fieldFactory;
    this.providerFactory = providerFactory;
    this.scope = scope;
  }
  
  private final MatchPredicate queryPredicate;
  
  private final FieldFactory fieldFactory;
  
  private final ProviderFactory providerFactory;
  
  private final ElementScope scope;
  
  private final Binder binder;
}
