package app.layout.core;

/**
 * A step that adjusts the layout data of a layouter before it runs.
 */
public interface LayoutFilter {
   /** Adjusts the data for the layouter's graph. */
   void apply(LayoutData data, LayoutContext context);
}
