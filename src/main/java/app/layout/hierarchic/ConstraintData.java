package app.layout.hierarchic;

import app.layout.Margins;

/**
 * Node data that also keeps margins around the node's box.
 */
public interface ConstraintData extends NodeLayoutData {
   Margins getMargins();
}
