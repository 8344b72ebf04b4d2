package app.layout.hierarchic;

/**
 * One user constraint on the layering, as a LayerConstraintStore hands it out.
 */
public interface LayerConstraint {
}
