package app.table;

/**
 * Brings the items it shows up to date.
 */
public interface RealizerUpdater {
  void update();
}
