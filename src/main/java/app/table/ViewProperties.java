package app.table;

import java.util.HashMap;

/**
 * The view settings of a graph, by name.
 */
public class ViewProperties extends HashMap<String, Object> {
}
