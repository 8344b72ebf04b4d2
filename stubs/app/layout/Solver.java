// Stand-in for the force solver that owns LayoutTask: plain passes that triangulate the mesh of a
// layout state, sum its edge forces and push overlapping free nodes apart.
package app.layout;

import java.util.Random;

/**
 * Runs layout tasks over states of one graph and keeps the state with the least energy.
 */
class Solver {

  private final app.graph.Graph graph;

  private final Random random;

  private final int mode;

  private final boolean incremental;

  private double bestEnergy = Double.MAX_VALUE;

  /**
   * Creates a solver.
   * @param graph the graph, without edges.
   * @param random the source of the task seeds.
   * @param mode 1 prepares a state only while it is dirty; other values prepare it on every run.
   * @param incremental whether tasks move only the selected nodes.
   */
  Solver(app.graph.Graph graph, Random random, int mode, boolean incremental) {
    this.graph = graph;
    this.random = random;
    this.mode = mode;
    this.incremental = incremental;
  }

  static Random getRandom(Solver solver) {
    return solver.random;
  }

  static app.graph.Graph getGraph(Solver solver) {
    return solver.graph;
  }

  static int getMode(Solver solver) {
    return solver.mode;
  }

  static boolean isIncremental(Solver solver) {
    return solver.incremental;
  }

  /** Shifts each free node right by a random amount below 0.01, then triangulates the mesh. */
  static void prepare(Solver solver, LayoutState state, Energy energy,
                      app.util.SeededRandom random) {
    java.util.ArrayList free = state.mesh.getFreeNodes();
    for (int i = 0; i < free.size(); i++) {
      LayoutNode n = (LayoutNode) free.get(i);
      n.setX(n.getX() + 0.01 * random.nextDouble());
    }
    Planarizer.planarize(state.mesh);
    state.dirty = false;
  }

  /** Commits the edge forces; their sum is added to the primary energy. */
  static void relax(Solver solver, LayoutState state, Energy energy) {
    energy.primary += state.mesh.applyForces();
  }

  /** Adds the number of mesh edges whose nodes overlap to the secondary energy. */
  static void evaluate(Solver solver, LayoutState state, Energy energy) {
    for (int i = 0; i < state.mesh.getEdgeCount(); i++) {
      LayoutEdge edge = state.mesh.edgeAt(i);
      if (LayoutNode.overlaps(edge.getFirst(), edge.getSecond())) {
        energy.secondary++;
      }
    }
  }

  static void moveSelected(Solver solver, LayoutState state, Energy energy, boolean[] selected) {
    push(state, energy, selected, true);
  }

  /** Adds the edge forces left after the moves to the tertiary energy. */
  static void refineSelected(Solver solver, LayoutState state, Energy energy, boolean[] selected) {
    energy.tertiary += state.mesh.applyForces();
  }

  /** The primary pass pushes vertically. */
  static Boolean getPrimaryPass(Solver solver) {
    return Boolean.TRUE;
  }

  /** The secondary pass pushes horizontally. */
  static Boolean getSecondaryPass(Solver solver) {
    return Boolean.FALSE;
  }

  static void runPrimaryPass(Solver solver, Boolean vertical, LayoutState state, Energy energy,
                             boolean[] selected) {
    push(state, energy, selected, vertical.booleanValue());
  }

  static void runSecondaryPass(Solver solver, Boolean vertical, LayoutState state, Energy energy,
                               boolean[] selected) {
    push(state, energy, selected, vertical.booleanValue());
  }

  /**
   * For each mesh edge whose nodes overlap, moves the free node further down (or right) on past
   * the other one, or the other node back when only that one is free; marks the moved nodes as
   * selected and adds the distances moved to the tertiary energy.
   */
  private static void push(LayoutState state, Energy energy, boolean[] selected,
                           boolean vertical) {
    for (int i = 0; i < state.mesh.getEdgeCount(); i++) {
      LayoutEdge edge = state.mesh.edgeAt(i);
      LayoutNode a = edge.getFirst();
      LayoutNode b = edge.getSecond();
      if (!LayoutNode.overlaps(a, b)) {
        continue;
      }
      if (vertical ? a.getY() > b.getY() : a.getX() > b.getX()) {
        LayoutNode t = a;
        a = b;
        b = t;
      }
      double gap = vertical ? (a.getHeight() + b.getHeight()) / 2 : (a.getWidth() + b.getWidth()) / 2;
      LayoutNode moved = !b.isFixed() ? b : !a.isFixed() ? a : null;
      if (moved == null) {
        continue;
      }
      double before = vertical ? moved.getY() : moved.getX();
      double to = moved == b ? (vertical ? a.getY() : a.getX()) + gap
          : (vertical ? b.getY() : b.getX()) - gap;
      if (vertical) {
        moved.setY(to);
      } else {
        moved.setX(to);
      }
      moved.setMoved(true);
      selected[moved.getNode().index()] = true;
      energy.tertiary += Math.abs((vertical ? moved.getY() : moved.getX()) - before);
    }
  }

  /**
   * Takes the result of a task: the state is written to the graph when its energy is the least
   * submitted so far.
   */
  synchronized void submit(LayoutState state, Energy energy, double total) {
    if (total < bestEnergy) {
      bestEnergy = total;
      state.mesh.writePositions();
    }
  }
}
