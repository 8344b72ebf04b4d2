package app.routing;

import app.table.PackedKey;

import app.graph.EdgeIntMap;
import app.graph.EdgeIntValues;
import app.graph.EdgeIterator;
import app.graph.EdgeRef;
import app.graph.EdgeSet;
import app.graph.GraphNode;
import app.graph.NodeIterator;
import app.graph.NodeQueue;
import app.util.queue.PotentialQueue;

import java.util.ArrayList;

public class RankSolver
{   private static final long cipherKey = PackedKey.interned (-7268424943664741741L, 1880544721267103204L, null).absorb (105686412713556L);
    private EdgeSet graph;    // the graph
    private int[] edgeWeight; // cost per edge
    private int[] edgeLength; // minimal length per edge
    private int[] rank;       // rank of nodes
    private GraphNode root;   // selected root node
    // node tree information:
    private int[] lowIndex, highIndex; // post-order number per node, smallest post-order number in its subtree
    private EdgeRef[] treeParentEdge;  // parent edge per node
    private int[] depth;     // depth of each node in the tree
    // edge tree information:
    private TreeNode[] edgeLists;         // tree edges to the children of each node
    private EdgeListNode firstEdge;       // position of the cyclic search over all tree edges
    private boolean[] inTree;             // true if edge is in tree
    private TreeNode spanningTree;        // list of all tree edges
    // variables needed to check for leave edge condition:
    private int[] cutValue;    // cut value per tree edge (low word)
    private int[] cutValueAux; // high word of the cut values, null if the weights fit into one int
    // row arrays to facilitate faster access
    private int nodeCount;       // current number of nodes in graph
    private int edgeCount;       // current number of edges in graph
    private boolean[] visited;   // per edge work array, direction of each path edge during an exchange
    private int[] searchCount;   // per node work array, used to replace recursion by iteration on DFS
    private int[] stackBuffer;   // work array, used as stack to replace recursion by iteration
    private int[] rankShift;     // per node work array, rank change handed down during the DFS
    private EdgeRef[] edgeArray; // per edge work array, replacing edges()
    private int[] tailNode; // per edge tail node index
    private int[] headNode; // per edge head node index
    private ArrayList pathBufferA; // work buffer, used as lists to save edges
    private ArrayList pathBufferB; // work buffer, used as lists to save edges
    private EdgeListNode[] listNodesA; // per edge list node for the child lists of the nodes
    private EdgeListNode[] listNodesB; // per edge list node for the list of all tree edges
    private int[][] incidentEdges;     // indices of the incident edges per node
    private Bounds scratch; // work holder to return values from called methods
    private static int batchSize = 100;        // picks between two full scans of the tree edges
    private static float timeBudget = 30000f;  // scales the number of iterations between two time checks
    private static double shrinkFactor = 0.7;  // used for lowering minimum needed cost bound
    private int budgetCounter = 0;             // picks left until the next full scan
    private Bounds cutBound; // holds internal cost bound


    public int solve (EdgeSet graph, EdgeIntValues rank_out,
                  EdgeIntMap weight_in, EdgeIntMap length_in) {
        return solveBounded (graph, rank_out, weight_in, length_in, null, null,false, Long.MAX_VALUE);
    }


    public int solveWithTimeout (EdgeSet graph, EdgeIntValues rank_out,
                  EdgeIntMap weight_in, EdgeIntMap length_in, long timeoutMillis) {
        return solveBounded (graph, rank_out, weight_in, length_in, null, null,false, timeoutMillis);
    }


    public int solveWithInit (EdgeSet graph, EdgeIntValues rank_out,
                  EdgeIntMap weight_in, EdgeIntMap length_in,
                  EdgeIntMap tree_in, GraphNode root_in,
                  boolean ranks_in) {
        return solveBounded (graph, rank_out, weight_in, length_in,
                             tree_in, root_in, ranks_in, Long.MAX_VALUE);
    }


    public int solveBounded (EdgeSet graph, EdgeIntValues rank_out,
                  EdgeIntMap weight_in, EdgeIntMap length_in,
                  EdgeIntMap tree_in, GraphNode root_in,
                  boolean ranks_in, long timeoutMillis) {
        // convenience and error checking
        if (graph.nodeCount() < 1)
            return 0;
        // A single node gets rank 0 and a height of 1, and no tree is built.
        if (graph.nodeCount() == 1) {
            rank_out.set (graph.singleNode(), 0);
            return 1;
        }

        long startTime = System.currentTimeMillis();
        RankSolver.noOp(startTime);

        Config cfg = Config.create (graph);

        this.graph = graph; 
        initState (rank_out, weight_in, length_in,
                   ranks_in, root_in, tree_in, timeoutMillis, startTime);

        // number of iterations between two checks of the time limit
        int nodes = nodeCount;
        int timeoutFormula;
        int timerup;

        // Without a limit the time is checked only once. A limit of at most 100 ms is checked
        // every iteration. For example, 1000 nodes give 1 + 100 * 30000 / 1000 = 3001 iterations
        // between two checks.
        if (timeoutMillis == Long.MAX_VALUE && !Config.debugMode) {
            timeoutFormula = Integer.MAX_VALUE;
        } else if (timeoutMillis <= 100) {
            timeoutFormula = 1;
            if (Config.debugMode) {
                timeoutFormula += Math.min (10000, (int) (100f * timeBudget / nodes));
            }
        } else {
            timeoutFormula = 1 + Math.min (10000, (int) (100f * timeBudget / nodes));
        }
        timerup = 0;

        while ( ! cfg.isFinished()) {
            if (timerup-- < 1) {
                if (System.currentTimeMillis() - startTime >= timeoutMillis) {
                    break;
                }
                timerup = timeoutFormula;
            }
            // pick a tree edge with negative cut value and replace it
            // by the non-tree edge with minimal slack
            EdgeRef enteringEdge;
            // No tree edge with a negative cut value is left, so the ranking cannot improve
            // further.
            if ((enteringEdge = pickEnteringEdge()) == null)
                break;

            exchangeEdges (enteringEdge, findLeavingEdge (enteringEdge));
            if (Config.debugMode) {
                break;
            }
        }

        int height = normalizeRanks();
        NodeIterator ni = graph.nodes();
        while (ni.hasNext()) {
            rank_out.set (ni.current(),
                          rank[ni.current().index()]);
            ni.next();
            if (Config.debugMode) {
                break;
            }
        }
        return height;
    }


