// Stand-in for the editor's port handler (a realizer-part reader and writer component); the editor graph keeps no port data.
package graphml.reader;

final class PortHandler {
}
