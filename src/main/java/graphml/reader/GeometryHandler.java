// Stand-in for the editor's geometry handler (a realizer-part reader and writer component); the editor graph keeps no geometry data.
package graphml.reader;

final class GeometryHandler {
}
