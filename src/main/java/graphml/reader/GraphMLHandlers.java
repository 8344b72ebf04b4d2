/*
 * Configures GraphML reading and writing on top of Binder. The constructor fills two ordered
 * serializer lists and registers input and output handlers. Each overridden register or add hook
 * calls its superclass version first and then adds its own entries to the GraphMLReader or
 * GraphMLWriter it is given. Element visitors and writers are added only for RouteEngine graphs,
 * and hierarchy-related objects only when GroupHierarchy.getInstance returns non-null. Other
 * classes in the package read the serializer lists through the static accessors at the end.
 */
package graphml.reader;

import app.graphml.io.Binder;
import app.graphml.io.input.GraphMLReader;
import app.graphml.io.input.DefaultCreatorDelegate;
import app.graphml.io.input.NodeVisitor;
import app.graphml.io.output.SourceVisitor;
import app.graphml.io.output.GraphMLWriter;
import app.table.TableCallback;
import app.table.TableCallbackAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * An extension of {@link Binder} that registers the handlers, serializers and
 * deserializers for additional GraphML elements.
 */
public class GraphMLHandlers extends Binder {

    /**
     * Filled by addSerializer, which inserts at index 0, so entries sit in reverse registration
     * order. For example, registerElementSerializers adds NodeDataSerializer first and
     * BendDataSerializer last, so BendDataSerializer ends up at index 0 and NodeDataSerializer at
     * the last index.
     */
    private List serializers = new LinkedList();
    /**
     * Uses the same prepend rule as serializers, but holds ResourceSerializer entries, added
     * through addResourceSerializer.
     */
    private List resourceSerializers = new LinkedList();

    /**
     * Returns null unless the graph is a RouteEngine with a GroupHierarchy. A null result means
     * registerWriteComponents registers no node hierarchy.
     */
    protected app.graphml.io.output.NodeHierarchy createNodeHierarchy(app.graph.EdgeSet model, GraphMLWriter reg) {
	if (model instanceof app.table.RouteEngine) {
	    app.imaging.model.GroupHierarchy provider =
		app.imaging.model.GroupHierarchy.getInstance(model);
	    if (provider != null) {
		return new GroupHierarchyAdapter(provider, model);
	    }
	}
	return null;
    }

    @Override
    public void registerWriteComponents(app.graph.EdgeSet graph, GraphMLWriter registry) {
	super.registerWriteComponents(graph, registry);

	// A non-RouteEngine graph, or a RouteEngine without a GroupHierarchy, yields null here, so
	// nothing is registered under NodeHierarchy.class.
	app.graphml.io.output.NodeHierarchy hierarchy = createNodeHierarchy(graph, registry);
	if (hierarchy != null) {
	    registry.register(app.graphml.io.output.NodeHierarchy.class, hierarchy);
	}
        // Unlike the hierarchy, these two are registered for every graph, each constructed with a
        // null argument. The reader side registers its own DefaultNameResolver in
        // registerNodeRealizers.
        registry.register(KeyTypeProvider.class, new DefaultKeyTypeProvider(null));
        registry.register(app.graphml.io.NameResolver.class, new DefaultNameResolver(null));
    }

    /**
     * Creates a new GraphMLHandlers instance, registering all necessary
     * serializers and deserializers.
     */
    public GraphMLHandlers() {
        // This class's list fields are initialized after super() returns, so they exist when the
        // register methods below run. registerElementSerializers is overridable and runs during
        // construction, so overrides must not depend on a subclass's own fields.
        super();
	// registerSerializers and registerDeserializers are private, so a subclass can change only the
	// element serializer set. Each of the three calls runs once per instance.
	registerElementSerializers();
        registerSerializers();
        registerDeserializers();
    }

