package app.layout;

/**
 * Instances of this class compute a single, complete layout iteration.
 */
class LayoutTask implements Runnable {

  /** The solver. */
  private final Solver solver;

  /** The current layout state. */
  private LayoutState state;

  /** The seed for the random number generator. */
  private int seed;

  /** The energy of the current layout. */
  private double energy;

  /**
   * Constructs a task.
   * @param solver the solver
   * @param state the current layout state.
   */
  public LayoutTask(Solver solver, LayoutState state) {
    this.solver = solver;
    this.state = state;
    // The seed is drawn once, so every run of this task replays the same random sequence.
    this.seed = Solver.getRandom(solver).nextInt();
  }

  /**
   * Sets the layout state.
   * @param state the layout state.
   */
  public void setState(LayoutState state) {
    this.state = state;
  }

  /**
   * Returns the current layout state.
   * @return the layout state.
   */
  public LayoutState getState() {
    return state;
  }

  /**
   * Returns the energy of this layout state.
   * @return the energy.
   */
  public double getEnergy() {
    return energy;
  }

  /**
   * Computes a layout iteration.
   */
  public void run() {
    // A fresh selection array is created per run, all false.
    boolean[] selected = new boolean[Solver.getGraph(solver).nodeCount()];
    app.util.SeededRandom random = new app.util.SeededRandom(seed);
    iterate(selected, random);
  }

  /**
   * Computes a layout iteration.
   * @param selected the selection status.
   * @param random the random number generator to use.
   */
  public void iterate(boolean[] selected, app.util.SeededRandom random) {
    // All three components are cleared because the passes below accumulate into them.
    state.energy.secondary = 0;
    state.energy.primary = 0;
    state.energy.tertiary = 0;
    Energy stateEnergy = state.energy;
    // In mode 1 the prepare, relax and evaluate steps run only when the state is marked dirty.
    if (Solver.getMode(solver) != 1 || state.dirty) {
      Solver.prepare(solver, state, stateEnergy, random);
      Solver.relax(solver, state, stateEnergy);
      Solver.evaluate(solver, state, stateEnergy);
    }
    if (Solver.isIncremental(solver)) {
      Solver.moveSelected(solver, state, stateEnergy, selected);
      Solver.refineSelected(solver, state, stateEnergy, selected);
    } else {
      Solver.runPrimaryPass(solver, Solver.getPrimaryPass(solver), state, stateEnergy, selected);
      Solver.runSecondaryPass(solver, Solver.getSecondaryPass(solver), state, stateEnergy, selected);
    }
    // The total is kept for getEnergy before it is submitted.
    energy = stateEnergy.total();
    solver.submit(state, stateEnergy, energy);
  }
}
