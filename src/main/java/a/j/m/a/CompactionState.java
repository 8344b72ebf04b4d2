package a.j.m.a;

/**
 * The state of the compaction step that the layering stage hands to it.
 */
public class CompactionState {
    private final boolean enabled;

    public CompactionState(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Whether the step is to run.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Marks the start of the phase in which the graph holds helper nodes.
     */
    public void begin() {
    }

    /**
     * Marks the end of the phase in which the graph holds helper nodes.
     */
    public void end() {
    }
}