    @Override
    protected void registerReadVisitors(app.graph.EdgeSet graph, GraphMLReader reader) {
	super.registerReadVisitors(graph, reader);
	// Port, label, node and edge readers are added only for RouteEngine graphs. The graph
	// reader is added for every graph.
	if (graph instanceof app.table.RouteEngine) {
	    reader.addVisitor(createPortReader());
	    reader.addVisitor(createLabelReader());
	    reader.addVisitor(createNodeReader());
	    reader.addVisitor(createEdgeReader());
	}
	// For a RouteEngine the graph reader is the fifth visitor added here, after the four element
	// readers.
	reader.addVisitor(createGraphReader());
    }

    protected NodeVisitor createEdgeReader() {
	return new EdgeGraphicsReader(this);
    }

    protected NodeVisitor createPortReader() {
	return new PortGraphicsReader(this);
    }

    protected NodeVisitor createLabelReader() {
	return new LabelGraphicsReader(this);
    }

    protected NodeVisitor createNodeReader() {
	return new NodeGraphicsReader(this);
    }

    protected NodeVisitor createGraphReader() {
	return new GraphGraphicsReader(this);
    }

    @Override
    protected void registerWriteVisitors(app.graph.EdgeSet graph, GraphMLWriter registry) {
	super.registerWriteVisitors(graph, registry);
	// Same split as registerReadVisitors: element writers only for RouteEngine graphs, the graph
	// writer always.
	if (graph instanceof app.table.RouteEngine) {
	    // There is no label writer counterpart to createLabelReader, so a RouteEngine gets four
	    // element readers but three element writers.
	    registry.addFactory(createPortWriter());
	    registry.addFactory(createNodeWriter());
	    registry.addFactory(createEdgeWriter());
	}
	registry.addFactory(createGraphWriter());
    }

    /**
     * Each of these protected factories passes this instance to the object it creates, and a
     * subclass can override one to substitute its own reader or writer.
     */
    protected SourceVisitor createGraphWriter() {
	return new GraphGraphicsWriter(this);
    }

    protected SourceVisitor createEdgeWriter() {
	return new EdgeGraphicsWriter(this);
    }

    protected SourceVisitor createNodeWriter() {
	return new NodeGraphicsWriter(this);
    }

    protected SourceVisitor createPortWriter() {
	return new PortGraphicsWriter(this);
    }

    /**
     * Registers the same handler types, in the same order, as registerDefaultReadHandlers.
     */
    protected void registerDefaultWriteHandlers(app.graph.EdgeSet graph, GraphMLWriter registry) {
	super.registerDefaultWriteHandlers(graph, registry);
	// Each call creates new handler instances, so the writer and the reader never share handler
	// objects. Adding or removing a type here without the same change in
	// registerDefaultReadHandlers makes the two sets differ.
	registry.addComponent(new DefaultHandler());
	registry.addComponent(new ShapeHandler());
	registry.addComponent(new ColorHandler());
	registry.addComponent(new LabelHandler());
	registry.addComponent(new EdgeStyleHandler());
	registry.addComponent(new PortHandler());
	registry.addComponent(new FontHandler());
	registry.addComponent(new StyleHandler());
	registry.addComponent(new ArrowHandler());
	registry.addComponent(new GeometryHandler());
	
	registry.addComponent(new BendHandler());

    }

    protected void registerDefaultReadHandlers(app.graph.EdgeSet graph, GraphMLReader reader) {
	super.registerDefaultReadHandlers(graph, reader);
	reader.addComponent(new DefaultHandler());
	reader.addComponent(new ShapeHandler());
        reader.addComponent(new ColorHandler());
        reader.addComponent(new LabelHandler());
        reader.addComponent(new EdgeStyleHandler());
        reader.addComponent(new PortHandler());
        reader.addComponent(new FontHandler());
        reader.addComponent(new StyleHandler());
        reader.addComponent(new ArrowHandler());
        reader.addComponent(new GeometryHandler());

        reader.addComponent(new BendHandler());
    }

