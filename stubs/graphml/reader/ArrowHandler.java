// Stand-in for the editor's arrow handler (a realizer-part reader and writer component); the editor graph keeps no arrow data.
package graphml.reader;

final class ArrowHandler {
}
