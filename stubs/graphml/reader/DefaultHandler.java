// Stand-in for the editor's default realizer handler (a realizer-part reader and writer component); the editor graph keeps no default realizer data.
package graphml.reader;

final class DefaultHandler {
}
