/*
 * Contract for producing the FieldBinding used to write a value for an output Source.
 */
package app.graphml.io;

import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.Source;

interface FieldFactory
{
	FieldBinding create(Source source);
}
