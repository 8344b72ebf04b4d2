// Stand-in for the editor's colour element serializer; the editor graph holds no colour values, so it knows none.
package graphml.reader;

final class ColorDataSerializer extends ElementSerializer {
}
