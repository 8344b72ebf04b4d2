// Stand-in for the editor's line style element serializer; the editor graph holds no line style values, so it knows none.
package graphml.reader;

final class StyleDataSerializer extends ElementSerializer {
}
