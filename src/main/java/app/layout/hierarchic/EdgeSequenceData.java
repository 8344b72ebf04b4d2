package app.layout.hierarchic;

import app.layout.PortConstraint;
import java.util.Collection;

/**
 * The layout data of one edge: port candidates, port constraints and flags of its two ends.
 */
public interface EdgeSequenceData {
   /** The port candidates (PortSpec) of the source end, or null. */
   Collection getSourcePorts();

   /** The port candidates (PortSpec) of the target end, or null. */
   Collection getTargetPorts();

   /** The port constraint of the source end, or null. */
   PortConstraint getSourceConstraint();

   /** The port constraint of the target end, or null. */
   PortConstraint getTargetConstraint();

   /** The flag of the source end: true, false or null for unset. */
   Boolean getSourceFlag();

   /** The flag of the target end: true, false or null for unset. */
   Boolean getTargetFlag();
}
