// Stand-in for the editor's bend element serializer; the editor graph holds no bend values, so it knows none.
package graphml.reader;

final class BendDataSerializer extends ElementSerializer {
}