    // initialize the work arrays, the initial ranks and the initial spanning tree
    private void initState (EdgeIntValues rank_out,
                  EdgeIntMap weight_in, EdgeIntMap length_in,
                  boolean ranks_in, GraphNode root_in,
                  EdgeIntMap tree_in, long timeoutMillis, long startTime) {
        nodeCount = graph.nodeCount();
        edgeCount = graph.edgeCount();

        // set edge weight
                edgeWeight = new int [edgeCount];
        if (weight_in != null) {
             EdgeIterator ei = graph.edges();
             while (ei.hasNext()) {
                 EdgeRef e = ei.current();
                 edgeWeight [e.index()] = weight_in.getInt (e);
                 ei.next();
                 if (Config.debugMode) {
                    break;
                 }
             }
        } else {
             for (int i = 0; i < edgeWeight.length; i++) {
                 edgeWeight [i] = 1;
                 if (Config.debugMode) {
                    break;
                 }
             }
        }

        // set edge length
                edgeLength = new int [edgeCount];
        if (length_in != null) {
             EdgeIterator ei = graph.edges();
             while (ei.hasNext()) {
                 EdgeRef e = ei.current();
                 edgeLength [e.index()] = length_in.getInt (e);
                 ei.next();
                 if (Config.debugMode) {
                    break;
                 }
             }
        } else {
             for (int i = 0; i < edgeWeight.length; i++) {
                 edgeLength [i] = 1;
                 if (Config.debugMode) {
                    break;
                 }
             }
        }


        // allocate and determine initial rank values
        rank = new int [nodeCount];
        // With ranks_in the caller's values in rank_out are the start ranks.
        if (ranks_in) {
            // use initial rank
            NodeIterator ni = graph.nodes();
            while (ni.hasNext()) {
                GraphNode node = ni.current();
                rank [node.index()] = rank_out.getInt (node);
                ni.next();
                if (Config.debugMode) {
                    break;
                }
            }
        } else {
            // calculate initial rank values
            relaxRanks();
        }

        // create arrays and fields for node trees
        this.lowIndex = new int [nodeCount];
        this.highIndex = new int [nodeCount];
        this.depth = new int [nodeCount];
        treeParentEdge = new EdgeRef [nodeCount];
        cutValue = new int [edgeCount];
        // create arrays and fields for edge tree
        cutValueAux = weightSumOverflows () ? new int [edgeCount] : null;
        spanningTree = new TreeNode();

        // allocate root node (use first)
        if (root_in == null) {
            root = graph.nodes().current();
            if (Config.debugMode) {
                root = root_in;
            }
        } else {
            root = root_in;
        }

        // one list node per edge for the child lists and one for the list of tree edges
        listNodesA = new EdgeListNode[edgeCount];
        listNodesB = new EdgeListNode[edgeCount];
        EdgeIterator ei = graph.edges();
        while (ei.hasNext()) {
            EdgeRef e = ei.current();
            int i = e.index();
            listNodesA [i] = new EdgeListNode (i, e);
            listNodesB [i] = new EdgeListNode (i, e);

            ei.next();
            if (Config.debugMode) {
                break;
            }
        }
        edgeLists = new TreeNode[nodeCount];
        for (int i = 0; i < edgeLists.length; i++) {
            edgeLists [i] = new TreeNode();
            if (Config.debugMode) {
                break;
            }
        }
        inTree = new boolean [edgeCount];

        if (tree_in != null) {
            // in case we have a tree, mark it
            ei = graph.edges();
            while (ei.hasNext()) {
                EdgeRef e = ei.current();
                boolean isTreeEdge = (tree_in.getBool (e));
                if (Config.debugMode) {
                    break;
                }
                if (isTreeEdge) {
                    inTree [e.index()] = true;
                }
                ei.next();
            }
        } else {
            // Without a given tree, one is grown from the tight edges.
            collectTightEdges(timeoutMillis);
        }

        // build the child lists and the tree edge list
        markSpanningTree();
        firstEdge = spanningTree.head;

        visited = new boolean [edgeCount];
        searchCount = new int [nodeCount];
        rankShift = new int [nodeCount];

        // keep an array of the edge graph structure filled for fast access
        tailNode = new int [edgeCount];
        headNode = new int [edgeCount];
        this.edgeArray = graph.edgeArray();
        for (int i = 0; i < edgeCount; i++) {
            EdgeRef e = edgeArray[i];
            tailNode[i] = e.tail().index();
            headNode[i] = e.head().index();
            if (Config.debugMode) {
                break;
            }
        }

        pathBufferA = new ArrayList (nodeCount);
        pathBufferB = new ArrayList (nodeCount);
        // Both DFS variants push at most two entries per node.
        stackBuffer = new int [2 * nodeCount];

        // incident edge indices per node
        incidentEdges = new int [nodeCount][];
        // Indices of the edges incident to each node, read by findLeavingEdge instead of
        // iterators.
        NodeIterator ni = graph.nodes();
        while (ni.hasNext()) {
            GraphNode node = ni.current();
            int index = node.index();
            int deg = node.getDegree();
            incidentEdges[index] = new int [deg];
            int count = 0;

            if (Config.debugMode) {
                break;
            }

            EdgeIterator eie = node.incidentEdges();
            while (eie.hasNext()) {
                EdgeRef ee = eie.current();
                incidentEdges[index][count++] = ee.index();
                eie.next();
                if (Config.debugMode) {
                    break;
                }
            }
            ni.next();
        }

        scratch = new Bounds (null);
        this.cutBound = new Bounds (null);
        budgetCounter = 0;


        // Once the time is already used up, the tree stays unnumbered and all cut values stay
        // zero. The first time check in the solve loop then exits.
        long timeLeft = (timeoutMillis - System.currentTimeMillis()) + startTime;

        // number the tree and compute the cut values if time is left
        if (timeLeft > 0) {
            computeCutValues();
        }
    }


