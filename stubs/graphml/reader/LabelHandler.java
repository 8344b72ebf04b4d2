// Stand-in for the editor's label handler (a realizer-part reader and writer component); the editor graph keeps no label data.
package graphml.reader;

final class LabelHandler {
}
