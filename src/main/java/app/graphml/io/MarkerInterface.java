/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package app.graphml.io;

public interface MarkerInterface {
}
