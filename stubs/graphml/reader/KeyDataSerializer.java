// Stand-in for the editor's key markup element serializer; the editor graph holds no key markup values, so it knows none.
package graphml.reader;

final class KeyDataSerializer extends ElementSerializer {
}
