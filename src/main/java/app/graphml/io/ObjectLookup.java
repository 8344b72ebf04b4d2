/*
 * Looks up an object by the class given as its key.
 */
package app.graphml.io;

public interface ObjectLookup {
	Object lookup(Class cl);
}