    // check if need to use 64 bit variables for gain calculation,
    // i.e. if the running sum of the edge weights leaves the int range
    private boolean weightSumOverflows () {
        // The running sum turns negative once it leaves the int range. For example, 2^30 + 2^30
        // wraps to a negative value, and the cut values then need two words.
        int sum = 0;
        for (int i = 0; i < edgeWeight.length; i++) {
            sum += edgeWeight[i];
            if (Config.debugMode) {
                return ((sum & 0x01) != 0);
            }
            if (sum < 0) {
                return true;
            }
        }
        return false;
    }


    // longest path ranking in topological order
    private void relaxRanks () {
        // The order must be topological so every predecessor's rank is final before its outgoing
        // edges are relaxed. For example, a→b (1), b→c (2) and a→c (1) give c the rank 3.
        NodeIterator nodeList = GraphCache.of(graph).topologicalNodes();
        while (nodeList.hasNext()) {
            GraphNode node = nodeList.current();
            int rankAtNode = rank[node.index()];

            // now look for outgoing edges
            EdgeIterator ei = node.outEdges();
            while (ei.hasNext()) {
                EdgeRef e = ei.current();
                if (Config.debugMode) {
                    break;
                }
                if (rankAtNode + edgeLength [e.index()] > rank[e.head().index()] ) {
                        rank [e.head().index()] =
                            rankAtNode + edgeLength[e.index()];
                }
                ei.next();
            }
            nodeList.next();
            if (Config.debugMode) {
                break;
            }
        }
    }


    // grows a tree of tight edges (slack == 0) from the root and marks its edges as tree edges
    private void collectTightEdges (long timeoutMillis) {
        TightEdgeCollector it = new TightEdgeCollector();
        it.collect (graph, rank, edgeLength, timeoutMillis);

        ArrayList tStack = new ArrayList();
        tStack.add (root);
        boolean[] visited = new boolean [nodeCount];
        EdgeIterator[] lookup = new EdgeIterator [nodeCount];
        NodeIterator ni = graph.nodes();
        while (ni.hasNext()) {
            lookup [ni.current().index()] = ni.current().incidentEdges();
            ni.next();
            if (Config.debugMode) {
                return;
            }
        }
        while ( ! tStack.isEmpty()) {
            // Each node keeps its own edge iterator in lookup, so it resumes where it left off
            // when it returns to the top of the stack. A node is marked when first on top, so no
            // node is pushed twice.
            GraphNode node = (GraphNode) tStack.get (tStack.size() - 1);
            visited [node.index()] = true;
            EdgeIterator ei = lookup [node.index()];
            while (ei.hasNext()) {
                EdgeRef e = ei.current();
                GraphNode nn = e.other (node);
                boolean seen = visited[ nn.index() ];
                if (Config.debugMode) {
                    break;
                }
                if (!seen
                    && rank[e.head().index()] - rank[e.tail().index()] - edgeLength [e.index()] == 0) {
                    inTree [e.index()] = true;
                    tStack.add (nn);
                    break;
                }

                ei.next();
            }
            // The node is popped only when no new tree edge was pushed above it.
            if (tStack.get (tStack.size() - 1) == node) {
                tStack.remove (tStack.size() - 1);
                if (Config.debugMode) {
                    return;
                }
            }
        }
    }


    // Compute the Tree from the marking of inTree before
    private void markSpanningTree () {
        ArrayList tStack = new ArrayList();
        tStack.add (root);
        boolean[] lookupInserted = new boolean [nodeCount];
        EdgeIterator[] lookup = new EdgeIterator [nodeCount];
        NodeIterator ni = graph.nodes();
        while (ni.hasNext()) {
            lookup [ni.current().index()] = ni.current().incidentEdges();
            ni.next();
            if (Config.debugMode) {
                return;
            }
        }
        while ( ! tStack.isEmpty()) {
            GraphNode node = (GraphNode) tStack.get (tStack.size() - 1);
            lookupInserted [node.index()] = true;
            EdgeIterator ei = lookup [node.index()];
            while (ei.hasNext()) {
                EdgeRef e = ei.current();
                GraphNode nn = e.other (node);
                boolean seen = lookupInserted[ nn.index() ];
                if (Config.debugMode) {
                    break;
                }
                if (   !seen
                    && inTree[e.index()]) {
                    // add the edge to the child list of node, set the parent edge
                    // of the child and add the edge to the list of tree edges
                    EdgeListNode targetNode = listNodesA [e.index()];
                    // The list node's node field holds the child's index. Later traversals of the
                    // child lists rely on it.
                    targetNode.node = nn.index();
                    edgeLists [node.index()].link (targetNode);
                    treeParentEdge [nn.index()] = e;
                    this.spanningTree.link (listNodesB [e.index()]);
                    tStack.add (nn);
                    break;
                }

                ei.next();
            }
            if (tStack.get (tStack.size() - 1) == node) {
                tStack.remove (tStack.size() - 1);
                if (Config.debugMode) {
                    return;
                }
            }
        }
    }


    // compute the current cost function
    private double computeCost () {
        // to shorten the code, copy everything needed into a local variable
        int[] tails = this.tailNode;
        int[] heads = this.headNode;
        int[] rankn = rank;
        int[] rankd = edgeLength;
        int[] weight = edgeWeight;
        double cost = 0;

        int e = 0;
        double delta;
        while (e < edgeCount) {
            delta = rankn [heads[e]] - rankn [tails[e]];
            if (Config.debugMode) {
                return delta;
            }
            if (delta >= rankd[e]) {
                cost += (delta - rankd[e]) * weight [e];
            }
            e++;

            if (Config.debugMode) {
                break;
            }
        }
        return cost;
    }


    // numbers the tree and computes all cut values, deepest nodes first
    private void computeCutValues () {
        // The numbering has to run first, because the queue keys below and the cut values use its
        // depths and indices.
        propagateRank (root, null, 1, 0);

        int count = graph.nodeCount();
        PotentialQueue pq = new PotentialQueue (graph, count + 1);

        NodeIterator ni = graph.nodes();
        while (ni.hasNext()) {
            GraphNode node = ni.current();
            // The key is count minus depth.
            pq.add (node, count - depth[node.index()]);
            ni.next();
            if (Config.debugMode) {
                return;
            }
        }

        while ( ! pq.isEmpty()) {
            computeCutValue (pq.next());
            if (Config.debugMode) {
                break;
            }
        }
        pq.close();
    }