    /**
     * Registers handler instances that will deserialize the "GraphML" specific
     * format elements.
     */
    private void registerDeserializers() {
        // The cast picks the InputHandler overload of register. A separate TableCallback instance
        // is registered as an OutputHandler in registerSerializers, and the same is done for
        // TableCallbackAdapter and TableSupport below.
        super.register((app.graphml.io.input.InputHandler) new TableCallback());
        super.register(new GraphHandler());
        super.register(new EdgeHandlerBase());
        super.register(new PortHandlerBase());
        super.register(new KeyHandler());
        super.register(new DataHandler());
        super.register(new ResourceReader());
        super.register(new OptionHandler());
        super.register(new app.table.tabular.TableReaderSupport());
        super.register((app.graphml.io.input.InputHandler) new TableCallbackAdapter());
        super.register((app.graphml.io.input.InputHandler) new app.table.TableSupport());
        // The four resolvers receive this instance, while the handlers registered above are built
        // without arguments.
        super.register(new NodeResolver(this));
        super.register(new FolderResolver(this));
        super.register(new EdgeResolver(this));
         super.register(new PortResolver(this));
    }

    /**
     * Registers handler instances that will serialize the "GraphML" specific
     * format elements.
     */
    private void registerSerializers() {
        super.register((app.graphml.io.output.OutputHandler) new TableCallback());
        super.register(new ConfigSerializer());
        
        
        super.register(new StyleSerializer());
        super.register(new ColorSerializer());
        super.register(new ShapeSerializer());
        super.register(new FontSerializer());
        super.register(new ArrowSerializer());
        super.register(new LabelSerializer());
        super.register(new app.table.tabular.TableWriterSupport());
        super.register((app.graphml.io.output.OutputHandler) new TableCallbackAdapter());
        super.register((app.graphml.io.output.OutputHandler) new app.table.TableSupport());
        // DelegatingSerializer, EdgeSerializer, PortSerializer and GroupSerializer receive this
        // instance. The serializers registered above take no arguments.
        super.register(new DelegatingSerializer(this));
        super.register(new EdgeSerializer(this));
        super.register(new PortSerializer(this));
       
         super.register(new GroupSerializer(this));
        
    }

    @Override
    protected void registerNodeRealizers(app.graph.EdgeSet graph, GraphMLReader reader) {
	super.registerNodeRealizers(graph, reader);
	// Seven handlers are registered here, each keyed by its interface class.
	reader.addHandler(RealizerFactory.class, new DefaultRealizerFactory(null));
	// ConfigurationAttributeParser handles node configurations and ConfigurationAttributeHandler
	// handles edge configurations. For a non-empty "configuration" attribute naming an unknown
	// configuration, each reports the problem, registers a new default configuration under that
	// name and sets the name on the realizer.
	reader.addHandler(NodeConfigurationHandler.class, new ConfigurationAttributeParser(this));
	reader.addHandler(CreationPropertiesProvider.class, new GroupPropertiesProvider(this));
    reader.addHandler(ResourceDecoder.class, new Base64ResourceDecoder(this));
    reader.addHandler(ConfigurationResolver.class, new DefaultConfigurationResolver(this));
    reader.addHandler(EdgeConfigurationHandler.class, new ConfigurationAttributeHandler(this));
    reader.addHandler(app.graphml.io.NameResolver.class, new DefaultNameResolver(null));
    }

    @Override
    protected void registerKeyHandlers(app.graph.EdgeSet graph, GraphMLWriter registry) {
	super.registerKeyHandlers(graph, registry);
	// ContextHandler is appended directly to the writer's handler list, while the key factory is
	// registered by its class.
	registry.getHandlers().add(new ContextHandler(this));
	registry.register(app.graphml.io.output.KeyFactory.class, new GraphKeyFactory());
    }

    @Override
    protected void addFormatHandlers(app.graph.EdgeSet graph, GraphMLReader reader) {
	super.addFormatHandlers(graph, reader);
	// NodeCreator, which createCreatorDelegate returns for RouteEngine graphs that have a
	// GroupHierarchy, reads CreationProperties from the value context. It uses them to choose
	// between folder, group and plain nodes and to pick up a realizer.
	reader.getComponents().addComponent(new CreationPropertiesHandler(this));
    }

