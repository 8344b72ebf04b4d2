/*
 * Round-trip tests for the GraphML handlers. Graphs with group hierarchies and named realizer
 * configurations are written to UTF-8 text and read back into a fresh graph. Further tests cover
 * the serializer list: order, removal, adding a serializer and rejecting null. Others check that
 * nested graph elements become groups and folders, that unknown configuration names are logged and
 * substituted, and that some markup appears only once per document.
 */
package graphml.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.graphml.io.output.XmlOutput;
import app.imaging.model.GroupHierarchy;
import app.table.ConfigurableEdge;
import app.table.NodeRealizer;
import app.table.Realizer;
import app.table.RouteEngine;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphMLHandlersTest {

    /**
     * Writes into memory with the given handlers and decodes the bytes as UTF-8, so tests can
     * search the text.
     */
    private static String write(GraphMLHandlers handlers, RouteEngine graph) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        handlers.write(graph, out);
        return out.toString("UTF-8");
    }

    private static RouteEngine read(String document) throws Exception {
        RouteEngine graph = new RouteEngine();
        // The hierarchy is created on the target graph before reading, so groups and folders in
        // the document can be rebuilt. GroupHierarchy.getInstance later finds it there.
        new GroupHierarchy(graph);
        new GraphMLHandlers().read(graph, new ByteArrayInputStream(document.getBytes("UTF-8")));
        return graph;
    }

    /**
     * Nodes are listed in iteration order. Tests index into this list, so they rely on read
     * keeping document order.
     */
    private static List<GraphNode> nodes(RouteEngine graph) {
        List<GraphNode> list = new ArrayList<GraphNode>();
        for (NodeIterator it = graph.nodes(); it.hasNext(); it.next()) {
            list.add(it.current());
        }
        return list;
    }

    /**
     * Counts matches, overlapping ones included, because each search restarts one character after
     * the last match.
     */
    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void groupedGraphRoundTrips() throws Exception {
        // The node and edge configuration names are registered before the realizers use them.
        NodeRealizer.getRegistry().addConfig("RoundNode", NodeRealizer.getRegistry().newConfigMap());
        ConfigurableEdge.getConfigStore().register("RoundEdge", ConfigurableEdge.getConfigStore().getHandlerMap());
        RouteEngine graph = new RouteEngine();
        GroupHierarchy groups = new GroupHierarchy(graph);
        GraphNode group = groups.createGroup(graph);
        GraphNode inner = graph.createNode();
        groups.moveTo(inner, group);
        GraphNode outer = graph.createNode();
        graph.getRealizer(inner).setConfigName("RoundNode");
        ConfigurableEdge item = new ConfigurableEdge();
        item.setConfigName("RoundEdge");
        graph.setEdgeRealizer(graph.createEdge(inner, outer), item);
        // The folder is created last, so it is the fourth node in the list.
        groups.createFolder(graph);

        RouteEngine back = read(write(new GraphMLHandlers(), graph));

        // The four nodes are the group, inner, outer and the folder.
        assertEquals(4, back.nodeCount());
        assertEquals(1, back.edgeCount());
        GroupHierarchy backGroups = GroupHierarchy.getInstance(back);
        // The only edge runs from inner to outer, so its tail is the inner node and its head is
        // the ungrouped outer one.
        GraphNode backInner = back.edges().current().tail();
        GraphNode backGroup = backGroups.getParentOf(backInner);
        assertTrue(backGroups.isGroup(backGroup));
        assertNull(backGroups.getParentOf(back.edges().current().head()));
        assertEquals("RoundNode", back.getRealizer(backInner).getConfigName());
        // The group's realizer never had a name set, so it reads back as DEFAULT.
        assertEquals("DEFAULT", back.getRealizer(backGroup).getConfigName());
        assertEquals("RoundEdge", ((ConfigurableEdge) back.getEdgeRealizer(back.edges().current())).getConfigName());
        assertTrue(backGroups.isFolder(nodes(back).get(3)));
    }

    @Test
    public void nodeFramesRoundTrip() throws Exception {
        RouteEngine graph = new RouteEngine();
        GroupHierarchy groups = new GroupHierarchy(graph);
        GraphNode group = groups.createGroup(graph);
        groups.moveTo(graph.createNode(), group);
        groups.createFolder(graph);
        for (int i = 0; i < 3; i++) {
            // The group, its member and the folder each get a distinct frame given as x, y, width
            // and height. The height 40.5 checks that fractions survive the round trip.
            graph.getRealizer(nodes(graph).get(i)).setFrame(i, 2 * i, 30 + i, 40.5);
        }
        RouteEngine back = read(write(new GraphMLHandlers(), graph));
        for (int i = 0; i < 3; i++) {
            Realizer r = back.getRealizer(nodes(back).get(i));
            assertArrayEquals(new double[] {i, 2 * i, 30 + i, 40.5}, new double[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()}, 0);
        }
    }

    @Test
    public void realizerNoSerializerKnowsIsLeftOut() throws Exception {
        GraphMLHandlers handlers = new GraphMLHandlers();
        List serializers = GraphMLHandlers.getSerializers(handlers);
        // With the last serializer removed, node realizers must vanish from the output. Edge
        // realizers must still be written, and the edge must still read back.
        handlers.removeSerializer((ElementSerializer) serializers.get(serializers.size() - 1));
        RouteEngine graph = new RouteEngine();
        graph.createEdge(graph.createNode(), graph.createNode());
        String text = write(handlers, graph);
        assertFalse(text.contains("NodeRealizer"));
        assertTrue(text.contains("EdgeRealizer"));
        assertEquals(1, read(text).edgeCount());
    }

    @Test
    public void addedSerializerComesFirstAndWritesTheRealizers() throws Exception {
        GraphMLHandlers handlers = new GraphMLHandlers();
        // The marker claims only node realizers and writes a Marked element in their place.
        ElementSerializer marker = new ElementSerializer() {
            public boolean canHandle(Object value) {
                return value instanceof NodeRealizer;
            }

            public void serialize(Object value, XmlOutput out) {
                Markup.append(out, "Marked");
            }
        };
        try {
            // A null serializer must be rejected with IllegalArgumentException.
            handlers.addSerializer(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        handlers.addSerializer(marker);
        // An added serializer goes to the front of the list.
        assertSame(marker, GraphMLHandlers.getSerializers(handlers).get(0));
        RouteEngine graph = new RouteEngine();
        graph.createNode();
        String text = write(handlers, graph);
        // One node yields exactly one Marked element and no default NodeRealizer output.
        assertEquals(1, count(text, "Marked"));
        assertFalse(text.contains("NodeRealizer"));

        handlers.removeSerializer(marker);
        // Once the marker is removed, the default node realizer output returns.
        assertTrue(write(handlers, graph).contains("NodeRealizer"));
    }

    @Test
    public void nestedNodesAreCreatedUnderTheirGroups() throws Exception {
        // FolderLook is registered before reading, so the name is known when the document uses it.
        NodeRealizer.getRegistry().addConfig("FolderLook", NodeRealizer.getRegistry().newConfigMap());
        // A node holding a graph element becomes a group: a holds b and f, and b holds c. Node f
        // carries a FolderNode element and so becomes a folder under a.
        RouteEngine graph = read("<graphml xmlns='http://graphml.graphdrawing.org/xmlns' xmlns:y='urn:editor'>"
            + "<graph edgedefault='directed'><node id='a'><graph>"
            + "<node id='b'><graph><node id='c'/></graph></node>"
            + "<node id='f'><data key='d0' configuration='FolderLook'><y:FolderNode/></data></node>"
            + "</graph></node></graph></graphml>");
        GroupHierarchy groups = GroupHierarchy.getInstance(graph);
        List<GraphNode> nodes = nodes(graph);
        assertEquals(4, nodes.size());
        GraphNode a = nodes.get(0), b = nodes.get(1), c = nodes.get(2), f = nodes.get(3);
        assertTrue(groups.isGroup(a) && groups.isGroup(b) && !groups.isGroup(c));
        assertNull(groups.getParentOf(a));
        assertSame(a, groups.getParentOf(b));
        assertSame(b, groups.getParentOf(c));
        assertTrue(groups.isFolder(f));
        assertSame(a, groups.getParentOf(f));
        assertEquals("FolderLook", graph.getRealizer(f).getConfigName());
    }

    @Test
    public void unknownConfigurationIsSubstitutedAndLogged() throws Exception {
        // Only KnownNode is registered. LostNode and LostEdge are unknown when the document is
        // read.
        NodeRealizer.getRegistry().addConfig("KnownNode", NodeRealizer.getRegistry().newConfigMap());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is captured to check the warnings and restored in finally even if reading
        // fails.
        System.setErr(new PrintStream(log, true, "UTF-8"));
        RouteEngine graph;
        try {
            graph = read("<graphml xmlns='http://graphml.graphdrawing.org/xmlns' xmlns:y='urn:editor'>"
                + "<key id='d0' for='node' attr.name='nodegraphics'/><key id='d1' for='edge' attr.name='edgegraphics'/>"
                + "<graph edgedefault='directed'>"
                + "<node id='a'><data key='d0' configuration='LostNode'><y:NodeRealizer/></data></node>"
                + "<node id='b'><data key='d0' configuration='KnownNode'><y:NodeRealizer/></data></node>"
                + "<node id='c'><data key='d0'><y:NodeRealizer/></data></node>"
                + "<node id='d'><data key='d0'><y:ShapeNode/></data></node>"
                + "<edge source='a' target='b'><data key='d1' configuration='LostEdge'><y:EdgeRealizer/></data></edge>"
                + "</graph></graphml>");
        } finally {
            System.setErr(err);
        }
        String text = log.toString("UTF-8");
        assertEquals(1, count(text, "Configuration LostNode not found, substituting default configuration"));
        assertEquals(1, count(text, "Configuration LostEdge not found, substituting default configuration"));
        // Exactly two warnings: nodes without a configuration attribute, and the known name, add
        // none.
        assertEquals(2, count(text, "not found"));
        // The unknown names end up in the registry and the edge store, and the realizers keep them
        // as their names.
        assertTrue(NodeRealizer.getRegistry().getConfigNames().contains("LostNode"));
        assertTrue(ConfigurableEdge.getConfigStore().getKeys().contains("LostEdge"));
        List<GraphNode> nodes = nodes(graph);
        assertEquals("LostNode", graph.getRealizer(nodes.get(0)).getConfigName());
        assertEquals("KnownNode", graph.getRealizer(nodes.get(1)).getConfigName());
        // Without a configuration attribute, both y:NodeRealizer and y:ShapeNode read back as
        // DEFAULT.
        assertEquals("DEFAULT", graph.getRealizer(nodes.get(2)).getConfigName());
        assertEquals("DEFAULT", graph.getRealizer(nodes.get(3)).getConfigName());
        assertEquals("LostEdge", ((ConfigurableEdge) graph.getEdgeRealizer(graph.edges().current())).getConfigName());
    }

    @Test
    public void writeOnceMarkupIsWrittenOncePerDocument() throws Exception {
        RouteEngine graph = new RouteEngine();
        GraphNode a = graph.createNode();
        graph.createEdge(a, graph.createNode());
        graph.createEdge(a, graph.createNode());
        GraphMLHandlers handlers = new GraphMLHandlers();
        // Writing twice with the same handlers must give the same counts, so nothing from one
        // write may carry into the next.
        for (int i = 0; i < 2; i++) {
            String text = write(handlers, graph);
            assertEquals(2, count(text, "EdgeRealizer"));
            // Two edges give two EdgeRealizer elements, yet the reversedPathRendering attribute
            // and the x:Key element each appear once per document.
            assertEquals(1, count(text, "reversedPathRendering=\"true\""));
            assertEquals(1, count(text, "<x:Key"));
        }
    }
}
