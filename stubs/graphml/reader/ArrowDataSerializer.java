// Stand-in for the editor's arrow element serializer; the editor graph holds no arrow values, so it knows none.
package graphml.reader;

final class ArrowDataSerializer extends ElementSerializer {
}
