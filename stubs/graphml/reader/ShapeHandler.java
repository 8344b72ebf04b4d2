// Stand-in for the editor's shape handler (a realizer-part reader and writer component); the editor graph keeps no shape data.
package graphml.reader;

final class ShapeHandler {
}
