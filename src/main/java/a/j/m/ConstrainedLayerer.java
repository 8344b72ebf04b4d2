package a.j.m;

import app.graph.EdgeIntValues;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.routing.RankSolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A layerer under the constraints of a {@link ConstraintSet} kept with the graph. It minimises the
 * sum of weight times span over the constraints with {@link RankSolver} on an auxiliary graph:
 * nodes that must share a layer become one auxiliary node, each constraint an auxiliary edge, and a
 * root above all auxiliary nodes keeps the auxiliary graph connected.
 */
public class ConstrainedLayerer {
    private boolean optimal;

    /**
     * A new, empty constraint set kept with the graph, for the next
     * {@link #assignLayers(a.j.LayoutGraph, a.c.NodeMap, a.c.EdgeList)}.
     */
    public static ConstraintSet createConstraints(a.j.LayoutGraph graph) {
        return new ConstraintSet(graph);
    }

    /**
     * With true the weighted spans are minimised; with false (the default) any layering that meets
     * the constraints is taken, the solver's quick start.
     */
    public void setOptimal(boolean optimal) {
        this.optimal = optimal;
    }

    /**
     * Writes a layer (0 at the top) for every node of the graph to layerOut and returns the number
     * of layers. Constraints name nodes by the handles of the provider under
     * {@link a.j.OriginalNodes#KEY}, or by the nodes themselves without one. Nodes on a cycle of
     * constraints share a layer; a node without constraints goes to layer 0. No edge is inserted
     * into the graph, so created stays empty.
     */
    public int assignLayers(a.j.LayoutGraph graph, a.c.NodeMap layerOut, a.c.EdgeList created) {
        a.c.Node[] nodes = graph.nodeArray();
        int n = nodes.length;
        if (n == 0) {
            return 0;
        }
        a.c.DataProvider handles = graph.provider(a.j.OriginalNodes.KEY);
        HashMap<Object, Integer> byHandle = new HashMap<>();
        for (int i = 0; i < n; i++) {
            Object handle = handles != null ? handles.get(nodes[i]) : null;
            byHandle.put(handle != null ? handle : nodes[i], i);
        }
        int[] parent = new int[n];
        for (int i = 0; i < n; i++) {
            parent[i] = i;
        }
        // tail, head, length, weight: L(head) - L(tail) >= length
        ArrayList<int[]> relations = new ArrayList<>();
        ConstraintSet constraints = ConstraintSet.of(graph);
        if (constraints != null) {
            for (Object[] pair : constraints.same) {
                Integer x = byHandle.get(pair[0]);
                Integer y = byHandle.get(pair[1]);
                if (x != null && y != null) {
                    parent[find(parent, x)] = find(parent, y);
                }
            }
            for (int k = 0; k < constraints.tails.size(); k++) {
                Integer tail = byHandle.get(constraints.tails.get(k));
                Integer head = byHandle.get(constraints.heads.get(k));
                int[] lengthAndWeight = constraints.lengthsAndWeights.get(k);
                if (tail != null && head != null) {
                    relations.add(new int[] {tail, head, lengthAndWeight[0], lengthAndWeight[1]});
                }
            }
            for (Object top : constraints.tops) {
                Integer x = byHandle.get(top);
                for (int j = 0; x != null && j < n; j++) {
                    relations.add(new int[] {x, j, 0, 0});
                }
            }
            for (Object bottom : constraints.bottoms) {
                Integer x = byHandle.get(bottom);
                for (int j = 0; x != null && j < n; j++) {
                    relations.add(new int[] {j, x, 0, 0});
                }
            }
        }
        mergeCycles(parent, relations);
        int[] group = new int[n];
        int count = 0;
        int[] groupOfRoot = new int[n];
        Arrays.fill(groupOfRoot, -1);
        for (int i = 0; i < n; i++) {
            int root = find(parent, i);
            if (groupOfRoot[root] < 0) {
                groupOfRoot[root] = count++;
            }
            group[i] = groupOfRoot[root];
        }
        // Parallel constraints become one auxiliary edge: the largest length, the summed weight.
        Map<Long, int[]> edges = new LinkedHashMap<>();
        boolean[] constrained = new boolean[count];
        for (int[] relation : relations) {
            int tail = group[relation[0]];
            int head = group[relation[1]];
            if (tail != head) {
                constrained[tail] = constrained[head] = true;
                int[] edge = edges.computeIfAbsent((long) tail * count + head, key -> new int[] {tail, head, 0, 0});
                edge[2] = Math.max(edge[2], relation[2]);
                edge[3] += relation[3];
            }
        }
        EdgeSet aux = new EdgeSet();
        GraphNode[] auxNodes = new GraphNode[count];
        for (int c = 0; c < count; c++) {
            auxNodes[c] = aux.createNode();
        }
        GraphNode root = aux.createNode();
        double[] lengths = new double[edges.size() + count];
        double[] weights = new double[edges.size() + count];
        for (int[] edge : edges.values()) {
            int index = aux.createEdge(auxNodes[edge[0]], auxNodes[edge[1]]).index();
            lengths[index] = edge[2];
            weights[index] = edge[3];
        }
        for (int c = 0; c < count; c++) {
            aux.createEdge(root, auxNodes[c]);
        }
        EdgeIntValues rank = new EdgeIntValues(new double[count + 1]);
        RankSolver solver = new RankSolver();
        if (optimal) {
            solver.solve(aux, rank, new EdgeIntValues(weights), new EdgeIntValues(lengths));
        } else {
            solver.solveWithTimeout(aux, rank, new EdgeIntValues(weights), new EdgeIntValues(lengths), 0);
        }
        int min = Integer.MAX_VALUE;
        for (int c = 0; c < count; c++) {
            if (constrained[c]) {
                min = Math.min(min, rank.getInt(auxNodes[c]));
            }
        }
        int layerCount = 1;
        for (int i = 0; i < n; i++) {
            int layer = constrained[group[i]] ? rank.getInt(auxNodes[group[i]]) - min : 0;
            layerOut.set(nodes[i], layer);
            layerCount = Math.max(layerCount, layer + 1);
        }
        return layerCount;
    }

