package a.j.m.a;

import app.table.PackedKey;

import java.util.Collection;
import java.util.HashMap;

/**
 * Reassigns layers with a constrained layerer. Group spans, partition rows, user layer constraints
 * and edge directions are fed in as constraints. The layers are then rebuilt and the node and edge
 * order restored.
 */
class LayerCompactor {
    private a.c.DataProvider b;
    a.c.DataProvider a_3;
    private static final long c_2 = PackedKey.interned(-1538587827080633873L, -5385320408265243469L, null).absorb(171544348285393L);

    private LayerCompactor() {
    }

    public void a(a.j.LayoutGraph graph, Layers layers, LayerData layerData) {
        long key = c_2 ^ 0x794c89ded083L;
        boolean flag = CompactionSettings.N;
        a.c.DataProvider stateProvider = graph.a(CompactionSettings.w_2);
        if (stateProvider == null) {
            return;
        }
        // A fresh a_3 is needed before any constraint step, since they all look up node handles
        // through it. It is also installed for the layerer run below.
        a_3 = new IdentityHandles(this);
        CompactionState state = (CompactionState) stateProvider.get(graph);
        // Every path after this call reaches state.e(), including the early return inside the edge
        // restore loop, so o() and e() stay paired.
        state.o();
        if (state.j() && !a.j.f.GroupingView.c(graph)) {
            this.b = graph.a("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY");
            a.c.NodeMap firstNodes = graph.o();
            a.c.NodeMap lastNodes = graph.o();
            a.c.NodeMap nodeIndices = graph.o();
            a.c.EdgeMap inEdgeOrder = graph.z();
            a.c.EdgeMap outEdgeOrder = graph.z();
            // Snapshot of each old layer's node list, taken before any helper node exists. Nodes
            // are reinserted from it later, so helper and separator nodes never reach the rebuilt
            // layers.
            a.c.NodeList[] layerNodes = new a.c.NodeList[layers.b()];
            int layerIndex = 0;
            // Remember node indices and the order of in- and out-edges of every node.
            layerLoop: while (layerIndex < layers.b()) {
                a.c.NodeList nodes = layers.b(layerIndex).d();
                layerNodes[layerIndex] = nodes;
                a.c.NodeCursor cursor = nodes.a_4();
                while (true) {
                    if (cursor.i()) {
                        a.c.Node node = cursor.a_5();
                        nodeIndices.a(node, node.h());
                        // In- and out-edges are numbered separately from 0. A node with in-edges
                        // e1, e2 and out-edge e3 gets e1=0, e2=1, e3=0.
                        int order = 0;
                        if (!flag) {
                            a.c.Edge inEdge = node.c();
                            while (true) {
                                if (inEdge != null) {
                                    inEdgeOrder.a(inEdge, order);
                                    order++;
                                    inEdge = inEdge.e();
                                    if (flag) {
                                        break;
                                    }
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                order = 0;
                                break;
                            }
                            a.c.Edge outEdge = node.o();
                            while (true) {
                                if (outEdge != null) {
                                    outEdgeOrder.a(outEdge, order);
                                    order++;
                                    outEdge = outEdge.h();
                                    if (flag) {
                                        break;
                                    }
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                cursor.f();
                                break;
                            }
                            if (!flag) {
                                continue;
                            }
                            layerIndex++;
                        }
                    } else {
                        layerIndex++;
                    }
                    if (flag) {
                        break;
                    }
                    continue layerLoop;
                }
                break;
            }
            a.j.m.ConstrainedLayerer layerer = new a.j.m.ConstrainedLayerer();
            a.j.m.ConstraintSet constraints = a.j.m.ConstrainedLayerer.a(graph);
            a.c.NodeList helperNodes = new a.c.NodeList();
            a.c.NodeMap helperLayers = graph.o();
            // The provider under a.j.f.Grouping.a_3 is wrapped only while constraints are built, and the
            // previous one is put back before the layerer runs.
            a.c.DataProvider previousProvider = graph.a(a.j.f.Grouping.a_3);
            GroupingWrapper wrappedProvider = new GroupingWrapper(this, previousProvider);
            graph.a(a.j.f.Grouping.a_3, wrappedProvider);
            // The order of these steps matters. The first fills firstNodes, lastNodes and
            // helperLayers, and the group edge, partition and user constraint steps read those
            // maps afterwards.
            a(graph, constraints, layerData, null, firstNodes, lastNodes, helperNodes, helperLayers);
            a(graph, constraints, layerData);
            a(graph, firstNodes, lastNodes, layerData, constraints, helperLayers);
            a.c.Node[] separatorNodes = a(graph, firstNodes, lastNodes, constraints);
            a(graph, firstNodes, lastNodes, constraints, layerData, layers.b());
            graph.a(a.j.f.Grouping.a_3, previousProvider);
            state.e();
            a.c.NodeMap layerMap = graph.o();
            a.c.EdgeList createdEdges = new a.c.EdgeList();
            layerer.a(true);
            // The layerer sees a_3 under a.j.OriginalNodes.a_3 only for this call. The key is removed first,
            // so that when there was no previous provider it stays unset afterwards.
            a.c.DataProvider previousSequence = graph.a(a.j.OriginalNodes.a_3);
            graph.a(a.j.OriginalNodes.a_3, a_3);
            try {
                layerer.a(graph, layerMap, createdEdges);
            } finally {
                graph.c_4(a.j.OriginalNodes.a_3);
                if (previousSequence != null) {
                    graph.a(a.j.OriginalNodes.a_3, previousSequence);
                }
            }
            // Remove the temporary edges and nodes again.
            a.c.EdgeCursor edgeCursor = createdEdges.d_3();
            a.j.LayoutGraph graphRef;
            removal: while (true) {
                removeHelpers: {
                    if (edgeCursor.i()) {
                        graph.d(edgeCursor.c());
                        edgeCursor.f();
                        if (flag) {
                            break removeHelpers;
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                    a.c.NodeCursor cursor = helperNodes.a_4();
                    while (true) {
                        if (cursor.i()) {
                            graph.c(cursor.a_5());
                            cursor.f();
                            if (flag) {
                                break;
                            }
                            if (!flag) {
                                continue;
                            }
                        }
                        // Separator nodes are not in helperNodes and are removed on their own.
                        // They exist only when a partition grid was found.
                        if (separatorNodes != null) {
                            int index = 0;
                            do {
                                if (index >= separatorNodes.length) {
                                    break;
                                }
                                graphRef = graph;
                                if (flag) {
                                    break removal;
                                }
                                graphRef.c(separatorNodes[index]);
                                index++;
                            } while (!flag);
                        }
                        break;
                    }
                }
                graphRef = graph;
                break;
            }
            a.c.NodeMap newLayerMap = graphRef.o();
            // newLayerMap receives the layer each node ends up in, and the return value is the
            // number of layers the rebuild creates.
            int layerCount = new a.j.m.LayerRenumberer().a(graph, layerMap, newLayerMap);
            int oldLayerCount = layers.b();
            // Layer 0 is removed oldLayerCount times, which empties the layer list before the new
            // layers are added.
            int index = 0;
            while (true) {
                if (index < oldLayerCount) {
                    layers.a(0);
                    index++;
                    if (flag) {
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                index = 0;
                break;
            }
            // layerCount layers are appended, so every value in newLayerMap must lie between 0 and
            // layerCount - 1.
            while (true) {
                if (index < layerCount) {
                    layers.a((byte) 0, 0);
                    index++;
                    if (flag) {
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                index = 0;
                break;
            }
            a.c.NodeCursor cursor;
            // Nodes are put back old layer by old layer. Nodes that shared an old layer keep their
            // order, and nodes from different old layers that land on one new layer follow old
            // layer order.
            while (true) {
                if (index < layerNodes.length) {
                    cursor = layerNodes[index].a_4();
                    if (flag) {
                        break;
                    }
                    a.c.NodeCursor nodeCursor = cursor;
                    while (true) {
                        if (nodeCursor.i()) {
                            a.c.Node node = nodeCursor.a_5();
                            layers.b(newLayerMap.getInt(node)).b(node);
                            nodeCursor.f();
                            if (flag) {
                                break;
                            }
                            if (!flag) {
                                continue;
                            }
                        }
                        index++;
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                constraints.b();
                graph.a(layerMap);
                graph.a(newLayerMap);
                graph.a(helperLayers);
                // nodeIndices is still read through this object, so it is handed back to the graph
                // only after the edge order is restored.
                graph.a(new NodeIndexComparator(this, nodeIndices));
                cursor = graph.s();
                break;
            }
            // inEdgeOrder and outEdgeOrder are read for every node here and may be handed back
            // only after this loop.
            a.c.NodeCursor nodeCursor = cursor;
            while (nodeCursor.i()) {
                a.c.Node node = nodeCursor.a_5();
                node.a(new InEdgeComparator(this, inEdgeOrder));
                node.b(new OutEdgeComparator(this, outEdgeOrder));
                nodeCursor.f();
                if (flag) {
                    return;
                }
                if (flag) {
                    break;
                }
            }
            graph.a(nodeIndices);
            graph.a(inEdgeOrder);
            graph.a(outEdgeOrder);
            graph.a(lastNodes);
            graph.a(firstNodes);
            return;
        }
        state.e();
    }

    /**
     * Constrains each group against the nodes and groups at the other end of its edges, using the
     * group's first and last helpers and their layers in helperLayers. Groups lacking either
     * helper are skipped.
     */
    protected void a(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, LayerData layerData, a.j.m.ConstraintSet constraints, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.N;
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        a.c.EdgeMap handled = graph.z();
        a.c.NodeCursor cursor = graph.s();
        while (true) {
            boolean valid = cursor.i();
            inner: while (true) {
                a.j.f.GroupingView groupsRef;
                if (valid) {
                    a.c.Node node = cursor.a_5();
                    groupsRef = groups;
                    if (!flag) {
                        if (groupsRef.e(node)) {
                            a.c.Node first = (a.c.Node) firstNodes.get(node);
                            a.c.Node last = (a.c.Node) lastNodes.get(node);
                            if (first != null && last != null) {
                                int firstLayer = helperLayers.getInt(first);
                                int lastLayer = helperLayers.getInt(last);
                                a.c.EdgeCursor edgeCursor = new a.c.EdgeList(node.e()).d_3();
                                do {
                                    if (!edgeCursor.i()) {
                                        break;
                                    }
                                    a.c.Edge edge = edgeCursor.c();
                                    // Each edge is handled once, although it is met from both ends
                                    // when both are groups.
                                    valid = handled.getBool(edge);
                                    if (flag) {
                                        continue inner;
                                    }
                                    handleEdge: {
                                        if (!valid) {
                                            a.c.Node opposite = edge.b(node);
                                            a.c.Node common = a(node, opposite, groups);
                                            // No constraint when one end is an ancestor of the
                                            // other, or when both ends lie in groups that keep
                                            // their layers.
                                            if (common == node || common == opposite || a(groups.a(node), graph, groups) && a(groups.a(opposite), graph, groups)) {
                                                handled.a(edge, true);
                                                if (!flag) {
                                                    break handleEdge;
                                                }
                                            }
                                            a.c.Node oppositeFirst = opposite;
                                            a.c.Node oppositeLast = opposite;
                                            int oppositeFirstLayer;
                                            int oppositeLastLayer;
                                            bounds: {
                                                if (groups.e(opposite)) {
                                                    a.c.Node groupFirst = (a.c.Node) firstNodes.get(opposite);
                                                    if (groupFirst != null) {
                                                        oppositeFirst = groupFirst;
                                                        oppositeFirstLayer = helperLayers.getInt(oppositeFirst);
                                                        if (flag) {
                                                            oppositeFirstLayer = layerData.a(opposite).a();
                                                        }
                                                    } else {
                                                        oppositeFirstLayer = layerData.a(opposite).a();
                                                    }
                                                    a.c.Node groupLast = (a.c.Node) lastNodes.get(opposite);
                                                    if (groupLast != null) {
                                                        oppositeLast = groupLast;
                                                        oppositeLastLayer = helperLayers.getInt(oppositeLast);
                                                        if (!flag) {
                                                            break bounds;
                                                        }
                                                    }
                                                    oppositeLastLayer = layerData.a(opposite).a();
                                                    if (flag) {
                                                        oppositeFirstLayer = layerData.a(oppositeFirst).a();
                                                        oppositeLastLayer = layerData.a(oppositeLast).a();
                                                    }
                                                } else {
                                                    oppositeFirstLayer = layerData.a(oppositeFirst).a();
                                                    oppositeLastLayer = layerData.a(oppositeLast).a();
                                                }
                                            }
                                            ordering: {
                                                // Disjoint spans keep their order with a gap of at
                                                // least one layer. A group spanning layers 2 to 4
                                                // and a node on layer 6 give last before
                                                // oppositeFirst with distance 1.
                                                if (lastLayer < oppositeFirstLayer) {
                                                    constraints.b(a_3.get(last), a_3.get(oppositeFirst), 1);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                if (oppositeLastLayer < firstLayer) {
                                                    constraints.b(a_3.get(oppositeLast), a_3.get(first), 1);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                // Overlapping spans only keep the current order of
                                                // their start layers and of their end layers, with
                                                // distance 0. Equal layers add nothing.
                                                firstBound: {
                                                    if (firstLayer < oppositeFirstLayer) {
                                                        constraints.b(a_3.get(first), a_3.get(oppositeFirst), 0);
                                                        if (!flag) {
                                                            break firstBound;
                                                        }
                                                    }
                                                    if (firstLayer > oppositeFirstLayer) {
                                                        constraints.a(a_3.get(first), a_3.get(oppositeFirst), 0);
                                                    }
                                                }
                                                if (lastLayer < oppositeLastLayer) {
                                                    constraints.b(a_3.get(last), a_3.get(oppositeLast), 0);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                if (lastLayer > oppositeLastLayer) {
                                                    constraints.a(a_3.get(last), a_3.get(oppositeLast), 0);
                                                }
                                            }
                                            handled.a(edge, true);
                                        }
                                    }
                                    edgeCursor.f();
                                } while (!flag);
                            }
                        }
                        cursor.f();
                        if (!flag) {
                            break;
                        }
                        graph.a(handled);
                        groupsRef = groups;
                    }
                } else {
                    graph.a(handled);
                    groupsRef = groups;
                }
                groupsRef.b();
                return;
            }
        }
    }

    // Returns the nearest node lying on both parent chains, or null.
    private static a.c.Node a(a.c.Node first, a.c.Node second, a.j.f.GroupingView groups) {
        boolean flag = CompactionSettings.N;
        if (first == second) {
            return first;
        }
        if (first != null && second != null) {
            // Counts are indexed by node index, so the array is sized by the node count of first's
            // graph. Both chains start at the nodes themselves, so if second is an ancestor of
            // first, second is returned.
            int[] counts = new int[first.f().q()];
            a.c.Node current = first;
            while (true) {
                if (current != null) {
                    counts[current.h()]++;
                    current = groups.a(current);
                    if (flag) {
                        break;
                    }
                    if (!flag) {
                        continue;
                    }
                }
                current = second;
                break;
            }
            while (current != null) {
                if (counts[current.h()] > 0) {
                    return current;
                }
                current = groups.a(current);
                if (flag) {
                    break;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * First called with a null group for the whole graph. A group that keeps its layers gets chain
     * constraints over its members; any other group gets top and bottom helper nodes. Each level
     * creates and disposes its own group view.
     */
    protected void a(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData, a.c.Node group, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        if (a(group, graph, groups)) {
            a(graph, constraints, groups, layerData, group, firstNodes, lastNodes, helperNodes, helperLayers);
            if (CompactionSettings.N) {
                a(groups, group, graph, constraints, layerData, firstNodes, lastNodes, helperNodes, helperLayers);
            }
        } else {
            a(groups, group, graph, constraints, layerData, firstNodes, lastNodes, helperNodes, helperLayers);
        }
        groups.b();
    }

    private void a(a.j.f.GroupingView groups, a.c.Node group, a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.N;
        // Child groups are handled first, so their first and last helpers and layers exist when
        // this group reads them.
        a.c.NodeCursor cursor = groups.d(group).a_4();
        while (cursor.i()) {
            a.c.Node child = cursor.a_5();
            if (flag) {
                return;
            }
            if (groups.e(child)) {
                a(graph, constraints, layerData, child, firstNodes, lastNodes, helperNodes, helperLayers);
            }
            cursor.f();
            if (flag) {
                break;
            }
        }
        if (group != null) {
            // Top and bottom helper nodes enclose the members of the group.
            a.c.Node top = graph.v();
            graph.b(top, 0.0, 0.0);
            a.c.Node bottom = graph.v();
            graph.b(bottom, 0.0, 0.0);
            firstNodes.a(group, top);
            lastNodes.a(group, bottom);
            helperNodes.add(top);
            helperNodes.add(bottom);
            int minLayer = Integer.MAX_VALUE;
            // For a group without children, top keeps Integer.MAX_VALUE and bottom keeps 0.
            int maxLayer = 0;
            a.c.NodeCursor childCursor = groups.d(group).a_4();
            while (true) {
                if (childCursor.i()) {
                    a.c.Node child = childCursor.a_5();
                    if (flag) {
                        break;
                    }
                    childConstraints: {
                        if (!groups.e(child)) {
                            // A plain child must lie between top and bottom. A child group
                            // contributes its own helpers instead, so the bounds nest.
                            constraints.b(a_3.get(top), a_3.get(child), 0);
                            constraints.a(a_3.get(bottom), a_3.get(child), 0);
                            minLayer = Math.min(minLayer, layerData.a(child).a());
                            maxLayer = Math.max(maxLayer, layerData.a(child).a());
                            if (!flag) {
                                break childConstraints;
                            }
                        }
                        a.c.Node childFirst = (a.c.Node) firstNodes.get(child);
                        constraints.b(a_3.get(top), a_3.get(childFirst), 0);
                        a.c.Node childLast = (a.c.Node) lastNodes.get(child);
                        constraints.a(a_3.get(bottom), a_3.get(childLast), 0);
                        minLayer = Math.min(minLayer, helperLayers.getInt(childFirst));
                        maxLayer = Math.max(maxLayer, helperLayers.getInt(childLast));
                    }
                    childCursor.f();
                    if (!flag) {
                        continue;
                    }
                }
                // This constraint between top and bottom carries a weight that grows with
                // graph.f().
                constraints.b(a_3.get(top), a_3.get(bottom), 0, graph.f() * 1000);
                helperLayers.a(top, minLayer);
                break;
            }
            helperLayers.a(bottom, maxLayer);
            return;
        }
    }

    /**
     * Ties members of a kept group to their present layers. Members sharing a layer are
     * constrained against the first one found there, and one representative per layer is chained
     * to the next with distance 1.
     */
    private void a(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, a.j.f.GroupingView groups, LayerData layerData, a.c.Node group, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.N;
        // Nested groups below a kept group get no helper nodes. This fills firstNodes and
        // lastNodes with real member nodes instead.
        a(graph, group, groups, layerData, firstNodes, lastNodes, helperLayers);
        a.c.NodeList members = groups.b(group);
        HashMap byLayer = new HashMap<>();
        a.c.NodeCursor cursor = members.a_4();
        int result;
        while (true) {
            if (cursor.i()) {
                a.c.Node member = cursor.a_5();
                result = groups.e(member) ? 1 : 0;
                if (flag) {
                    break;
                }
                if (result == 0) {
                    Integer layer = new Integer(layerData.a(member).a());
                    // Only the first member seen on a layer is stored; later ones on that layer
                    // are constrained against it.
                    a.c.Node previous = (a.c.Node) byLayer.get(layer);
                    if (previous != null) {
                        constraints.b(a_3.get(previous), a_3.get(member));
                        if (flag) {
                            byLayer.put(layer, member);
                        }
                    } else {
                        byLayer.put(layer, member);
                    }
                }
                cursor.f();
                if (!flag) {
                    continue;
                }
            }
            result = byLayer.size();
            break;
        }
        if (result > 0) {
            Collection collection = byLayer.values();
            a.c.Node[] representatives = (a.c.Node[]) collection.toArray(new a.c.Node[collection.size()]);
            a.k.Sorting.a(representatives, new LayerComparator(this, layerData));
            // With members on only one layer there is nothing to chain.
            if (representatives.length > 1) {
                int i = 1;
                do {
                    if (i >= representatives.length) {
                        return;
                    }
                    a.c.Node current = representatives[i];
                    constraints.b(a_3.get(representatives[i - 1]), a_3.get(current), 1, Math.min(1000 * graph.f(), 2147483646));
                    i++;
                } while (!flag);
            }
        }
    }

    /**
     * Picks the member with the lowest layer as first and the one with the highest as last,
     * recursing into child groups. On equal layers the earlier child wins.
     */
    private void a(a.j.LayoutGraph graph, a.c.Node group, a.j.f.GroupingView groups, LayerData layerData, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.N;
        a.c.Node firstNode = null;
        a.c.Node lastNode = null;
        int minLayer = Integer.MAX_VALUE;
        int maxLayer = -1;
        a.c.NodeCursor cursor = groups.d(group).a_4();
        while (cursor.i()) {
            a.c.Node child = cursor.a_5();
            if (flag) {
                return;
            }
            a.c.Node childFirst;
            a.c.Node childLast;
            int childMin;
            int childMax;
            if (groups.e(child)) {
                a(graph, child, groups, layerData, firstNodes, lastNodes, helperLayers);
                childFirst = (a.c.Node) firstNodes.get(child);
                childLast = (a.c.Node) lastNodes.get(child);
                childMin = helperLayers.getInt(childFirst);
                childMax = helperLayers.getInt(childLast);
                if (flag) {
                    childLast = child;
                    childFirst = child;
                    childMin = childMax = layerData.a(child).a();
                }
            } else {
                childLast = child;
                childFirst = child;
                childMin = childMax = layerData.a(child).a();
            }
            if (childMax > maxLayer) {
                lastNode = childLast;
                maxLayer = childMax;
            }
            if (childMin < minLayer) {
                firstNode = childFirst;
                minLayer = childMin;
            }
            cursor.f();
            if (flag) {
                break;
            }
        }
        // A group without members stores null for both. The null root stores nothing.
        if (group != null) {
            firstNodes.a(group, firstNode);
            lastNodes.a(group, lastNode);
            helperLayers.a(firstNode, minLayer);
            helperLayers.a(lastNode, maxLayer);
        }
    }

    // Layer of the node; for a group, the layer of its first non-group member, or -1 if unknown.
    private int a(a.c.Node node, a.j.f.GroupingView groups, LayerData layerData) {
        boolean flag = CompactionSettings.N;
        a.c.Node representative = node;
        if (groups != null && groups.e(node)) {
            a.c.NodeCursor cursor = groups.b(node).a_4();
            do {
                if (!cursor.i()) {
                    break;
                }
                a.c.Node member = cursor.a_5();
                if (!groups.e(member)) {
                    representative = member;
                    if (!flag) {
                        break;
                    }
                }
                cursor.f();
            } while (!flag);
        }
        NodeLayerData data = layerData.a(representative);
        if (data != null) {
            return data.a();
        }
        return -1;
    }

    /**
     * When a partition grid exists, creates rowCount - 1 separator nodes and keeps each node in a
     * cell between the separators around its span. Group nodes use their first and last helpers.
     * Returns null without a grid.
     */
    private a.c.Node[] a(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.j.m.ConstraintSet constraints) {
        boolean flag = CompactionSettings.N;
        a.j.a.PartitionGrid partition = a.j.a.PartitionGrid.a(graph);
        if (partition != null) {
            a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
            a.c.Node[] nodes = graph.A();
            int rowCount = partition.f().size();
            a.c.Node[] separators = new a.c.Node[rowCount - 1];
            int i = 0;
            // Each separator is constrained against the previous one, so the separators stay in
            // row order.
            while (i < separators.length) {
                separators[i] = graph.v();
                if (i > 0) {
                    constraints.a(separators[i - 1], separators[i]);
                }
                i++;
                if (flag) {
                    break;
                }
            }
            a.c.DataProvider cellProvider = graph.a(a.j.a.PartitionGrid.b);
            int index = 0;
            while (index < nodes.length) {
                a.c.Node node = nodes[index];
                a.j.a.PartitionCell cell = (a.j.a.PartitionCell) cellProvider.get(node);
                if (flag) {
                    return separators;
                }
                if (cell != null) {
                    RowSpan span = RowSpan.a(node, graph);
                    if (span.b() > 0) {
                        constraints.a(groups.e(node) ? firstNodes.get(node) : node, separators[span.b() - 1], 1);
                    }
                    if (span.a() < rowCount - 1) {
                        constraints.b(groups.e(node) ? lastNodes.get(node) : node, separators[span.a()], 1);
                    }
                }
                index++;
                if (flag) {
                    break;
                }
            }
            groups.b();
            return separators;
        }
        return null;
    }

    /**
     * Turns user layer constraints into layerer constraints, using only those the current layering
     * already meets. Type 0 needs both nodes on one layer. Type -1 needs the other node's layer to
     * be no lower, and 1 no higher. Type 2 needs a top-level node on layer 0, and -2 a top-level
     * node on the last layer.
     */
    private void a(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.j.m.ConstraintSet constraints, LayerData layerData, int layerCount) {
        boolean flag = CompactionSettings.N;
        a.c.DataProvider constraintProvider = graph.a(UserConstraintStore.a_3);
        if (constraintProvider == null) {
            return;
        }
        a.c.DataProvider nodeConstraints = (a.c.DataProvider) constraintProvider.get(graph);
        if (nodeConstraints == null) {
            return;
        }
        // This must run before the main method installs a_3 under a.j.OriginalNodes.a_3, because it reads the
        // provider stored there as the map from current to original nodes.
        a.c.DataProvider originals = graph.a(a.j.OriginalNodes.a_3);
        HashMap byOriginal = new HashMap<>();
        // Keys are original nodes where the graph supplies one, otherwise the nodes themselves.
        // User constraints name nodes by these keys, so either kind resolves to the current node.
        fill: {
            if (originals != null) {
                a.c.NodeCursor cursor = graph.s();
                do {
                    if (!cursor.i()) {
                        break fill;
                    }
                    a.c.Node node = cursor.a_5();
                    byOriginal.put(originals.get(node) != null ? originals.get(node) : node, node);
                    cursor.f();
                } while (!flag);
            }
            a.c.NodeCursor cursor = graph.s();
            while (cursor.i()) {
                a.c.Node node = cursor.a_5();
                byOriginal.put(node, node);
                cursor.f();
                if (flag) {
                    break;
                }
            }
        }
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        a.c.NodeCursor nodeCursor = graph.s();
        while (true) {
            boolean valid = nodeCursor.i();
            inner: while (true) {
                if (valid) {
                    a.c.Node node = nodeCursor.a_5();
                    if (flag) {
                        return;
                    }
                    a.c.ValueList list = (a.c.ValueList) nodeConstraints.get(originals != null && originals.get(node) != null ? originals.get(node) : node);
                    if (list != null) {
                        // The layer is -1 when the node has no layer data. For a group it comes
                        // from the first non-group member.
                        int layer = a(node, groups, layerData);
                        a.c.ValueCursor entries = list.k();
                        do {
                            if (!entries.i()) {
                                break;
                            }
                            Object entry = entries.g();
                            valid = entry instanceof UserConstraint;
                            if (flag) {
                                continue inner;
                            }
                            apply: {
                                if (valid) {
                                    UserConstraint constraint = (UserConstraint) entry;
                                    a.c.Node other = (a.c.Node) byOriginal.get(constraint.a_4());
                                    byte type = constraint.b();
                                    if (type == 0) {
                                        if (layer != a(other, groups, layerData)) {
                                            break apply;
                                        }
                                        if (groups.e(node) && groups.e(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(otherHelper, nodeHelper);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(other, nodeHelper);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(other)) {
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(otherHelper, node);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.b(other, node);
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    if (type == -1) {
                                        int otherLayer = a(other, groups, layerData);
                                        if (otherLayer < layer) {
                                            break apply;
                                        }
                                        // d() is capped at the current gap, so d() = 3 with nodes
                                        // 2 layers apart gives 2, which the present layering
                                        // satisfies.
                                        int distance = Math.min(constraint.d(), otherLayer - layer);
                                        if (groups.e(node) && groups.e(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) lastNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.a(otherHelper, nodeHelper, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) lastNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.a(other, nodeHelper, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(other)) {
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.a(otherHelper, node, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.a(other, node, distance, constraint.c());
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    if (type == 1) {
                                        int otherLayer = a(other, groups, layerData);
                                        if (otherLayer > layer) {
                                            break apply;
                                        }
                                        // Same cap as for type -1, measured in the other
                                        // direction.
                                        int distance = Math.min(constraint.d(), layer - otherLayer);
                                        if (groups.e(node) && groups.e(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) lastNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(otherHelper, nodeHelper, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(other, nodeHelper, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.e(other)) {
                                            a.c.Node otherHelper = (a.c.Node) lastNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.b(otherHelper, node, distance, constraint.c());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.b(other, node, distance, constraint.c());
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    if (type == 2) {
                                        if (layer != 0 || groups.a(node) != null) {
                                            break apply;
                                        }
                                        if (groups.e(node)) {
                                            constraints.a((a.c.Node) firstNodes.get(node));
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.a(node);
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    if (type == -2 && layer == layerCount - 1 && groups.a(node) == null) {
                                        if (groups.e(node)) {
                                            constraints.b((a.c.Node) lastNodes.get(node));
                                            if (flag) {
                                                constraints.b(node);
                                            }
                                        } else {
                                            constraints.b(node);
                                        }
                                    }
                                }
                            }
                            entries.f();
                        } while (!flag);
                    }
                    nodeCursor.f();
                    if (!flag) {
                        break;
                    }
                }
                groups.b();
                return;
            }
        }
    }

    /**
     * Constrains edges between plain nodes that have layer data. Within one parent that does not
     * keep layers, edges toward a higher layer get distance 1 with weight 100 * graph.f(), and
     * reverse edges get distance 1. Edges whose ends share a layer get the two-argument form.
     */
    protected void a(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData) {
        boolean flag = CompactionSettings.N;
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        a.c.EdgeCursor edgeCursor = graph.b_5();
        while (edgeCursor.i()) {
            a.c.Edge edge = edgeCursor.c();
            a.c.Node source = edge.i();
            a.c.Node target = edge.f();
            NodeLayerData sourceData = layerData.a(source);
            NodeLayerData targetData = layerData.a(target);
            if (flag) {
                return;
            }
            handleEdge: {
                if (sourceData != null && targetData != null && !groups.e(source) && !groups.e(target)) {
                    int sourceLayer = sourceData.a();
                    int targetLayer = targetData.a();
                    a.c.Node sourceGroup = groups.a(source);
                    a.c.Node targetGroup = groups.a(target);
                    Object sourceHandle = a_3.get(source);
                    Object targetHandle = a_3.get(target);
                    if (sourceGroup == targetGroup && !a(sourceGroup, graph, groups)) {
                        if (sourceLayer < targetLayer) {
                            constraints.b(sourceHandle, targetHandle, 1, 100 * graph.f());
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        if (targetLayer < sourceLayer) {
                            constraints.b(targetHandle, sourceHandle, 1);
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        constraints.b(sourceHandle, targetHandle);
                        if (!flag) {
                            break handleEdge;
                        }
                    }
                    // Between different parents, unless both keep layers, the same rules apply
                    // without weight. Edges inside kept groups are left to the chain constraints.
                    if (sourceGroup != targetGroup && (!a(sourceGroup, graph, groups) || !a(targetGroup, graph, groups))) {
                        if (sourceLayer < targetLayer) {
                            constraints.b(sourceHandle, targetHandle, 1);
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        if (targetLayer < sourceLayer) {
                            constraints.b(targetHandle, sourceHandle, 1);
                            if (flag) {
                                constraints.b(sourceHandle, targetHandle);
                            }
                        } else {
                            constraints.b(sourceHandle, targetHandle);
                        }
                    }
                }
            }
            edgeCursor.f();
            if (flag) {
                break;
            }
        }
        groups.b();
    }

    // Whether layers are kept for the group or one of its ancestors; for null, for the whole graph.
    private boolean a(a.c.Node group, a.c.IndexedGraph graph, a.j.f.GroupingView groups) {
        if (b == null) {
            return false;
        }
        if (group == null) {
            return b.getBool(graph);
        }
        // Top-level groups fall back to the graph-wide value, since their parent is null.
        return b.getBool(group) || a(groups.a(group), graph, groups);
    }

    LayerCompactor(AccessTag owner) {
        this();
    }
}
