package app.graphml.io;

import app.graphml.io.input.ValueContext;
import app.graphml.io.output.FieldWriter;

/**
 * Resolves names to key names.
 */
public interface NameResolver
{
	/**
	 * Get the key name for the specified name when writing.
	 *
	 * @param name the desired name
	 * @param fieldWriter the writer of the field
	 * @return the key name
	 */
	String resolve(String name, FieldWriter fieldWriter);
	
	
	/**
	 * Get the key name for the specified name when reading, within the given value context.
	 */
	String resolve(String name, ValueContext context);
}
