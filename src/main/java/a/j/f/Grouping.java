package a.j.f;

/**
 * The key of the grouping provider of a graph. Its {@code get(node)} answers the group node that
 * directly contains the node (null at the top level) and its {@code getBool(node)} whether the node
 * is a group node. It answers null and false for nodes it does not know.
 */
public class Grouping {
    public static final Object KEY = "a.j.f.c.a_3";
}
