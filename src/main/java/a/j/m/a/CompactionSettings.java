package a.j.m.a;

/**
 * Settings of the compaction step.
 */
public class CompactionSettings {
    /**
     * A flow flag; it reads false and is never set.
     */
    public static boolean altFlow;
    /**
     * The key of the graph's provider whose {@code get(graph)} answers the compaction state
     * ({@link CompactionState}); without it the step does nothing.
     */
    public static final Object STATE_KEY = "a.j.m.a.bN.w_2";
}
