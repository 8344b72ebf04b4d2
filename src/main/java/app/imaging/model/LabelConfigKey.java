package app.imaging.model;

import app.table.ConfigKeyA;
import app.table.ItemLabel;
import app.table.Realizer;

/**
 * A component of slot A that names the label of an item the configuration places beside its
 * first label.
 */
public interface LabelConfigKey extends ConfigKeyA {
  /**
   * The configured label of the item, or null.
   */
  ItemLabel getLabel(Realizer item);
}