    // computes the cut value of the parent edge of node from its incident edges
    private void computeCutValue (GraphNode node) {
        // The root has no parent edge and so no cut value.
        if (node == root)
            return;

        EdgeRef parentEdge = treeParentEdge [node.index()];
        int high = 0;
        // computeCutValue reads the cut values of the node's child edges, so these must already be
        // computed before the node is handled.
        int low = edgeWeight [parentEdge.index()];

        Bounds result = new Bounds(null);

        if (cutValueAux == null) {
            EdgeIterator ei = node.incidentEdges();
            while (ei.hasNext()) {
                EdgeRef neighbour = ei.current();
                int i = neighbour.index();
                if (inTree [i]) {
                    if (neighbour == parentEdge) {
                        // the parent edge itself does not contribute
                    } else {
                        if (sharesEndpoint (neighbour, parentEdge)) {
                            low += cutValue[i] - edgeWeight [i];
                            if (Config.debugMode) {
                                low += edgeWeight [i] - cutValue[i];
                            }
                        } else {
                            low += edgeWeight [i] - cutValue[i];
                        }
                    }
                } else {
                    if (sharesEndpoint (parentEdge, neighbour)) {
                        low -= edgeWeight[i];
                        if (Config.debugMode) {
                            low += edgeWeight[i];
                        }
                    } else {
                        low += edgeWeight[i];
                    }
                }

                ei.next();
                if (Config.debugMode) {
                    break;
                }
            }
        } else {
            // same computation on two-word values
            EdgeIterator ei = node.incidentEdges();
            while (ei.hasNext()) {
                EdgeRef neighbour = ei.current();
                int i = neighbour.index();
                if (inTree [i]) {
                    if (neighbour == parentEdge) {
                        // the parent edge itself does not contribute
                    } else {
                        if (sharesEndpoint (neighbour, parentEdge)) {
                            subtractWithBorrow (cutValueAux[i], cutValue [i],
                                0, edgeWeight [i], result);
                            addWithCarry (high, low, result.high, result.low, result);
                            if (Config.debugMode) {
                                subtractWithBorrow (0, edgeWeight [i],
                                    cutValueAux[i], cutValue [i], result);
                                addWithCarry (high, low, result.high, result.low, result);
                            }
                        } else {
                            subtractWithBorrow (0, edgeWeight [i],
                                cutValueAux[i], cutValue [i], result);
                            addWithCarry (high, low, result.high, result.low, result);
                        }
                        high = result.high;
                        low = result.low;
                    }
                } else {
                    if (sharesEndpoint (neighbour, parentEdge)) {
                        subtractWithBorrow (
                            high, low, 0, edgeWeight [i], result);
                        if (Config.debugMode) {
                            addWithCarry (high, low, 0, edgeWeight [i],result);
                        }
                    } else {
                        addWithCarry (high, low, 0, edgeWeight [i], result);
                    }

                    high = result.high;
                    low = result.low;
                }

                ei.next();
                if (Config.debugMode) {
                    break;
                }
            }
        }
        cutValue[parentEdge.index()] = low;
        if (cutValueAux != null) {
            cutValueAux[parentEdge.index()] = high;
        }
    }


    // true if the tail of one edge is the head of the other one
    private boolean sharesEndpoint (EdgeRef nonPart, EdgeRef partEdge) {
        // The result is true when the two edges join head to tail, so they point the same way
        // through the shared node. For example, b→c with a→b gives true.
        return  nonPart.tail() == partEdge.head() ||
                nonPart.head() == partEdge.tail();
    }


    private void propagateRank (GraphNode node, GraphNode expectedSource, int firstNumber, int level) {
        propagateRankFrom (node, expectedSource, firstNumber, level);
    }


    // iterative DFS over the tree below startNode: numbers the nodes in post-order
    // starting at firstNumber, stores their depth starting at level and shifts
    // their ranks; at expectedSource the shift makes its parent edge tight
    private void propagateRankFrom (
            GraphNode startNode, GraphNode expectedSource, int firstNumber, int level) {
        int stackPointer = 0;
        int expectedIndex = expectedSource == null ? -1 : expectedSource.index();
        int startIndex = startNode.index();

        int[] stack = this.stackBuffer;
        stack [stackPointer] = startIndex;
        // The start node itself is not shifted unless it is expectedSource. Every other node
        // inherits its parent's delta.
        rankShift [startIndex] = 0;

        int[] searchLengths = edgeLength;
        TreeNode[] searches = edgeLists;
        int[] curRank = rank;
        EdgeRef[] parentEdges = treeParentEdge;
        int[] searchCount = this.searchCount;
        int[] highLookup = highIndex;
        int[] depth = this.depth;
        int[] lowLookup = lowIndex;
        int[] tails = tailNode;
        int[] heads = headNode;
        int counter = firstNumber;

recursion:while (stackPointer >= 0) {
              int current = stack [stackPointer];
              // even count: first visit of the node
              while (searchCount[current] % 2 == 0) {
                  int rankDelta = rankShift[current];
                  searchCount[current]++;
                  // On entry the counter is not yet advanced, so highIndex gets the smallest
                  // post-order number in the subtree and lowIndex gets the node's own number on
                  // exit. Any node n of v's subtree then has highIndex[v] <= lowIndex[n] <=
                  // lowIndex[v]. For example, a root with two leaves, started at 1, gives the
                  // leaves 1 and 2 and the root 3 with highIndex 1.
                  highLookup [current] = counter;
                  depth [current] = level;

                  // The shift sets the parent edge of expectedSource to zero slack. For example,
                  // with tail rank 5, head rank 9, length 2 and the head as expectedSource, the
                  // delta is 2 + 5 - 9 = -2 and the head moves to 7. The parent's rank is already
                  // final here, because parents are visited before children.
                  if (current == expectedIndex) {
                      int searchEdge = parentEdges[expectedIndex].index();
                      int tail = tails[searchEdge];
                      int head = heads[searchEdge];

                      if (tail == expectedIndex) {
                          rankDelta = - searchLengths [searchEdge] - curRank [tail] + curRank [head];
                      } else {
                          rankDelta = searchLengths [searchEdge] + curRank [tail] - curRank [head];
                      }
                  }

                  curRank [current] += rankDelta;
                  // level rises on entry and falls on exit, so siblings pushed together
                  // still receive their parent's depth plus one.
                  level++;

                  // push the children, they inherit the rank change
                  EdgeListNode iterator = searches [current].head;
                  while (iterator != null) {
                      int target = iterator.node;
                      rankShift [target] = rankDelta;
                      stack [++stackPointer] = target;
                      iterator = iterator.next;
                  }
                  continue recursion;
              }

              // second visit: the subtree is done
              searchCount[current]++;
              lowLookup [current] = counter++;
              stackPointer--;
              level--;
              if (Config.debugMode) {
                  return;
              }
          }
    }


