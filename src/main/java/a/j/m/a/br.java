package a.j.m.a;

import app.layout.hierarchic.LayoutData;

/**
 * The layout data of a hierarchic layering; its node data are {@link bu} objects.
 */
public class br extends LayoutData {
    /**
     * The node's data, or null.
     */
    public bu a(a.c.g node) {
        return (bu) getNodeData(node);
    }
}
