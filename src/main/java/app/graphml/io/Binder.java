package app.graphml.io;

import app.graph.DataAcceptor;
import app.graph.EdgeIntMap;
import app.graph.EdgeSet;
import app.graphml.io.input.BindingContext;
import app.graphml.io.input.CreatorDelegate;
import app.graphml.io.input.DefaultCreatorDelegate;
import app.graphml.io.input.DeserializedObject;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.MappingException;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.NodeVisitor;
import app.graphml.io.input.ReadOptions;
import app.graphml.io.input.ValueHandler;
import app.graphml.io.output.FieldBinding;
import app.graphml.io.output.GraphMLWriter;
import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.ProcessingException;
import app.graphml.io.output.SerialRecord;
import app.graphml.io.output.Source;
import app.graphml.io.output.SourceVisitor;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes GraphML, binding keys to data: on input, the values of a key (found by name,
 * scope and type) go to an acceptor; on output, a provider's values are written under a key.
 * Complex values go through the registered deserializers and serializers.
 * <br/><br/>
 * Subclasses take part in reading and writing through the protected hooks, each called with the
 * reader ({@link GraphMLReader}) or the writer ({@link GraphMLWriter}) that its parameter names.
 */
public class Binder {
	/**
	 * A control-flow flag; it reads false and is never set.
	 */
	static boolean flag;

	private final List<NodeVisitor> inputVisitors = new ArrayList<NodeVisitor>();
	private final List<SourceVisitor> outputVisitors = new ArrayList<SourceVisitor>();
	private final List<InputHandler> deserializers = new ArrayList<InputHandler>();
	private final List<OutputHandler> serializers = new ArrayList<OutputHandler>();

	public Binder() {
		super();
	}

	/**
	 * Reads a GraphML document from the stream into the graph.
	 */
	public void read(EdgeSet graph, InputStream in) throws MappingException {
		read(graph, new StreamReader(this, in));
	}

	/**
	 * Reads a parsed GraphML document into the graph.
	 */
	public void read(EdgeSet graph, Document document) throws MappingException {
		read(graph, new DocumentReader(this, document));
	}

	private void read(EdgeSet graph, SourceReader source) throws MappingException {
		GraphMLReader reader = new GraphMLReader(new EventDispatcher());
		reader.addVisitor(new ReaderCallback(this));
		registerReadVisitors(graph, reader);
		registerDefaultReadHandlers(graph, reader);
		registerNodeRealizers(graph, reader);
		addFormatHandlers(graph, reader);
		addInputProperties(graph, reader);
		source.read(graph, reader, new ReadOptions(createCreatorDelegate(reader, graph)));
	}

	/**
	 * Writes the graph as a GraphML document to the stream.
	 */
	public void write(EdgeSet graph, OutputStream out) throws ProcessingException {
		GraphMLWriter writer = new GraphMLWriter(new ListenerList());
		writer.addFactory(new ElementCallback(this));
		registerWriteComponents(graph, writer);
		registerWriteVisitors(graph, writer);
		registerDefaultWriteHandlers(graph, writer);
		registerKeyHandlers(graph, writer);
		addOutputProperties(graph, writer);
		writer.write(graph, out);
	}

	/**
	 * On input, the values of the key with this name, scope and type go to the acceptor.
	 */
	public void addInputDataAcceptor(String name, DataAcceptor acceptor, ElementScope scope, ValueType type)
		throws MappingException {
		inputVisitors.add(new ConditionalProcessor(this, false, new NameTypeScopeFilter(this, name, type, scope),
			new ValueTypeFactory(this, type), new FixedAcceptorFactory(this, acceptor), false, new Holder()));
	}

	/**
	 * On input, the values of every key with this name, read as the given type, go to the acceptor.
	 */
	public void addInputDataAcceptor(String name, DataAcceptor acceptor, ValueType type) throws MappingException {
		inputVisitors.add(new PredicateAcceptorBinder(this, new NamePredicate(this, name), type, acceptor));
	}