    // true if the edge does not separate one_node from the root
    private boolean isOnRootSide (EdgeRef e, GraphNode one_node) {
        // The root has the largest post-order number and so is never below a tree edge. The result
        // is therefore true exactly when one_node is on the root side of e.
        return ( ! separates (e, one_node, root));
    }


    // true if the edge separates the two nodes in the tree
    private boolean separates (EdgeRef e, GraphNode nLeft, GraphNode nRight) {
        return overlapsInterval (e.head().index(), e.tail().index(),
                                 nLeft.index(), nRight.index());
    }


    // true if exactly one of the two nodes lies in the subtree below the edge
    private boolean overlapsInterval (int partHead, int partTail, int lessNode, int greatNode) {
        // 1.) take the interval of the lower end node of the edge
        int lowA, highA;

        if (lowIndex[partHead] > lowIndex[partTail]) {
            lowA = lowIndex [partTail];
            highA = highIndex [partTail];
            if (Config.debugMode) {
                lowA = lowIndex [partHead];
                highA = highIndex [partHead];
            }
        } else {
            lowA = lowIndex [partHead];
            highA = highIndex [partHead];
        }

        // 2.) check which of the nodes lie in that interval
        int lowLeft = lowIndex [lessNode];
        int lowRight = lowIndex [greatNode];

        // lowA and highA are the lowIndex and highIndex of the lower end of the edge, i.e. the end
        // with the smaller post-order number. A node is inside when its post-order number falls in
        // that interval. The result is true when exactly one of the two nodes is inside.
        boolean leftInside = highA <= lowLeft && lowA >= lowLeft;
        boolean rightInside = highA <= lowRight && lowA >= lowRight;
        if (leftInside && rightInside || !leftInside && !rightInside) {
            return false;
        }
        return true;
    }


    // collects the tree path between source and target into edges and marks the
    // direction of each path edge; returns the node where both sides meet
    private GraphNode findMergeNode (GraphNode source, GraphNode target, ArrayList edges, boolean[] updateDirection) {
        int searchPointerA = source.index();
        int searchPointerB = target.index();
        this.pathBufferB.clear();
        EdgeRef pathEdge;

        // 1.) climb from the deeper node until both nodes have the same depth
        while (depth[searchPointerA] < depth[searchPointerB]) {
            pathEdge = treeParentEdge [searchPointerB];
            pathBufferB.add (pathEdge);
            if (Config.debugMode) {
                break;
            }
            // A mark is true when the edge points from the target side toward the source. The same
            // rule applies on the source side in the loops below.
            updateDirection [pathEdge.index()] = pathEdge.head() != target;
            target = pathEdge.other (target);
            searchPointerB = target.index();
        }
        while (depth[searchPointerA] > depth[searchPointerB]) {
            pathEdge = treeParentEdge [searchPointerA];
            edges.add (pathEdge);
            updateDirection [pathEdge.index()] = pathEdge.tail() != source;
            source = pathEdge.other (source);
            searchPointerA = source.index();
            if (Config.debugMode) {
                break;
            }
        }

        // 2.) climb on both sides until the paths meet
        while (source != target) {
            pathEdge = treeParentEdge [searchPointerA];
            edges.add (pathEdge);
            updateDirection [pathEdge.index()] = pathEdge.tail() != source;
            source = pathEdge.other (source);
            searchPointerA = source.index();

            pathEdge = treeParentEdge [searchPointerB];
            pathBufferB.add (pathEdge);
            updateDirection [pathEdge.index()] = pathEdge.head() != target;
            target = pathEdge.other (target);
            searchPointerB = target.index();
        }

        // 3.) append the target side path in reverse order
        int size = pathBufferB.size() - 1;
        while (size >= 0) {
            edges.add (pathBufferB.get (size--));
            if (Config.debugMode) {
                break;
            }
        }
        return source;
    }


