// Stand-in for the editor's bend handler (a realizer-part reader and writer component); the editor graph keeps no bend data.
package graphml.reader;

final class BendHandler {
}
