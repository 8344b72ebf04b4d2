// Stand-in for the editor's shape element serializer; the editor graph holds no shape values, so it knows none.
package graphml.reader;

final class ShapeDataSerializer extends ElementSerializer {
}