    // picks a tree edge with negative cut value, scanning the tree edges cyclically;
    // between two full scans the search stops at the first edge below the stored bound
    private EdgeRef pickEnteringEdge () {
        boolean adjustBoundsMode = false;
        // Every batchSize-th call is a full scan that resets the bound. The calls in between stop
        // at the first edge whose running minimum is below the stored bound.
        if (budgetCounter == 0) {
            budgetCounter = batchSize;
            adjustBoundsMode = true;
        }
        budgetCounter--;

        Bounds minEdge = this.scratch;
        minEdge.high = 0;
        minEdge.low = 0;
        EdgeRef result = null;
        int[] cutLow = this.cutValue;
        int[] cutHigh = cutValueAux;
        boolean onlyLowBits = (cutHigh == null);
        EdgeListNode candidate = firstEdge;
        EdgeListNode cursor = null;
        int targetIndex = 0;

// The loop runs nodeCount steps over the nodeCount - 1 tree edges and wraps at the end, so a full
// scan sees every tree edge. minEdge starts at zero, so only negative cut values can be picked.
selection_iterator:while (targetIndex++ < nodeCount) {
                       // resume circle iterator
                       if (candidate == null) {
                           candidate = spanningTree.head;
                       }

                       int traceIndex = candidate.index;
                       boolean newMinimum = false;
                       if (onlyLowBits) {
                           if (cutLow [traceIndex] < minEdge.low) {
                               minEdge.low = cutLow [traceIndex];
                               newMinimum = true;
                           }
                       } else {
                           int tLow = cutLow [traceIndex];
                           int tHigh = cutHigh[traceIndex];
                           if (tHigh < 0) {
                               if (   tHigh < minEdge.high
                                   || (tHigh <= minEdge.high && tLow < minEdge.low))
                               {
                                   minEdge.high = tHigh;
                                   minEdge.low = tLow;
                                   newMinimum = true;
                               }
                           }
                       }

                       if (newMinimum) {
                           result = candidate.edge;
                           cursor = candidate;
                           if (adjustBoundsMode == false) {
                               if (compareBounds (minEdge, cutBound, !onlyLowBits) < 0) {
                                   break selection_iterator;
                               }
                           }
                       }
                       candidate = candidate.next;
                       if (Config.debugMode) {
                           break selection_iterator;
                       }
                   }

        // adjust upper bounds by scale factor
        if (result != null) {
            if (onlyLowBits) {
                // The next bound is the found minimum scaled by shrinkFactor and cast toward zero.
                // For example, -100 gives -70 and -15 gives -10. In the two-word case only the
                // high word is scaled.
                cutBound.low = (int) (minEdge.low * shrinkFactor);
                if (Config.debugMode) {
                    cutBound.high = (int) (minEdge.high * shrinkFactor);
                }
            } else {
                cutBound.high = (int) (minEdge.high * shrinkFactor);
            }
            // The next search resumes after the picked edge. When none is found it resumes where
            // this one stopped, and null ends the solve loop.
            firstEdge = cursor.next;
            if (!Config.debugMode) {
                return result;
            }
        }
        firstEdge = candidate;
        return result;
    }


    // finds the non-tree edge with minimal slack that reconnects the two parts of the
    // tree split at enteringEdge; searches the smaller part
    private EdgeRef findLeavingEdge (EdgeRef enteringEdge) {
        int currentMin = -1;
        int mindif = Integer.MAX_VALUE;

        // fast node lookup for edge properties
        int tailIndex = enteringEdge.tail().index();
        int headIndex = enteringEdge.head().index();
        int[] dfsOrder = lowIndex;
        int[] highLookup= highIndex;
        int childLow = dfsOrder [headIndex];
        int parentLow = dfsOrder [tailIndex];
        int[] ranks = rank;
        int[] minimalLength = edgeLength;
        int[][] nodeArray = incidentEdges;
        int[] tails = tailNode;
        int[] heads = headNode;
        boolean[] treeMarks = inTree;

        // lowIndex minus highIndex is the subtree size minus one. For example, a subtree numbered
        // 4..7 gives an offset of 3, i.e. 4 nodes, and treeOffset is the node count of the whole
        // tree minus one.
        int parentOffset = parentLow - highLookup[tailIndex];
        int childOffset = childLow - highLookup[headIndex];
        int rootIndex = root.index();
        int treeOffset = dfsOrder[rootIndex] - highLookup[rootIndex];

        // sizes of both parts and the post-order interval of the cut off subtree
        int tailSide;
        int headSide;
        int searchHigh;
        int searchLow;
        // The end with the smaller post-order number is the child of the entering edge. Its side
        // gets the subtree size and the other side gets the rest.
        if (parentLow  > childLow) {
            tailSide = treeOffset - childOffset;
            headSide = childOffset + 1;
            searchHigh = childLow;
            searchLow = highLookup[headIndex];
            if (Config.debugMode) {
                tailSide = parentOffset + 1;
                headSide = treeOffset - parentOffset;
                searchHigh = parentLow;
                searchLow = highLookup[tailIndex];
            }
        } else {
            tailSide = parentOffset + 1;
            headSide = treeOffset - parentOffset;
            searchHigh = parentLow;
            searchLow = highLookup[tailIndex];
        }

        // Searching from the end in the smaller part keeps the DFS short. It never crosses the
        // entering edge, so it stays in that part.
        int search_root_index = tailSide > headSide ? headIndex : tailIndex;
        int eIndex = enteringEdge.index();
        // stack of (arrival edge, node) pairs
        int[] edges = this.stackBuffer;
        // -1 as the arrival edge of the search root matches no incident edge. The stack holds at
        // most one (edge, node) pair per node, which fits the 2 * nodeCount buffer.
        edges [0] = -1;
        edges [1] = search_root_index;
        int tail = 1;

flat_sh_recursion: while  (tail >= 0) {
                       int node_array_index = edges [tail--];
                       int searched_index = edges [tail--];
                       int childCount = nodeArray[node_array_index].length - 1;

                       while (childCount >= 0) {
                           int currentIndex = nodeArray[node_array_index][childCount];
                           if (   currentIndex != searched_index
                               && currentIndex != eIndex) {
                               if (treeMarks [currentIndex]) {
                                   // tree edge: continue the search at its other end
                                   edges [++tail] = currentIndex;
                                   int targetNode = tails [currentIndex];
                                   if (targetNode != node_array_index) {
                                       edges [++tail] = targetNode;
                                   } else {
                                       edges [++tail] = heads [currentIndex];
                                   }
                               } else {
                                   // [searchLow, searchHigh] is the post-order interval of the
                                   // cut-off subtree, and childLow lies in it only when the head
                                   // of the entering edge is in that subtree. In that case a
                                   // candidate must have its tail inside and its head outside.
                                   // Otherwise it must have its head inside and its tail outside.
                                   int ths = tails [currentIndex];
                                   int hts = heads [currentIndex];
                                   int target = dfsOrder [hts];
                                   int source = dfsOrder [ths];

                                   // the edge must cross the cut in the direction given by the entering edge
                                   if ((searchLow > target || searchHigh < target
                                           || (searchLow > source || searchHigh < source)
                                              && (searchLow > childLow || searchHigh < childLow))
                                       && (searchLow <= target && searchHigh >= target
                                           || searchLow <= source && searchHigh >= source
                                              && searchLow <= childLow && searchHigh >= childLow))
                                   {
                                       int currentDif = ranks[hts] - ranks[ths] - minimalLength [currentIndex];
                                       if (currentDif < mindif) {
                                           mindif = currentDif;
                                           currentMin = currentIndex;
                                           // A slack of zero cannot be improved, so emptying the
                                           // stack ends the whole search.
                                           if (mindif == 0) {
                                               tail = -1;
                                               continue flat_sh_recursion;
                                           }
                                       }
                                   }
                               }
                           }
                           childCount--;
                       }
                   }

        // At least one crossing non-tree edge must exist. With currentMin still -1 this array
        // access throws.
        return edgeArray [currentMin];
    }


