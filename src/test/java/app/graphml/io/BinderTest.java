/*
 * Tests how the Binder reads and writes GraphML. The cases are: typed node data read from a byte
 * stream and from a parsed DOM document; failures on bad or empty value text; long values beyond
 * the int range; key matching by name, scope and type, with defaults and a mapper; and a round
 * trip of graph data maps, data providers and custom point handlers. The helpers build a two-node
 * document with one node weight key of type double, make synchronized hash maps to use as
 * acceptors, and fetch the node at an index by stepping an iterator.
 */
package app.graphml.io;

import static org.junit.Assert.*;

import app.graph.DataAcceptor;
import app.graph.EdgeIntMap;
import app.graph.EdgeSet;
import app.graph.Graph;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.MappingException;
import app.graphml.io.output.OutputHandler;
import app.util.SynchronizedMaps;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class BinderTest {
	private static final String HEAD = "<graphml xmlns=\"http://graphml.graphdrawing.org/xmlns\">";

	/**
	 * The edge refers to n0 and n1 before they are declared, and the tests expect it to still run
	 * from n0 to n1.
	 */
	private static String doc(String data) {
		return HEAD + "<key id=\"d0\" for=\"node\" attr.name=\"weight\" attr.type=\"double\"/>"
			+ "<graph edgedefault=\"directed\"><edge source=\"n0\" target=\"n1\"/>"
			+ "<node id=\"n0\">" + data + "</node><node id=\"n1\"/></graph></graphml>";
	}

	private static DataAcceptor map() {
		// A raw HashMap behind SynchronizedMaps; the tests cast it to EdgeIntMap to read the
		// stored values back.
		return SynchronizedMaps.synchronizedMap(new HashMap());
	}

	private static EdgeSet read(Binder binder, EdgeSet graph, String xml) throws Exception {
		binder.read(graph, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return graph;
	}

	private static GraphNode node(EdgeSet graph, int index) {
		NodeIterator it = graph.nodes();
		// Calls next index times, so index 0 returns the iterator's first node without moving.
		for (int i = 0; i < index; i++) {
			it.next();
		}
		return it.current();
	}

	@Test
	public void readsNodesEdgesAndTypedValues() throws Exception {
		Binder binder = new Binder();
		DataAcceptor weights = map();
		// Bound only to the node-scoped double key named weight.
		binder.addInputDataAcceptor("weight", weights, ElementScope.NODE, ValueType.DOUBLE);
		EdgeSet graph = read(binder, new EdgeSet(), doc("<data key=\"d0\">1.5</data>"));
		assertEquals(2, graph.nodeCount());
		assertEquals(1, graph.edgeCount());
		assertEquals(0, graph.edgeArray()[0].tail().index());
		assertEquals(1.5, ((EdgeIntMap) weights).getDouble(node(graph, 0)), 0);
		// n1 has no data and the key has no default, so nothing is stored for it.
		assertNull(((EdgeIntMap) weights).get(node(graph, 1)));
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		graph = new EdgeSet();
		// The same binder reads a second graph from a DOM document parsed by a namespace-aware
		// parser, and its acceptor gives the new first node 2.5.
		binder.read(graph, factory.newDocumentBuilder().parse(new InputSource(new StringReader(doc("<data key=\"d0\">2.5</data>")))));
		assertEquals(2, graph.nodeCount());
		assertEquals(2.5, ((EdgeIntMap) weights).getDouble(node(graph, 0)), 0);
	}

	@Test
	public void badValueTextFails() throws Exception {
		Binder binder = new Binder();
		binder.addInputDataAcceptor("weight", map(), ElementScope.NODE, ValueType.DOUBLE);
		try {
			read(binder, new EdgeSet(), doc("<data key=\"d0\">1.5x</data>"));
			// 1.5x is not a double, so parsing fails with NumberFormatException rather than a
			// MappingException.
			fail();
		} catch (NumberFormatException expected) {
		}
		try {
			// An empty data element has no text for the double type, and the MappingException
			// names that type.
			read(binder, new EdgeSet(), doc("<data key=\"d0\"/>"));
			fail();
		} catch (MappingException e) {
			assertEquals("Invalid child content for value type double", e.getMessage());
		}
	}

	@Test
	public void longValuesPastTheIntRangeRoundTrip() throws Exception {
		Graph graph = new Graph();
		GraphNode a = graph.createNode();
		DataAcceptor ids = map();
		// 5000000000 is above the int maximum of 2147483647; the Object cast boxes the literal as
		// a Long.
		ids.set(a, (Object) 5000000000L);
		Binder out = new Binder();
		out.addOutputDataProvider("id", (EdgeIntMap) ids, ElementScope.NODE, ValueType.LONG);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.write(graph, bytes);
		String xml = bytes.toString("UTF-8");
		assertTrue(xml, xml.contains(">5000000000</data>"));
		Binder in = new Binder();
		DataAcceptor readIds = map();
		in.addInputDataAcceptor("id", readIds, ElementScope.NODE, ValueType.LONG);
		Graph copy = new Graph();
		read(in, copy, xml);
		assertEquals(5000000000L, ((EdgeIntMap) readIds).get(node(copy, 0)));
	}

	@Test
	public void keysMatchByNameScopeAndTypeWithDefaultsAndMapper() throws Exception {
		// Only key a matches the node double weight acceptor. Key d gives a default to nodes
		// without label data, and the bad texts under keys c and e do not fail the read, so they
		// are parsed by no double acceptor.
		String xml = HEAD + "<key id=\"a\" for=\"node\" attr.name=\"weight\" attr.type=\"double\"/>"
			+ "<key id=\"b\" for=\"edge\" attr.name=\"weight\" attr.type=\"double\"/>"
			+ "<key id=\"c\" for=\"node\" attr.name=\"weight\" attr.type=\"int\"/>"
			+ "<key id=\"d\" for=\"node\" attr.name=\"label\" attr.type=\"string\"><default>none</default></key>"
			+ "<key id=\"e\" attr.name=\"other\" attr.type=\"int\"/>"
			+ "<key id=\"h\" for=\"hyperedge\" attr.name=\"weight\" attr.type=\"double\"/>"
			+ "<graph><node id=\"x\"><data key=\"a\">2.5</data><data key=\"c\">zz</data>"
			+ "<data key=\"d\">a &amp; b</data><data key=\"e\">?</data></node><node id=\"y\"/>"
			+ "<edge source=\"x\" target=\"y\"><data key=\"b\">x</data></edge></graph></graphml>";
		Binder binder = new Binder();
		DataAcceptor weights = map(), labels = map(), anyWeights = map();
		binder.addInputDataAcceptor("weight", weights, ElementScope.NODE, ValueType.DOUBLE);
		// With no scope given, this acceptor takes the edge key b as a string, giving the edge the
		// value x.
		binder.addInputDataAcceptor("weight", anyWeights, ValueType.STRING);
		binder.addInputDataAcceptor("label", labels, ElementScope.NODE, ValueType.STRING);
		// The holder stays unset until a read binds a matching key; after the read it holds the
		// map of node weights.
		Holder mapper = binder.addInputMapper("weight", ElementScope.NODE, ValueType.DOUBLE);
		assertFalse(mapper.isSet());
		EdgeSet graph = read(binder, new EdgeSet(), xml);
		GraphNode x = node(graph, 0), y = node(graph, 1);
		assertEquals(2.5, ((EdgeIntMap) weights).getDouble(x), 0);
		// The &amp; entity in the data text is decoded to a plain ampersand.
		assertEquals("a & b", ((EdgeIntMap) labels).get(x));
		// y has no label data, so it takes the key default none.
		assertEquals("none", ((EdgeIntMap) labels).get(y));
		assertEquals("x", ((EdgeIntMap) anyWeights).get(graph.edgeArray()[0]));
		assertTrue(mapper.isSet());
		assertEquals(2.5, ((EdgeIntMap) mapper.getValue()).getDouble(x), 0);
	}

	@Test
	public void writesAndReadsBackValuesGraphMapsAndComplexValues() throws Exception {
		Graph graph = new Graph();
		GraphNode a = graph.createNode(), b = graph.createNode();
		graph.createEdge(a, b);
		DataAcceptor weights = map(), labels = map(), points = map();
		weights.set(a, 1.5);
		labels.set(graph.edgeArray()[0], "a<b");
		points.set(b, new int[] {3, 4});
		// Registered as graph data map w, so the writer finds the weights by that name and the
		// reader fills the copy's map of the same name.
		graph.addDataMap("w", (EdgeIntMap) weights);
		Binder out = new Binder();
		out.addOutputGraphMap("w", "weight", ElementScope.NODE, ValueType.DOUBLE);
		out.addOutputDataProvider("label", (EdgeIntMap) labels, ElementScope.EDGE, ValueType.STRING);
		out.addOutputSerializer("point", (EdgeIntMap) points, ElementScope.NODE);
		// Writes int arrays as a p:point element in the urn:p namespace with an xy attribute of
		// the form "3 4"; any other value returns false.
		out.register((OutputHandler) record -> {
			if (!(record.getValue() instanceof int[])) {
				return false;
			}
			int[] p = (int[]) record.getValue();
			Element e = record.getContext().output().getDocument().createElementNS("urn:p", "p:point");
			e.setAttribute("xy", p[0] + " " + p[1]);
			record.getContext().output().getElement().appendChild(e);
			return true;
		});
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.write(graph, bytes);
		String xml = bytes.toString("UTF-8");
		assertTrue(xml, xml.contains("for=\"node\"") && xml.contains("attr.name=\"weight\"")
			&& xml.contains("attr.type=\"double\"") && xml.contains(">1.5</data>"));

		Graph copy = new Graph();
		DataAcceptor readWeights = map(), readLabels = map(), readPoints = map();
		copy.addDataMap("w", (EdgeIntMap) readWeights);
		Binder in = new Binder();
		in.addInputGraphMap("w", "weight", ElementScope.NODE, ValueType.DOUBLE);
		in.addInputDataAcceptor("label", readLabels, ElementScope.EDGE, ValueType.STRING);
		in.addInputDeserializer("point", readPoints, ElementScope.NODE);
		// Reads the first urn:p point element under the data element and splits its xy attribute
		// back into two ints.
		in.register((InputHandler) object -> {
			Element e = (Element) ((Element) object.getNode()).getElementsByTagNameNS("urn:p", "point").item(0);
			String[] xy = e.getAttribute("xy").split(" ");
			object.setValue(new int[] {Integer.parseInt(xy[0]), Integer.parseInt(xy[1])});
			return true;
		});
		read(in, copy, xml);
		assertEquals(2, copy.nodeCount());
		assertEquals(1, copy.edgeCount());
		GraphNode ca = node(copy, 0), cb = node(copy, 1);
		assertEquals(1.5, ((EdgeIntMap) readWeights).getDouble(ca), 0);
		// b was given no weight; getDouble on it yields 0.0.
		assertEquals(0.0, ((EdgeIntMap) readWeights).getDouble(cb), 0);
		assertEquals("a<b", ((EdgeIntMap) readLabels).get(copy.edgeArray()[0]));
		assertArrayEquals(new int[] {3, 4}, (int[]) ((EdgeIntMap) readPoints).get(cb));
		// a had no point, so nothing is read into the point map for it.
		assertNull(((EdgeIntMap) readPoints).get(ca));
	}
}
