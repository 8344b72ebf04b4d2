// Stand-in for the editor's line style handler (a realizer-part reader and writer component); the editor graph keeps no line style data.
package graphml.reader;

final class StyleHandler {
}