    private static int find(int[] parent, int i) {
        while (parent[i] != i) {
            parent[i] = parent[parent[i]];
            i = parent[i];
        }
        return i;
    }

    // Joins the nodes of every strongly connected part of the relations (Tarjan, without recursion).
    private static void mergeCycles(int[] parent, ArrayList<int[]> relations) {
        int n = parent.length;
        int[] first = new int[n];
        Arrays.fill(first, -1);
        int[] next = new int[relations.size()];
        int[] target = new int[relations.size()];
        for (int k = 0; k < relations.size(); k++) {
            int from = find(parent, relations.get(k)[0]);
            target[k] = find(parent, relations.get(k)[1]);
            next[k] = first[from];
            first[from] = k;
        }
        int[] index = new int[n];
        Arrays.fill(index, -1);
        int[] low = new int[n];
        int[] position = new int[n];
        boolean[] onStack = new boolean[n];
        int[] stack = new int[n];
        int[] calls = new int[n];
        int stackSize = 0;
        int counter = 0;
        for (int start = 0; start < n; start++) {
            if (parent[start] != start || index[start] >= 0) {
                continue;
            }
            int callCount = 0;
            calls[callCount++] = start;
            index[start] = low[start] = counter++;
            stack[stackSize++] = start;
            onStack[start] = true;
            position[start] = first[start];
            while (callCount > 0) {
                int v = calls[callCount - 1];
                int k = position[v];
                if (k >= 0) {
                    position[v] = next[k];
                    int w = target[k];
                    if (index[w] < 0) {
                        index[w] = low[w] = counter++;
                        stack[stackSize++] = w;
                        onStack[w] = true;
                        position[w] = first[w];
                        calls[callCount++] = w;
                    } else if (onStack[w]) {
                        low[v] = Math.min(low[v], index[w]);
                    }
                } else {
                    callCount--;
                    if (callCount > 0) {
                        int u = calls[callCount - 1];
                        low[u] = Math.min(low[u], low[v]);
                    }
                    if (low[v] == index[v]) {
                        int w;
                        do {
                            w = stack[--stackSize];
                            onStack[w] = false;
                            parent[w] = v;
                        } while (w != v);
                    }
                }
            }
        }
    }
}