	/**
	 * On input, the values of the key go to the graph's data map registered under dataKey, if the
	 * graph has one that accepts data.
	 */
	public void addInputGraphMap(Object dataKey, String name, ElementScope scope, ValueType type)
		throws MappingException {
		inputVisitors.add(new ConditionalProcessor(this, false, new KeyedPredicate(this, dataKey, name, type, scope),
			new ValueHandlerProvider(this, type), new ProviderAcceptorFactory(this, dataKey), false, new Holder()));
	}

	/**
	 * On input, the values of the key go to a new map (a {@link DataAcceptor} and
	 * {@link EdgeIntMap}); the holder gets that map when the read ends. The key stays free for
	 * the other bindings.
	 */
	public Holder addInputMapper(String name, ElementScope scope, ValueType type) throws MappingException {
		Holder holder = new Holder();
		inputVisitors.add(new ConditionalProcessor(this, false, new NameScopeTypeFilter(this, name, scope, type),
			new MapperHandlerFactory(this, type), new MapAcceptorFactory(this), true, holder));
		return holder;
	}

	/**
	 * On input, the complex values of the key, made by the registered deserializers, go to the
	 * acceptor, unless another binding has taken the key.
	 */
	public void addInputDeserializer(String name, DataAcceptor acceptor, ElementScope scope) throws MappingException {
		inputVisitors.add(new ConditionalProcessor(this, true, new NameScopeFilter(this, name, scope),
			new DeserializerFactory(this, new DeserializationForwarder(this)), new DeserializedAcceptorFactory(this, acceptor),
			false, new Holder()));
	}

	/**
	 * On output, writes the provider's values for the items of the scope under a key of this name
	 * and type.
	 */
	public void addOutputDataProvider(String name, EdgeIntMap provider, ElementScope scope, ValueType type) {
		outputVisitors.add(new QueryHandler(this, new AlwaysMatch(this), new ScopedFieldFactory(this, name, null, scope, type),
			new FixedDataProviderFactory(this, provider), scope));
	}

	/**
	 * On output, writes the values of the graph's data map registered under dataKey, if it has one.
	 */
	public void addOutputGraphMap(Object dataKey, String name, ElementScope scope, ValueType type) {
		outputVisitors.add(new QueryHandler(this, new AcceptAllPredicate(this), new UriFieldFactory(this, name, null, scope, type),
			new RegistryProviderFactory(this, dataKey), scope));
	}

	/**
	 * On output, writes the provider's complex values through the registered serializers.
	 */
	public void addOutputSerializer(String name, EdgeIntMap provider, ElementScope scope) throws ProcessingException {
		outputVisitors.add(new QueryHandler(this, new AcceptAllFilter(this),
			new SerializerFactory(this, name, scope, ValueType.COMPLEX, new DocumentHandler(this), null),
			new DataProviderFactory(this, provider), scope));
	}

	/**
	 * Adds a deserializer for complex values.
	 */
	public void register(InputHandler deserializer) {
		deserializers.add(deserializer);
	}

	/**
	 * Adds a serializer for complex values.
	 */
	public void register(OutputHandler serializer) {
		serializers.add(serializer);
	}

	void bindContext(BindingContext context) throws MappingException {
		for (NodeVisitor visitor : inputVisitors) {
			visitor.visit(context);
		}
	}

	void process(Source source) throws ProcessingException {
		for (SourceVisitor visitor : outputVisitors) {
			visitor.visit(source);
		}
	}

	/**
	 * The first deserializer that knows the content makes the object.
	 */
	public void onDeserialized(DeserializedObject object) throws MappingException {
		for (InputHandler deserializer : deserializers) {
			if (deserializer.deserialize(object)) {
				return;
			}
		}
		throw new MappingException("No deserializer for the content of " + object.getNode().getNodeName());
	}