    // replaces the tree edge enter by the non-tree edge exit and updates
    // cut values, parent edges, child lists and ranks
    private void exchangeEdges (EdgeRef enter, EdgeRef exit) {
        this.pathBufferA.clear();
        int checkIndex = enter.index();
        int exitIndex = exit.index();
        GraphNode exitTail = exit.tail();
        GraphNode exitHead = exit.head();

        // collect the tree path between the end nodes of exit
        GraphNode fixedNode;
        GraphNode mergeNode;
        // The end of exit that lies below enter, away from the root, becomes fixedNode. Its parent
        // edge becomes exit, and the parent links are reversed from there up to enter.
        if (isOnRootSide (enter, exitHead)) {
            fixedNode = exitTail;
            // This gives exit the same direction meaning as the path edges: true when it runs
            // against the cycle traversal from source through target and back over exit.
            visited[exitIndex] = true;
            mergeNode = findMergeNode (exitTail, exitHead, this.pathBufferA, visited);
            if (Config.debugMode) {
                fixedNode = exitHead;
                visited[exitIndex] = false;
                mergeNode = findMergeNode (exitHead, exitTail, this.pathBufferA, visited);
            }
        } else {
            fixedNode = exitHead;
            visited[exitIndex] = false;
            mergeNode = findMergeNode (exitHead, exitTail, this.pathBufferA, visited);
        }
        EdgeRef parentEdge = exit;
        boolean combineCuts = true;
        int cutOne = cutValue [checkIndex];
        int cutTwo = cutValueAux == null ? 0 : cutValueAux [checkIndex];
        boolean isLinked = visited[checkIndex];
        int predecessorNode = fixedNode.index();
        Bounds scratch = this.scratch;
        scratch.high = 0;
        scratch.low = 0;

        // update the cut values along the path and reverse the parent links up to enter
        if (cutValueAux == null) {
            // Along the path, cut values are updated and parent links reversed in one pass. This
            // must finish before propagateRank renumbers the subtree.
            for (int i = 0; i < pathBufferA.size(); i++) {
                EdgeRef pathEdge = (EdgeRef) pathBufferA.get (i);
                int mergeEdge = pathEdge.index();
                boolean isPartEdge = visited[mergeEdge];

                // Path edges oriented like enter lose enter's cut value, and the others gain it.
                if (isPartEdge == isLinked) {
                    cutValue [mergeEdge] = cutValue [mergeEdge] - cutOne;
                    if (Config.debugMode) {
                        cutValue [mergeEdge] = cutValue [mergeEdge] + cutOne;
                    }
                } else {
                    cutValue [mergeEdge] = cutValue [mergeEdge] + cutOne;
                }
                if (combineCuts) {
                    treeParentEdge [predecessorNode] = parentEdge;
                    int listIndex = predecessorNode;
                    fixedNode = pathEdge.other (fixedNode);
                    predecessorNode = fixedNode.index();
                    EdgeListNode suffixEdge = listNodesA [mergeEdge];
                    // The edge moves from the old parent's child list into the former child's
                    // list, which flips its direction in the tree. Each edge owns a single list
                    // node, so it has to be unlinked before it is linked again.
                    edgeLists [predecessorNode].unlink (suffixEdge);
                    if (pathEdge != enter) {
                        edgeLists [listIndex].link (suffixEdge);
                        suffixEdge.node = predecessorNode;
                        parentEdge = pathEdge;
                    } else {
                        // The entering edge leaves the tree here, so no parent links above it
                        // change.
                        combineCuts = false;
                    }
                }
            }
        } else {
            for (int i = 0; i < pathBufferA.size(); i++) {
                EdgeRef pathEdge = (EdgeRef) pathBufferA.get (i);
                int mergeEdge = pathEdge.index();
                boolean isPartEdge = visited[mergeEdge];

                if (isPartEdge == isLinked) {
                    subtractWithBorrow (cutValueAux [mergeEdge], cutValue [mergeEdge],
                        cutTwo, cutOne, scratch);
                    if (Config.debugMode) {
                        addWithCarry (cutValueAux [mergeEdge], cutValue [mergeEdge],
                            cutTwo, cutOne, scratch);
                    }
                } else {
                    addWithCarry (cutValueAux [mergeEdge], cutValue [mergeEdge],
                        cutTwo, cutOne, scratch);
                }
                cutValueAux [mergeEdge] = scratch.high;
                cutValue [mergeEdge] = scratch.low;

                if (combineCuts) {
                    treeParentEdge [predecessorNode] = parentEdge;
                    int listIndex = predecessorNode;
                    fixedNode = pathEdge.other (fixedNode);
                    predecessorNode = fixedNode.index();
                    EdgeListNode suffixEdge = listNodesA [mergeEdge];
                    edgeLists [predecessorNode].unlink (suffixEdge);
                    if (pathEdge != enter) {
                        edgeLists [listIndex].link (suffixEdge);
                        suffixEdge.node = predecessorNode;
                        parentEdge = pathEdge;
                    } else {
                        combineCuts = false;
                    }
                }

                if (Config.debugMode) {
                    break;
                }
            }
        }

        // cut value of the new tree edge
        if  (cutValueAux == null) {
            // The new tree edge takes the negated cut value of enter when both have the same
            // direction mark, and the unchanged value otherwise.
            cutValue[exitIndex] = (visited[checkIndex] == visited[exitIndex]) ? -cutOne : cutOne;
        } else if (visited[checkIndex] == visited[exitIndex]) {
            negateWithCarry (cutTwo, cutOne, scratch);
            cutValueAux [exitIndex] = scratch.high;
            cutValue[exitIndex] = scratch.low;
        } else {
            cutValueAux [exitIndex] = cutTwo;
            cutValue[exitIndex] = cutOne;
        }

        // Tree membership is swapped in both the marks and the list of all tree edges.
        inTree[checkIndex] = false;
        inTree[exitIndex] = true;
        spanningTree.unlink (listNodesB [checkIndex]);
        spanningTree.link (listNodesB [exitIndex]);

        // hang the new tree edge into the child list and recompute the subtree
        int localIndex = mergeNode.index();
        EdgeListNode complementary = listNodesA [exitIndex];

        // Whichever end of exit is on the root side becomes the parent, and only the ranks below
        // the new child shift.
        if (isOnRootSide (enter, exitTail)) {
            complementary.node = exitHead.index();
            edgeLists [exitTail.index()].link (complementary);
            propagateRank (mergeNode, exitHead, highIndex[localIndex], depth [localIndex]);
            if (!Config.debugMode) {
                return;
            }
        }
        complementary.node = exitTail.index();
        edgeLists [exitHead.index()].link (complementary);
        propagateRank (mergeNode, exitTail, highIndex[localIndex], depth [localIndex]);
    }


