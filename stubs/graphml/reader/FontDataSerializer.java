// Stand-in for the editor's font element serializer; the editor graph holds no font values, so it knows none.
package graphml.reader;

final class FontDataSerializer extends ElementSerializer {
}