    /**
     * new NodeCreator() wraps its own DefaultCreatorDelegate. That delegate creates the plain
     * nodes, ports, and edges created without a hierarchy.
     */
    @Override
    protected app.graphml.io.input.CreatorDelegate createCreatorDelegate(GraphMLReader reader, app.graph.EdgeSet graph) {
	// A RouteEngine with a GroupHierarchy gets a NodeCreator, a RouteEngine without one a
	// DefaultCreatorDelegate, and any other graph the superclass's delegate.
	return (graph instanceof app.table.RouteEngine) ? (app.imaging.model.GroupHierarchy.getInstance(graph) != null ? new NodeCreator() : new DefaultCreatorDelegate()) : super.createCreatorDelegate(reader, graph);
    }

    protected void registerElementSerializers() {
	addSerializer(new NodeDataSerializer());
	addSerializer(new EdgeDataSerializer());
	addSerializer(new PortDataSerializer());
	addSerializer(new GroupDataSerializer());
	addSerializer(new LabelDataSerializer());

        addSerializer(new KeyDataSerializer());
        // ResourceDataSerializer goes to resourceSerializers, not serializers, and is the only
        // resource serializer added here.
        addResourceSerializer(new ResourceDataSerializer());

        addSerializer(new ConfigDataSerializer());
        
        addSerializer(new StyleDataSerializer());
        addSerializer(new ShapeDataSerializer());
        addSerializer(new ColorDataSerializer());
        addSerializer(new FontDataSerializer());
        addSerializer(new ArrowDataSerializer());
        addSerializer(new BendDataSerializer());
    }

    protected void addOutputProperties(app.graph.EdgeSet graph, GraphMLWriter registry) {
	super.addOutputProperties(graph, registry);
	// The reader sets its own ignore-unknown-realizers key to TRUE in addInputProperties, so the
	// two directions are set the same way.
	registry.setProperty(GraphicsFactory.IGNORE_UNKNOWN_REALIZERS, Boolean.TRUE);
    }

    protected void addInputProperties(app.graph.EdgeSet graph, GraphMLReader reader) {
	super.addInputProperties(graph, reader);
	reader.setProperty(RealizerHandler.IGNORE_UNKNOWN_REALIZERS, Boolean.TRUE);
	// These two keys are plain strings rather than constants, so they take effect only if they
	// exactly match the names the reader looks up.
	reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
	reader.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
    }

    /**
     * Adds the ElementSerializer at the begin of the list.
     */
    public void addSerializer(ElementSerializer s) {
	// Because null is rejected before insertion, neither list gains a null entry through these add
	// methods. Duplicates are not checked, so adding the same serializer twice stores it twice.
	if (s == null)
	    throw new IllegalArgumentException("serializer may not be null");

	serializers.add(0, s);
    }

     /**
     * Adds the ResourceSerializer at the begin of the list.
     */
    public void addResourceSerializer(ResourceSerializer s) {
        if (s == null)
            throw new IllegalArgumentException("serializer may not be null");

        resourceSerializers.add(0, s);
    }

    /**
     * Removes the ElementSerializer from the list.
     */
    public void removeSerializer(ElementSerializer s) {
	// List.remove(Object) removes only the first matching entry, so a serializer added twice needs
	// two removals. Removing one that is absent leaves the list unchanged.
	serializers.remove(s);
    }

    /**
     * Removes the ResourceSerializer from the list.
     */
    public void removeResourceSerializer(ResourceSerializer s) {
	resourceSerializers.remove(s);
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and removals, and changes
     * a caller makes affect this instance.
     */
    static List getSerializers(GraphMLHandlers support) {
	return support.serializers;
    }

    static List getResourceSerializers(GraphMLHandlers support) {
	return support.resourceSerializers;
    }
}
