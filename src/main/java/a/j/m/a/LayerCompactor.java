/*
 * Re-derives the layering of a grouped hierarchic graph by turning its current layers into
 * constraints for a ConstrainedLayerer, running that layerer, and rebuilding the Layers object
 * from its result. compact drives the run: it records node and edge order, then collects
 * constraints from group nesting, plain edges, edges at group nodes, partition-grid rows and
 * stored user constraints. It then lays out the graph, removes every temporary edge and node,
 * refills the layers and restores the recorded order. The group methods share the maps firstNodes,
 * lastNodes and helperLayers, which constrainGroup fills before constrainGroupEdges,
 * constrainPartition and applyUserConstraints read them, so that order of calls is required. The
 * handles and keepLayers fields are set by compact and read by the constraint methods.
 */
package a.j.m.a;

import app.table.PackedKey;

import java.util.Collection;
import java.util.HashMap;

/**
 * An instance keeps the keep-layers provider and the handle provider of its latest compact call in
 * fields, and the constraint methods read them, so those methods depend on compact having set the
 * fields first.
 */
class LayerCompactor {
    /**
     * Read under the KEEP_LAYERS key when compact takes the enabled branch and null before that;
     * while it is null, keepsLayers returns false for every group and for the graph.
     */
    private a.c.DataProvider keepLayers;
    /**
     * Maps nodes to the objects handed to the constraint set. compact replaces it with a fresh
     * IdentityHandles on each call and installs it under OriginalNodes.KEY while the layerer runs.
     */
    a.c.DataProvider handles;
    private static final long c_2 = PackedKey.interned(-1538587827080633873L, -5385320408265243469L, null).absorb(171544348285393L);

    private LayerCompactor() {
    }

