// Stand-in for the editor's font handler (a realizer-part reader and writer component); the editor graph keeps no font data.
package graphml.reader;

final class FontHandler {
}
