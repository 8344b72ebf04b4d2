// Stand-in for the editor's colour handler (a realizer-part reader and writer component); the editor graph keeps no colour data.
package graphml.reader;

final class ColorHandler {
}
