package app.layout.hierarchic;

/**
 * The state of a hierarchic layout run that its helpers share.
 */
class LayoutState {
   final ConstraintGraph constraints = new ConstraintGraph();
}