	/**
	 * The first serializer that knows the value writes it.
	 */
	public void writeRecord(SerialRecord record) throws ProcessingException {
		for (OutputHandler serializer : serializers) {
			if (serializer.serialize(record)) {
				return;
			}
		}
		throw new ProcessingException("No serializer for " + record.getValue().getClass().getName());
	}

	static boolean matches(Element key, String name) {
		return name.equals(key.getAttribute(GraphMLConstants.attrNameAttr));
	}

	/**
	 * ALL on either side matches every scope; a key without a for attribute is for all.
	 */
	static boolean matches(Element key, ElementScope scope) {
		String name = key.getAttribute(GraphMLConstants.forAttr).toUpperCase(Locale.ROOT);
		return scope == ElementScope.ALL || name.length() == 0 || name.equals(ElementScope.ALL.getName())
			|| name.equals(scope.getName());
	}

	/**
	 * A key without an attr.type is a string key.
	 */
	static boolean matches(Element key, ValueType type) {
		String name = key.getAttribute(GraphMLConstants.attrTypeAttr).toUpperCase(Locale.ROOT);
		return (name.length() == 0 ? ValueType.STRING.getName() : name).equals(type.getName());
	}

	static ValueHandler handlerFor(ValueType type) {
		if (type == ValueType.INT) {
			return new IntValueHandler();
		} else if (type == ValueType.LONG) {
			return new LongValueHandler();
		} else if (type == ValueType.FLOAT) {
			return new FloatValueHandler();
		} else if (type == ValueType.DOUBLE) {
			return new DoubleValueHandler();
		} else if (type == ValueType.BOOLEAN) {
			return new BoolValueHandler();
		} else if (type == ValueType.STRING) {
			return new StringValueHandler();
		}
		return new NodeValueHandler();
	}

	/**
	 * Lets the handler take the key definition's default value when the key event comes.
	 */
	static void attach(BindingContext context, ValueHandler handler, boolean withDefault) throws MappingException {
		if (withDefault) {
			context.context().getVisitors().add(new KeyDefinitionCallback(handler, context.context(), context.getKey()));
		}
	}

	static FieldBinding createField(String name, String uri, ElementScope scope, ValueType type) {
		FieldBinding field;
		if (type == ValueType.INT) {
			field = new IntField(name, scope);
		} else if (type == ValueType.LONG) {
			field = new LongField(name, scope);
		} else if (type == ValueType.FLOAT) {
			field = new FloatField(name, scope);
		} else if (type == ValueType.DOUBLE) {
			field = new DoubleField(name, scope);
		} else if (type == ValueType.BOOLEAN) {
			field = new BooleanField(name, scope);
		} else if (type == ValueType.STRING) {
			field = new StringField(name, scope);
		} else {
			throw new IllegalArgumentException("No field for value type " + type + "; use a serializer");
		}
		field.setUri(uri);
		return field;
	}

	protected void registerWriteComponents(EdgeSet graph, GraphMLWriter writer) {
	}

	protected void registerReadVisitors(EdgeSet graph, GraphMLReader reader) {
	}

	protected void registerWriteVisitors(EdgeSet graph, GraphMLWriter writer) {
	}

	protected void registerDefaultWriteHandlers(EdgeSet graph, GraphMLWriter writer) {
	}

	protected void registerDefaultReadHandlers(EdgeSet graph, GraphMLReader reader) {
	}

	protected void registerNodeRealizers(EdgeSet graph, GraphMLReader reader) {
	}

	protected void registerKeyHandlers(EdgeSet graph, GraphMLWriter writer) {
	}

	protected void addFormatHandlers(EdgeSet graph, GraphMLReader reader) {
	}

	/**
	 * The element factory of a read; this one creates plain nodes and edges.
	 */
	protected CreatorDelegate createCreatorDelegate(GraphMLReader reader, EdgeSet graph) {
		return new DefaultCreatorDelegate();
	}

	protected void addOutputProperties(EdgeSet graph, GraphMLWriter writer) {
	}

	protected void addInputProperties(EdgeSet graph, GraphMLReader reader) {
	}
}
