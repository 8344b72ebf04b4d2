// Stand-in for the editor's edge style handler (a realizer-part reader and writer component); the editor graph keeps no edge style data.
package graphml.reader;

final class EdgeStyleHandler {
}
