// Stand-in for the editor's group graphics element serializer; the editor graph holds no group graphics values, so it knows none.
package graphml.reader;

final class GroupDataSerializer extends ElementSerializer {
}