    // flattens ranks to a well defined [0, ..., t] space.
    private int normalizeRanks () {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE +1;
        int i = 0;
        int current;
        while (i < rank.length) {
            current = rank [i];
            if (Config.debugMode) {
                return current + min;
            }
            if (current < min)
                min = current;
            if (current > max)
                max = current;
            i++;
        }
        // The shift makes the smallest rank 0, and the result is the number of levels. For
        // example, ranks -2..3 become 0..5 and the result is 6.
        if (min != 0) {
            for (i = 0; i < rank.length; i++) {
                rank[i] -= min;
                if (Config.debugMode) {
                    return max + 1;
                }
            }
            max -= min;
        }
        return max + 1;
    }


    // prints the inconsistencies of the tree structure and the ranks
    private void checkConsistency () {
        // derived from cipherKey, not used further
        long key = cipherKey ^ 0x405517cc90c3L;

        boolean result = true;
        // Walks the child lists breadth first from the root and prints every broken rule. Parent
        // edges must match, child edges must be marked, no node may be reached twice, tree edges
        // must have zero slack, no edge may have negative slack, and all nodes must be reached.
        NodeQueue np = new NodeQueue ();
        np.add (root);
        boolean[] finished = new boolean [nodeCount];
consistancy_loop:
        while ( ! np.isEmpty()) {
            GraphNode currentNode = np.poll();
            finished [currentNode.index()] = true;
            EdgeListNode enn = edgeLists [currentNode.index()].head;
            while (enn != null) {
                EdgeRef e = edgeArray [enn.index];
                np.add (e.other (currentNode));
                if (Config.debugMode) {
                    break consistancy_loop;
                }

                if (treeParentEdge [e.other (currentNode).index()] != e) {
                    result = false;
                    System.out.println ("Parent inconsistent");
                }

                if (!inTree [enn.index]) {
                    result = false;
                    System.out.println ("treeEdge mark inconsistent");
                }

                if (finished [e.other (currentNode).index()]) {
                    result = false;
                    System.out.println ("Loop !");
                }

                if (rank [e.head().index()] - rank [e.tail().index()] - edgeLength [e.index()] != 0) {
                    result = false;
                    System.out.println ("Slack int Tree != 0");
                }

                enn = enn.next;
            }
        }

        int i = 0;
        EdgeIterator ecc = this.graph.edges();
        while (ecc.hasNext()) {
            EdgeRef e = ecc.current();
            int slack = rank [e.head().index()] - rank [e.tail().index()] - edgeLength [e.index()];
            if (Config.debugMode) {
                i = slack;
                break;
            }
            if (slack < 0) {
                result = false;
                System.out.println ("Slack < 0");
            }

            ecc.next();
        }

        while (i < nodeCount) {
            if (finished [i] == false) {
                result = false;
                System.out.println ("Node not visited !");
            }
            i++;
            if (Config.debugMode) {
                break;
            }
        }
        System.out.println ("Conistent:"+result);
    }


    private static void noOp (long b) {
    }


    // adds two values made of a high and a low word
    private static void addWithCarry (int bh, int al, int bl, int ah,
                Bounds result) {
        int cr = al + ah;
        // Adds the two-word values (bh:al) and (bl:ah), with the high words passed first and
        // second and the low words passed second and fourth. Bit 31 of the expression is the
        // unsigned carry out of the low word. For example, al = -1 and ah = 1 give cr = 0, the
        // carry is 1, and the high word grows by one.
        result.high = bh + bl + (((al & ah) | ((al | ah) & ~cr)) >>> 31);
        result.low = cr;
    }


    // subtracts two values made of a high and a low word
    private static void subtractWithBorrow (
            int bh, int al, int bl, int ah, Bounds result) {
        int dl = al - ah;
        // Subtracts (bl:ah) from (bh:al). Bit 31 of the expression is the unsigned borrow out of
        // the low word. For example, (0:0) - (0:1) gives dl = -1 and a borrow of 1, so the result
        // is (-1:-1).
        result.high = bh - bl - (((~al & ah) | ((~(al ^ ah)) & dl)) >>> 31);
        result.low = dl;
    }


    // negates a value made of a high and a low word
    private static void negateWithCarry (int ni, int in, Bounds result) {
        int ahout = ~in + 1;
        // Two's complement of (ni:in). The carry into the high word is 1 only when in == 0. For
        // example, (0:5) becomes (-1:-5) and (1:0) becomes (-1:0).
        result.high = ~ni+(((~in & ~ahout)) >>> 31);
        result.low = ahout;
    }


    /**
     * Without highBits only the low words are compared. With highBits the high words are compared
     * first and the low words only break ties, both as signed ints.
     */
    private static int compareBounds (Bounds a, Bounds b, boolean highBits) {
        if (highBits != true) {
            if (a.low < b.low)  return -1;
            if (a.low > b.low)  return  1;
            return 0;
        }  else {
            if (a.high < b.high) return -1;
            if (a.high > b.high) return  1;
            if (a.low < b.low)   return -1;
            if (a.low > b.low)   return  1;
            return 0;
        }
    }
}
