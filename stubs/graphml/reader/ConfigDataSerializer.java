// Stand-in for the editor's configuration graphics element serializer; the editor graph holds no configuration graphics values, so it knows none.
package graphml.reader;

final class ConfigDataSerializer extends ElementSerializer {
}
