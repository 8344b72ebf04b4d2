package a.j;

/**
 * The key of a graph's provider from each node to the original node it stands for.
 */
public class OriginalNodes {
    public static final Object KEY = "a.j.bi.a_3";
}
