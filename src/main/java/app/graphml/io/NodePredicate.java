/*
 * Test on a binding context; the binders attach their handler only where it returns true.
 */
package app.graphml.io;

import app.graphml.io.input.BindingContext;

public interface NodePredicate
{
	boolean test(BindingContext context);
}
