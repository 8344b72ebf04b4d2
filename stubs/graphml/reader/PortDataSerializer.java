// Stand-in for the editor's port element serializer; the editor graph holds no port values, so it knows none.
package graphml.reader;

final class PortDataSerializer extends ElementSerializer {
}
