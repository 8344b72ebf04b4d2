// Stand-in for the editor's label element serializer; the editor graph holds no label values, so it knows none.
package graphml.reader;

final class LabelDataSerializer extends ElementSerializer {
}