    /**
     * Reads a CompactionState from the provider under STATE_KEY. Without that provider the call
     * does nothing, and neither begin nor end is called. Otherwise it builds constraints from the
     * current layering, runs the layerer, rebuilds the layers in place, and then restores the
     * recorded node and edge order.
     */
    public void compact(a.j.LayoutGraph graph, Layers layers, LayerData layerData) {
        long key = c_2 ^ 0x794c89ded083L;
        boolean flag = CompactionSettings.altFlow;
        a.c.DataProvider stateProvider = graph.provider(CompactionSettings.STATE_KEY);
        if (stateProvider == null) {
            return;
        }
        // A fresh handle provider is needed before any constraint step, since they all look up
        // node handles through it. It is also installed for the layerer run below.
        handles = new IdentityHandles(this);
        CompactionState state = (CompactionState) stateProvider.get(graph);
        // Every path after this call reaches state.end(), including the early return inside the
        // edge restore loop, so begin() and end() stay paired.
        state.begin();
        // When the state is disabled, or GroupingView.isFlat is true for the graph, only
        // state.end() runs and the layers stay as they are.
        if (state.isEnabled() && !a.j.f.GroupingView.isFlat(graph)) {
            // Read afresh on every enabled run, and keepsLayers uses it for each keep-layers check
            // in the constraint methods.
            this.keepLayers = graph.provider("y.layout.hierarchic.incremental.LayerCompactor.KEEP_LAYERS_DPKEY");
            // firstNodes and lastNodes map each group to the node that stands for its top and its
            // bottom. For groups enclosed by encloseWithHelpers these are added helper nodes; for
            // groups that keep layers they are existing members.
            a.c.NodeMap firstNodes = graph.newNodeMap();
            a.c.NodeMap lastNodes = graph.newNodeMap();
            // nodeIndices holds the index each layered node had before any helper was added, and
            // the final sortNodes reads it.
            a.c.NodeMap nodeIndices = graph.newNodeMap();
            // Edge orders are numbered per node, with in-edges and out-edges counted separately
            // from 0. A node with two in-edges and three out-edges gets 0, 1 for the in-edges and
            // 0, 1, 2 for the out-edges.
            a.c.EdgeMap inEdgeOrder = graph.newEdgeMap();
            a.c.EdgeMap outEdgeOrder = graph.newEdgeMap();
            // Snapshot of every layer's node list. After the layers are rebuilt, nodes are placed
            // by walking these lists, so helper nodes added later never enter a layer.
            a.c.NodeList[] layerNodes = new a.c.NodeList[layers.size()];
            int layerIndex = 0;
            // Remember node indices and the order of in- and out-edges of every node.
            layerLoop: while (layerIndex < layers.size()) {
                a.c.NodeList nodes = layers.layer(layerIndex).nodes();
                layerNodes[layerIndex] = nodes;
                a.c.NodeCursor cursor = nodes.nodes();
                while (true) {
                    if (cursor.ok()) {
                        a.c.Node node = cursor.node();
                        nodeIndices.set(node, node.index());
                        int order = 0;
                        if (!flag) {
                            a.c.Edge inEdge = node.firstIn();
                            while (true) {
                                if (inEdge != null) {
                                    inEdgeOrder.set(inEdge, order);
                                    order++;
                                    inEdge = inEdge.nextIn();
                                    if (flag) {
                                        break;
                                    }
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                // Out-edge numbering restarts at 0 for the same node.
                                order = 0;
                                break;
                            }
                            a.c.Edge outEdge = node.firstOut();
                            while (true) {
                                if (outEdge != null) {
                                    outEdgeOrder.set(outEdge, order);
                                    order++;
                                    outEdge = outEdge.nextOut();
                                    if (flag) {
                                        break;
                                    }
                                    if (!flag) {
                                        continue;
                                    }
                                }
                                // After both edge lists are numbered, the cursor moves to the next
                                // node of the same layer. Once the layer is exhausted, the else
                                // branch advances layerIndex.
                                cursor.next();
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
            // One constraint set collects everything added below, and it is disposed only after
            // the nodes have been placed.
            a.j.m.ConstraintSet constraints = a.j.m.ConstrainedLayerer.createConstraints(graph);
            // helperNodes gathers the top and bottom nodes added for enclosed groups. helperLayers
            // stores, for each group's first and last node, the smallest and the largest layer the
            // group covers.
            a.c.NodeList helperNodes = new a.c.NodeList();
            a.c.NodeMap helperLayers = graph.newNodeMap();
            // The provider under Grouping.KEY is wrapped only while constraints are built, and the
            // previous one is put back before the layerer runs.
            a.c.DataProvider previousProvider = graph.provider(a.j.f.Grouping.KEY);
            GroupingWrapper wrappedProvider = new GroupingWrapper(this, previousProvider);
            graph.setProvider(a.j.f.Grouping.KEY, wrappedProvider);
            // Passing null handles the top level, and the recursion reaches every nested group.
            // This call must come first because constrainGroupEdges, constrainPartition and
            // applyUserConstraints read firstNodes, lastNodes and helperLayers.
            constrainGroup(graph, constraints, layerData, null, firstNodes, lastNodes, helperNodes, helperLayers);
            constrainEdges(graph, constraints, layerData);
            constrainGroupEdges(graph, firstNodes, lastNodes, layerData, constraints, helperLayers);
            // The separator nodes added for partition rows are returned so they can be removed
            // after layering; the result is null when the graph has no partition grid.
            a.c.Node[] separatorNodes = constrainPartition(graph, firstNodes, lastNodes, constraints);
            // layers.size() is the current layer count, which is used to recognise bottom-layer
            // user constraints.
            applyUserConstraints(graph, firstNodes, lastNodes, constraints, layerData, layers.size());
            graph.setProvider(a.j.f.Grouping.KEY, previousProvider);
            state.end();
            // layerMap receives the layer the ConstrainedLayerer assigns to each node, and
            // createdEdges receives the edges it adds, which are removed right afterwards.
            a.c.NodeMap layerMap = graph.newNodeMap();
            a.c.EdgeList createdEdges = new a.c.EdgeList();
            layerer.setOptimal(true);
            // The layerer sees handles under OriginalNodes.KEY only for this call. The key is
            // removed first, so that when there was no previous provider it stays unset afterwards.
            a.c.DataProvider previousOriginals = graph.provider(a.j.OriginalNodes.KEY);
            graph.setProvider(a.j.OriginalNodes.KEY, handles);
            try {
                layerer.assignLayers(graph, layerMap, createdEdges);
            } finally {
                graph.removeProvider(a.j.OriginalNodes.KEY);
                if (previousOriginals != null) {
                    graph.setProvider(a.j.OriginalNodes.KEY, previousOriginals);
                }
            }
            // Remove the temporary edges and nodes again.
            a.c.EdgeCursor edgeCursor = createdEdges.edges();
            a.j.LayoutGraph graphRef;
            removal: while (true) {
                removeHelpers: {
                    // Edges created by the layerer are removed first, then helper nodes, then
                    // partition separators.
                    if (edgeCursor.ok()) {
                        graph.removeEdge(edgeCursor.edge());
                        edgeCursor.next();
                        if (flag) {
                            break removeHelpers;
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                    a.c.NodeCursor cursor = helperNodes.nodes();
                    while (true) {
                        if (cursor.ok()) {
                            graph.removeNode(cursor.node());
                            cursor.next();
                            if (flag) {
                                break;
                            }
                            if (!flag) {
                                continue;
                            }
                        }
                        // separatorNodes is null when constrainPartition found no partition grid.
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
                                graphRef.removeNode(separatorNodes[index]);
                                index++;
                            } while (!flag);
                        }
                        break;
                    }
                }
                graphRef = graph;
                break;
            }
            // newLayerMap receives the renumbered layers of the nodes left after the helpers are
            // removed, and renumber returns how many layers there are.
            a.c.NodeMap newLayerMap = graphRef.newNodeMap();
            int layerCount = new a.j.m.LayerRenumberer().renumber(graph, layerMap, newLayerMap);
            // Layers is emptied by removing the layer at position 0, repeated oldLayerCount times.
            int oldLayerCount = layers.size();
            int index = 0;
            while (true) {
                if (index < oldLayerCount) {
                    layers.remove(0);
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
            // layerCount layers are inserted, so every value in newLayerMap must lie between 0 and
            // layerCount - 1.
            while (true) {
                if (index < layerCount) {
                    // Every new layer is inserted at position 0 with the same arguments, so the
                    // new layers are alike and all start empty.
                    layers.insertLayer((byte) 0, 0);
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
            while (true) {
                // Each node from the old layer snapshots goes to the layer newLayerMap gives it. A
                // node taken from old layer 3 whose new value is 1 is added to layers.layer(1).
                if (index < layerNodes.length) {
                    cursor = layerNodes[index].nodes();
                    if (flag) {
                        break;
                    }
                    a.c.NodeCursor nodeCursor = cursor;
                    while (true) {
                        if (nodeCursor.ok()) {
                            a.c.Node node = nodeCursor.node();
                            layers.layer(newLayerMap.getInt(node)).add(node);
                            nodeCursor.next();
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
                // These maps and the constraint set are freed here. nodeIndices and the edge-order
                // maps are still needed by the sorting below.
                constraints.dispose();
                graph.dispose(layerMap);
                graph.dispose(newLayerMap);
                graph.dispose(helperLayers);
                // Sorts the nodes with a comparator over the indices recorded in nodeIndices
                // before any helper was added.
                graph.sortNodes(new NodeIndexComparator(this, nodeIndices));
                cursor = graph.nodeCursor();
                break;
            }
            a.c.NodeCursor nodeCursor = cursor;
            while (nodeCursor.ok()) {
                a.c.Node node = nodeCursor.node();
                // Each node's in-edge and out-edge lists are sorted separately by the numbers
                // recorded at the start.
                node.sortInEdges(new InEdgeComparator(this, inEdgeOrder));
                node.sortOutEdges(new OutEdgeComparator(this, outEdgeOrder));
                nodeCursor.next();
                if (flag) {
                    return;
                }
                if (flag) {
                    break;
                }
            }
            // The last maps created in this call are freed only now, because the sorts above read
            // three of them.
            graph.dispose(nodeIndices);
            graph.dispose(inEdgeOrder);
            graph.dispose(outEdgeOrder);
            graph.dispose(lastNodes);
            graph.dispose(firstNodes);
            return;
        }
        state.end();
    }

    /**
     * For each group with known first and last nodes, constrains every edge at that group so that
     * the group's layer span keeps its place relative to the other end of the edge. It must run
     * after constrainGroup, because it reads firstNodes, lastNodes and helperLayers.
     */
    protected void constrainGroupEdges(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, LayerData layerData, a.j.m.ConstraintSet constraints, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.altFlow;
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        // handled marks edges already dealt with. An edge between two groups appears in both
        // groups' edge lists, and the mark stops it from being constrained twice.
        a.c.EdgeMap handled = graph.newEdgeMap();
        a.c.NodeCursor cursor = graph.nodeCursor();
        while (true) {
            boolean valid = cursor.ok();
            inner: while (true) {
                a.j.f.GroupingView groupsRef;
                if (valid) {
                    a.c.Node node = cursor.node();
                    groupsRef = groups;
                    if (!flag) {
                        if (groupsRef.isGroup(node)) {
                            a.c.Node first = (a.c.Node) firstNodes.get(node);
                            a.c.Node last = (a.c.Node) lastNodes.get(node);
                            // A group whose first or last node is missing gets no edge
                            // constraints.
                            if (first != null && last != null) {
                                int firstLayer = helperLayers.getInt(first);
                                int lastLayer = helperLayers.getInt(last);
                                // The edges are walked through a new EdgeList built from the
                                // group's edges, not through the node's own edge list.
                                a.c.EdgeCursor edgeCursor = new a.c.EdgeList(node.edges()).edges();
                                do {
                                    if (!edgeCursor.ok()) {
                                        break;
                                    }
                                    a.c.Edge edge = edgeCursor.edge();
                                    valid = handled.getBool(edge);
                                    if (flag) {
                                        continue inner;
                                    }
                                    handleEdge: {
                                        if (!valid) {
                                            a.c.Node opposite = edge.opposite(node);
                                            // An edge between a group and one of its own ancestors
                                            // or descendants has one end as the common ancestor
                                            // and is skipped. Edges whose two ends both have
                                            // parents that keep layers are skipped as well.
                                            a.c.Node common = commonAncestor(node, opposite, groups);
                                            if (common == node || common == opposite || keepsLayers(groups.parent(node), graph, groups) && keepsLayers(groups.parent(opposite), graph, groups)) {
                                                handled.set(edge, true);
                                                if (!flag) {
                                                    break handleEdge;
                                                }
                                            }
                                            // Bounds of the opposite end: a group uses its first
                                            // and last nodes with their helperLayers values, and
                                            // falls back to its own layer data when one of them is
                                            // missing; a plain node uses its own layer for both
                                            // bounds.
                                            a.c.Node oppositeFirst = opposite;
                                            a.c.Node oppositeLast = opposite;
                                            int oppositeFirstLayer;
                                            int oppositeLastLayer;
                                            bounds: {
                                                if (groups.isGroup(opposite)) {
                                                    a.c.Node groupFirst = (a.c.Node) firstNodes.get(opposite);
                                                    if (groupFirst != null) {
                                                        oppositeFirst = groupFirst;
                                                        oppositeFirstLayer = helperLayers.getInt(oppositeFirst);
                                                        if (flag) {
                                                            oppositeFirstLayer = layerData.nodeData(opposite).layer();
                                                        }
                                                    } else {
                                                        oppositeFirstLayer = layerData.nodeData(opposite).layer();
                                                    }
                                                    a.c.Node groupLast = (a.c.Node) lastNodes.get(opposite);
                                                    if (groupLast != null) {
                                                        oppositeLast = groupLast;
                                                        oppositeLastLayer = helperLayers.getInt(oppositeLast);
                                                        if (!flag) {
                                                            break bounds;
                                                        }
                                                    }
                                                    oppositeLastLayer = layerData.nodeData(opposite).layer();
                                                    if (flag) {
                                                        oppositeFirstLayer = layerData.nodeData(oppositeFirst).layer();
                                                        oppositeLastLayer = layerData.nodeData(oppositeLast).layer();
                                                    }
                                                } else {
                                                    oppositeFirstLayer = layerData.nodeData(oppositeFirst).layer();
                                                    oppositeLastLayer = layerData.nodeData(oppositeLast).layer();
                                                }
                                            }
                                            ordering: {
                                                // Disjoint spans keep their order with distance 1. A
                                                // group spanning layers 2 to 4 and an opposite end
                                                // at layer 6 put last above oppositeFirst by one
                                                // layer; in the reverse case oppositeLast goes above
                                                // first.
                                                if (lastLayer < oppositeFirstLayer) {
                                                    constraints.above(handles.get(last), handles.get(oppositeFirst), 1);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                if (oppositeLastLayer < firstLayer) {
                                                    constraints.above(handles.get(oppositeLast), handles.get(first), 1);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                // Overlapping spans keep the order of their first
                                                // layers and, separately, of their last layers with
                                                // distance 0, and equal layers add nothing. For a
                                                // group spanning 2 to 4 and a plain node at 3, first
                                                // goes above the node and last below it.
                                                firstBound: {
                                                    if (firstLayer < oppositeFirstLayer) {
                                                        constraints.above(handles.get(first), handles.get(oppositeFirst), 0);
                                                        if (!flag) {
                                                            break firstBound;
                                                        }
                                                    }
                                                    if (firstLayer > oppositeFirstLayer) {
                                                        constraints.below(handles.get(first), handles.get(oppositeFirst), 0);
                                                    }
                                                }
                                                if (lastLayer < oppositeLastLayer) {
                                                    constraints.above(handles.get(last), handles.get(oppositeLast), 0);
                                                    if (!flag) {
                                                        break ordering;
                                                    }
                                                }
                                                if (lastLayer > oppositeLastLayer) {
                                                    constraints.below(handles.get(last), handles.get(oppositeLast), 0);
                                                }
                                            }
                                            // The edge is marked even when no ordering constraint
                                            // applied, for example when both spans are identical.
                                            handled.set(edge, true);
                                        }
                                    }
                                    edgeCursor.next();
                                } while (!flag);
                            }
                        }
                        // Moves to the next node. The outer loop then reads cursor.ok() again and,
                        // once all nodes are done, frees handled and the view.
                        cursor.next();
                        if (!flag) {
                            break;
                        }
                        graph.dispose(handled);
                        groupsRef = groups;
                    }
                } else {
                    graph.dispose(handled);
                    groupsRef = groups;
                }
                groupsRef.dispose();
                return;
            }
        }
    }

    // Returns the nearest node lying on both parent chains, or null.
    private static a.c.Node commonAncestor(a.c.Node first, a.c.Node second, a.j.f.GroupingView groups) {
        boolean flag = CompactionSettings.altFlow;
        // A node counts as its own common ancestor, so identical arguments return that argument.
        if (first == second) {
            return first;
        }
        if (first != null && second != null) {
            // counts is indexed by node.index(), so every index must be below the graph's node
            // count.
            int[] counts = new int[first.graph().nodeCount()];
            a.c.Node current = first;
            while (true) {
                // Marks first and each of its ancestors. first itself is counted, so when second
                // is an ancestor of first, second is returned.
                if (current != null) {
                    counts[current.index()]++;
                    current = groups.parent(current);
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
            // Walks up from second and returns the first marked node. With a first chain of A, G1,
            // G0 and a second chain of B, G1, G0, the result is G1; chains that share no node give
            // null.
            while (current != null) {
                if (counts[current.index()] > 0) {
                    return current;
                }
                current = groups.parent(current);
                if (flag) {
                    break;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Handles one group, or the top level when group is null. When keepsLayers holds for it, its
     * descendants are tied to their current layers. Otherwise its child groups are handled
     * recursively and the group is enclosed by helper nodes. Groups nested under a group that
     * keeps layers are not passed back here, so they get no helper nodes.
     */
    protected void constrainGroup(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData, a.c.Node group, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        if (keepsLayers(group, graph, groups)) {
            chainKeptGroup(graph, constraints, groups, layerData, group, firstNodes, lastNodes, helperNodes, helperLayers);
            if (CompactionSettings.altFlow) {
                encloseWithHelpers(groups, group, graph, constraints, layerData, firstNodes, lastNodes, helperNodes, helperLayers);
            }
        } else {
            encloseWithHelpers(groups, group, graph, constraints, layerData, firstNodes, lastNodes, helperNodes, helperLayers);
        }
        groups.dispose();
    }

    /**
     * Child groups are visited first, so each child's first and last nodes and helperLayers values
     * exist before the parent reads them.
     */
    private void encloseWithHelpers(a.j.f.GroupingView groups, a.c.Node group, a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.altFlow;
        a.c.NodeCursor cursor = groups.children(group).nodes();
        while (cursor.ok()) {
            a.c.Node child = cursor.node();
            if (flag) {
                return;
            }
            if (groups.isGroup(child)) {
                constrainGroup(graph, constraints, layerData, child, firstNodes, lastNodes, helperNodes, helperLayers);
            }
            cursor.next();
            if (flag) {
                break;
            }
        }
        // The top level gets no helper nodes; only its child groups are handled.
        if (group != null) {
            // Top and bottom helper nodes enclose the members of the group.
            a.c.Node top = graph.addNode();
            graph.setSize(top, 0.0, 0.0);
            a.c.Node bottom = graph.addNode();
            graph.setSize(bottom, 0.0, 0.0);
            // The helpers are recorded as the group's first and last nodes and also in
            // helperNodes, which compact removes after layering.
            firstNodes.set(group, top);
            lastNodes.set(group, bottom);
            helperNodes.add(top);
            helperNodes.add(bottom);
            // minLayer and maxLayer become the group's span: plain children add their own layer,
            // and child groups add their helperLayers span. Children at layers 3 and 5 plus a
            // child group spanning 2 to 4 give 2 and 5. A group with no children keeps
            // Integer.MAX_VALUE and 0.
            int minLayer = Integer.MAX_VALUE;
            int maxLayer = 0;
            a.c.NodeCursor childCursor = groups.children(group).nodes();
            while (true) {
                if (childCursor.ok()) {
                    a.c.Node child = childCursor.node();
                    if (flag) {
                        break;
                    }
                    childConstraints: {
                        if (!groups.isGroup(child)) {
                            constraints.above(handles.get(top), handles.get(child), 0);
                            constraints.below(handles.get(bottom), handles.get(child), 0);
                            minLayer = Math.min(minLayer, layerData.nodeData(child).layer());
                            maxLayer = Math.max(maxLayer, layerData.nodeData(child).layer());
                            if (!flag) {
                                break childConstraints;
                            }
                        }
                        // A child group is bounded through its own first and last nodes rather
                        // than through its members, so the enclosures nest.
                        a.c.Node childFirst = (a.c.Node) firstNodes.get(child);
                        constraints.above(handles.get(top), handles.get(childFirst), 0);
                        a.c.Node childLast = (a.c.Node) lastNodes.get(child);
                        constraints.below(handles.get(bottom), handles.get(childLast), 0);
                        minLayer = Math.min(minLayer, helperLayers.getInt(childFirst));
                        maxLayer = Math.max(maxLayer, helperLayers.getInt(childLast));
                    }
                    childCursor.next();
                    if (!flag) {
                        continue;
                    }
                }
                // This constraint between top and bottom carries a weight that grows with
                // graph.edgeCount().
                constraints.above(handles.get(top), handles.get(bottom), 0, graph.edgeCount() * 1000);
                helperLayers.set(top, minLayer);
                break;
            }
            helperLayers.set(bottom, maxLayer);
            return;
        }
    }

    /**
     * For a group that keeps layers, puts the plain descendants of each current layer into one
     * layer and orders those layers with distance 1, so the group's present layering is
     * reproduced. findFirstAndLast fills firstNodes and lastNodes first.
     */
    private void chainKeptGroup(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, a.j.f.GroupingView groups, LayerData layerData, a.c.Node group, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeList helperNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.altFlow;
        findFirstAndLast(graph, group, groups, layerData, firstNodes, lastNodes, helperLayers);
        a.c.NodeList members = groups.descendants(group);
        // byLayer keeps the first plain descendant seen for each layer number, and every later
        // descendant in that layer is tied to it with sameLayer. Descendants at layers 2, 2 and 5
        // give one sameLayer constraint and two representatives.
        HashMap byLayer = new HashMap<>();
        a.c.NodeCursor cursor = members.nodes();
        int result;
        while (true) {
            if (cursor.ok()) {
                a.c.Node member = cursor.node();
                result = groups.isGroup(member) ? 1 : 0;
                if (flag) {
                    break;
                }
                if (result == 0) {
                    Integer layer = new Integer(layerData.nodeData(member).layer());
                    a.c.Node previous = (a.c.Node) byLayer.get(layer);
                    if (previous != null) {
                        constraints.sameLayer(handles.get(previous), handles.get(member));
                        if (flag) {
                            byLayer.put(layer, member);
                        }
                    } else {
                        byLayer.put(layer, member);
                    }
                }
                cursor.next();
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
            // Representatives are sorted with LayerComparator over layerData, and each one is
            // placed at least one layer below the one before it. The weight is 1000 *
            // graph.edgeCount(), limited by Math.min to 2147483646.
            a.k.Sorting.sort(representatives, new LayerComparator(this, layerData));
            if (representatives.length > 1) {
                int i = 1;
                do {
                    if (i >= representatives.length) {
                        return;
                    }
                    a.c.Node current = representatives[i];
                    constraints.above(handles.get(representatives[i - 1]), handles.get(current), 1, Math.min(1000 * graph.edgeCount(), 2147483646));
                    i++;
                } while (!flag);
            }
        }
    }

    /**
     * Recursively finds, for the group and every group nested in it, the member with the smallest
     * layer and the member with the largest, and stores them in firstNodes and lastNodes with the
     * two layers in helperLayers. A nested group contributes the first and last nodes already
     * found for it. On ties the child seen first is kept, because only a strictly smaller or
     * larger layer replaces the current choice.
     */
    private void findFirstAndLast(a.j.LayoutGraph graph, a.c.Node group, a.j.f.GroupingView groups, LayerData layerData, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.c.NodeMap helperLayers) {
        boolean flag = CompactionSettings.altFlow;
        a.c.Node firstNode = null;
        a.c.Node lastNode = null;
        int minLayer = Integer.MAX_VALUE;
        // maxLayer starts at -1, so any layer of 0 or more replaces it.
        int maxLayer = -1;
        a.c.NodeCursor cursor = groups.children(group).nodes();
        while (cursor.ok()) {
            a.c.Node child = cursor.node();
            if (flag) {
                return;
            }
            a.c.Node childFirst;
            a.c.Node childLast;
            int childMin;
            int childMax;
            if (groups.isGroup(child)) {
                findFirstAndLast(graph, child, groups, layerData, firstNodes, lastNodes, helperLayers);
                childFirst = (a.c.Node) firstNodes.get(child);
                childLast = (a.c.Node) lastNodes.get(child);
                childMin = helperLayers.getInt(childFirst);
                childMax = helperLayers.getInt(childLast);
                if (flag) {
                    childLast = child;
                    childFirst = child;
                    childMin = childMax = layerData.nodeData(child).layer();
                }
            } else {
                childLast = child;
                childFirst = child;
                childMin = childMax = layerData.nodeData(child).layer();
            }
            if (childMax > maxLayer) {
                lastNode = childLast;
                maxLayer = childMax;
            }
            if (childMin < minLayer) {
                firstNode = childFirst;
                minLayer = childMin;
            }
            cursor.next();
            if (flag) {
                break;
            }
        }
        // For the top level nothing is stored; only the nested groups' results are kept.
        if (group != null) {
            firstNodes.set(group, firstNode);
            lastNodes.set(group, lastNode);
            helperLayers.set(firstNode, minLayer);
            helperLayers.set(lastNode, maxLayer);
        }
    }

    // Layer of the node; for a group, the layer of its first non-group member, or -1 if unknown.
    private int layerOf(a.c.Node node, a.j.f.GroupingView groups, LayerData layerData) {
        boolean flag = CompactionSettings.altFlow;
        a.c.Node representative = node;
        // A group with no plain descendants falls back to its own layer data.
        if (groups != null && groups.isGroup(node)) {
            a.c.NodeCursor cursor = groups.descendants(node).nodes();
            do {
                if (!cursor.ok()) {
                    break;
                }
                a.c.Node member = cursor.node();
                if (!groups.isGroup(member)) {
                    representative = member;
                    if (!flag) {
                        break;
                    }
                }
                cursor.next();
            } while (!flag);
        }
        NodeLayerData data = layerData.nodeData(representative);
        if (data != null) {
            return data.layer();
        }
        return -1;
    }

    /**
     * Splits the layering along partition-grid rows. rowCount - 1 separator nodes are chained top
     * to bottom, and each node with a cell is kept below the separator above its first row and
     * above the separator below its last row, both with distance 1. The separators are returned so
     * compact can remove them.
     */
    private a.c.Node[] constrainPartition(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.j.m.ConstraintSet constraints) {
        boolean flag = CompactionSettings.altFlow;
        a.j.a.PartitionGrid partition = a.j.a.PartitionGrid.of(graph);
        if (partition != null) {
            a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
            // The node array is taken before the separators are added, so separators are never
            // treated as cell nodes.
            a.c.Node[] nodes = graph.nodeArray();
            int rowCount = partition.rows().size();
            // With a single row no separator is made, and neither row check below can add a
            // constraint.
            a.c.Node[] separators = new a.c.Node[rowCount - 1];
            int i = 0;
            while (i < separators.length) {
                separators[i] = graph.addNode();
                if (i > 0) {
                    constraints.above(separators[i - 1], separators[i]);
                }
                i++;
                if (flag) {
                    break;
                }
            }
            a.c.DataProvider cellProvider = graph.provider(a.j.a.PartitionGrid.CELL_KEY);
            int index = 0;
            while (index < nodes.length) {
                a.c.Node node = nodes[index];
                a.j.a.PartitionCell cell = (a.j.a.PartitionCell) cellProvider.get(node);
                if (flag) {
                    return separators;
                }
                if (cell != null) {
                    // With 3 rows there are separators 0 and 1; a node spanning only row 1 is put
                    // below separator 0 and above separator 1.
                    RowSpan span = RowSpan.of(node, graph);
                    if (span.firstRow() > 0) {
                        // A group uses its first node for the upper bound and its last node for
                        // the lower bound, so its whole enclosure stays between the separators.
                        constraints.below(groups.isGroup(node) ? firstNodes.get(node) : node, separators[span.firstRow() - 1], 1);
                    }
                    if (span.lastRow() < rowCount - 1) {
                        constraints.above(groups.isGroup(node) ? lastNodes.get(node) : node, separators[span.lastRow()], 1);
                    }
                }
                index++;
                if (flag) {
                    break;
                }
            }
            groups.dispose();
            return separators;
        }
        return null;
    }

    /**
     * Adds only the stored user constraints that the current layering already satisfies. A
     * same-layer constraint needs both ends in one layer now; above and below keep the present
     * direction, with the distance capped at the present gap; top and bottom apply only to a
     * top-level node already in the first or last layer. Groups take part through their first or
     * last node.
     */
    private void applyUserConstraints(a.j.LayoutGraph graph, a.c.NodeMap firstNodes, a.c.NodeMap lastNodes, a.j.m.ConstraintSet constraints, LayerData layerData, int layerCount) {
        boolean flag = CompactionSettings.altFlow;
        a.c.DataProvider constraintProvider = graph.provider(UserConstraintStore.MEMENTO_KEY);
        if (constraintProvider == null) {
            return;
        }
        // The provider under MEMENTO_KEY yields, for the graph, a second provider that maps nodes
        // to lists of constraint entries.
        a.c.DataProvider nodeConstraints = (a.c.DataProvider) constraintProvider.get(graph);
        if (nodeConstraints == null) {
            return;
        }
        // This must run before compact installs handles under OriginalNodes.KEY, as it reads the
        // provider stored there as the map from current to original nodes.
        a.c.DataProvider originals = graph.provider(a.j.OriginalNodes.KEY);
        // byOriginal maps the node a constraint refers to back to a node of this graph.
        HashMap byOriginal = new HashMap<>();
        fill: {
            // With an originals provider, each node is stored under its original, or under itself
            // when it has none. The break then leaves the whole block, so the identity loop below
            // runs only when there is no originals provider.
            if (originals != null) {
                a.c.NodeCursor cursor = graph.nodeCursor();
                do {
                    if (!cursor.ok()) {
                        break fill;
                    }
                    a.c.Node node = cursor.node();
                    byOriginal.put(originals.get(node) != null ? originals.get(node) : node, node);
                    cursor.next();
                } while (!flag);
            }
            a.c.NodeCursor cursor = graph.nodeCursor();
            while (cursor.ok()) {
                a.c.Node node = cursor.node();
                byOriginal.put(node, node);
                cursor.next();
                if (flag) {
                    break;
                }
            }
        }
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        a.c.NodeCursor nodeCursor = graph.nodeCursor();
        while (true) {
            boolean valid = nodeCursor.ok();
            inner: while (true) {
                if (valid) {
                    a.c.Node node = nodeCursor.node();
                    if (flag) {
                        return;
                    }
                    // Constraints are looked up under the node's original when one exists,
                    // matching how they are keyed.
                    a.c.ValueList list = (a.c.ValueList) nodeConstraints.get(originals != null && originals.get(node) != null ? originals.get(node) : node);
                    if (list != null) {
                        // layer is the node's current layer, for a group the layer of its first
                        // plain descendant, and every check below compares against it.
                        int layer = layerOf(node, groups, layerData);
                        a.c.ValueCursor entries = list.values();
                        do {
                            if (!entries.ok()) {
                                break;
                            }
                            Object entry = entries.value();
                            // Entries that are not UserConstraint are skipped.
                            valid = entry instanceof UserConstraint;
                            if (flag) {
                                continue inner;
                            }
                            apply: {
                                if (valid) {
                                    UserConstraint constraint = (UserConstraint) entry;
                                    a.c.Node other = (a.c.Node) byOriginal.get(constraint.other());
                                    byte type = constraint.type();
                                    // Type 0 means same layer and is added only when both ends
                                    // share a layer now. A group takes part through its first
                                    // node, and a group without one drops the constraint.
                                    if (type == 0) {
                                        if (layer != layerOf(other, groups, layerData)) {
                                            break apply;
                                        }
                                        if (groups.isGroup(node) && groups.isGroup(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.sameLayer(otherHelper, nodeHelper);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.sameLayer(other, nodeHelper);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(other)) {
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.sameLayer(otherHelper, node);
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.sameLayer(other, node);
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    // Type -1 places other below node and is dropped when other is
                                    // currently above. For groups, node's last node and other's
                                    // first node are used.
                                    if (type == -1) {
                                        int otherLayer = layerOf(other, groups, layerData);
                                        if (otherLayer < layer) {
                                            break apply;
                                        }
                                        // The distance is capped at the current gap: 3 with nodes
                                        // 2 layers apart gives 2, which the present layering
                                        // satisfies.
                                        int distance = Math.min(constraint.distance(), otherLayer - layer);
                                        if (groups.isGroup(node) && groups.isGroup(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) lastNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.below(otherHelper, nodeHelper, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) lastNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.below(other, nodeHelper, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(other)) {
                                            a.c.Node otherHelper = (a.c.Node) firstNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.below(otherHelper, node, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.below(other, node, distance, constraint.weight());
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    // Type 1 mirrors type -1 with other above node and is dropped
                                    // when other is currently below. The distance is capped at
                                    // layer - otherLayer, so nodes at layers 5 and 2 with distance
                                    // 4 get 3. node's first node and other's last node stand in
                                    // for groups.
                                    if (type == 1) {
                                        int otherLayer = layerOf(other, groups, layerData);
                                        if (otherLayer > layer) {
                                            break apply;
                                        }
                                        int distance = Math.min(constraint.distance(), layer - otherLayer);
                                        if (groups.isGroup(node) && groups.isGroup(other)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            a.c.Node otherHelper = (a.c.Node) lastNodes.get(other);
                                            if (nodeHelper == null || otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.above(otherHelper, nodeHelper, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(node)) {
                                            a.c.Node nodeHelper = (a.c.Node) firstNodes.get(node);
                                            if (nodeHelper == null) {
                                                break apply;
                                            }
                                            constraints.above(other, nodeHelper, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        if (groups.isGroup(other)) {
                                            a.c.Node otherHelper = (a.c.Node) lastNodes.get(other);
                                            if (otherHelper == null) {
                                                break apply;
                                            }
                                            constraints.above(otherHelper, node, distance, constraint.weight());
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.above(other, node, distance, constraint.weight());
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    // Type 2 keeps a top-level node in the top layer only if it is
                                    // there now; a group passes its first node instead of itself.
                                    if (type == 2) {
                                        if (layer != 0 || groups.parent(node) != null) {
                                            break apply;
                                        }
                                        if (groups.isGroup(node)) {
                                            constraints.inTopLayer((a.c.Node) firstNodes.get(node));
                                            if (!flag) {
                                                break apply;
                                            }
                                        }
                                        constraints.inTopLayer(node);
                                        if (!flag) {
                                            break apply;
                                        }
                                    }
                                    // Type -2 is the bottom-layer counterpart: it checks
                                    // layerCount - 1 and passes a group's last node.
                                    if (type == -2 && layer == layerCount - 1 && groups.parent(node) == null) {
                                        if (groups.isGroup(node)) {
                                            constraints.inBottomLayer((a.c.Node) lastNodes.get(node));
                                            if (flag) {
                                                constraints.inBottomLayer(node);
                                            }
                                        } else {
                                            constraints.inBottomLayer(node);
                                        }
                                    }
                                }
                            }
                            entries.next();
                        } while (!flag);
                    }
                    nodeCursor.next();
                    if (!flag) {
                        break;
                    }
                }
                groups.dispose();
                return;
            }
        }
    }

    /**
     * Constrains edges between plain nodes that have layer data. Within one parent that does not
     * keep layers, edges toward a higher layer get distance 1 with weight 100 * graph.edgeCount(),
     * and reverse edges get distance 1. Edges whose ends share a layer get a same-layer constraint.
     */
    protected void constrainEdges(a.j.LayoutGraph graph, a.j.m.ConstraintSet constraints, LayerData layerData) {
        boolean flag = CompactionSettings.altFlow;
        a.j.f.GroupingView groups = new a.j.f.GroupingView(graph);
        a.c.EdgeCursor edgeCursor = graph.edgeCursor();
        while (edgeCursor.ok()) {
            a.c.Edge edge = edgeCursor.edge();
            a.c.Node source = edge.source();
            a.c.Node target = edge.target();
            NodeLayerData sourceData = layerData.nodeData(source);
            NodeLayerData targetData = layerData.nodeData(target);
            if (flag) {
                return;
            }
            handleEdge: {
                // Edges touching a group node, or with an end that has no layer data, get nothing
                // here; edges at groups are handled by constrainGroupEdges.
                if (sourceData != null && targetData != null && !groups.isGroup(source) && !groups.isGroup(target)) {
                    int sourceLayer = sourceData.layer();
                    int targetLayer = targetData.layer();
                    a.c.Node sourceGroup = groups.parent(source);
                    a.c.Node targetGroup = groups.parent(target);
                    Object sourceHandle = handles.get(source);
                    Object targetHandle = handles.get(target);
                    // Edges inside a group that keeps layers are left to chainKeptGroup.
                    if (sourceGroup == targetGroup && !keepsLayers(sourceGroup, graph, groups)) {
                        if (sourceLayer < targetLayer) {
                            constraints.above(sourceHandle, targetHandle, 1, 100 * graph.edgeCount());
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        if (targetLayer < sourceLayer) {
                            constraints.above(targetHandle, sourceHandle, 1);
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        constraints.sameLayer(sourceHandle, targetHandle);
                        if (!flag) {
                            break handleEdge;
                        }
                    }
                    // Across different parents, an edge is constrained when at least one parent
                    // does not keep layers. The forward case gets distance 1 without the extra
                    // weight used inside one parent.
                    if (sourceGroup != targetGroup && (!keepsLayers(sourceGroup, graph, groups) || !keepsLayers(targetGroup, graph, groups))) {
                        if (sourceLayer < targetLayer) {
                            constraints.above(sourceHandle, targetHandle, 1);
                            if (!flag) {
                                break handleEdge;
                            }
                        }
                        if (targetLayer < sourceLayer) {
                            constraints.above(targetHandle, sourceHandle, 1);
                            if (flag) {
                                constraints.sameLayer(sourceHandle, targetHandle);
                            }
                        } else {
                            constraints.sameLayer(sourceHandle, targetHandle);
                        }
                    }
                }
            }
            edgeCursor.next();
            if (flag) {
                break;
            }
        }
        groups.dispose();
    }

    // Whether layers are kept for the group or one of its ancestors; for null, for the whole graph.
    private boolean keepsLayers(a.c.Node group, a.c.IndexedGraph graph, a.j.f.GroupingView groups) {
        // Without a provider, no group and not the graph keep layers.
        if (keepLayers == null) {
            return false;
        }
        if (group == null) {
            return keepLayers.getBool(graph);
        }
        // The recursion ends at the top level, so the graph-wide value applies to every group
        // whose own chain has no set flag.
        return keepLayers.getBool(group) || keepsLayers(groups.parent(group), graph, groups);
    }

    /**
     * Delegates to the private constructor; owner is not stored.
     */
    LayerCompactor(AccessTag owner) {
        this();
    }
}
