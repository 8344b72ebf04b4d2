package app.ticks;

import app.graph.EdgeRef;
import app.graph.GraphNode;
import app.graph.ListCursor;
import app.graph.NodeList;
import app.geom.PathPoint;
import app.geom.PointCursor;

import java.util.Collection;

/** State kept for an edge; most values exist twice and are chosen by a boolean flag. */
class ElementState {
    
    /**
     * Only the selection flags are set explicitly. The other booleans start as Java's default
     * false.
     */
    private boolean selectedFirst = false, selectedSecond = false;
    
    private boolean visibleFirst, visibleSecond;
    
    private boolean enabledFirst, enabledSecond;
    
    private Collection itemsFirst, itemsSecond;
    
    private NodeList listFirst, listSecond;
    
    private EdgeRef source;

    private GraphNode owner;
    
    /** Points stored for this element. */
    private NodeList pieces;
    
    private boolean complete;

    int index;

    public ElementState(EdgeRef ref) {
        this.source = ref;
    }
    
    public EdgeRef getSource() {
        return this.source;
    }
    
    public boolean isSelected(boolean first) {
        return first ? selectedFirst : selectedSecond;
    }
    
    /**
     * The argument order here is (value, first). setVisible, setEnabled, setItems and setList take
     * first as their first argument instead.
     */
    public void setSelected(boolean selected, boolean first) {
        if (first) {
            selectedFirst = selected;
        } else {
            selectedSecond = selected;
        }
    }
    
    public boolean isVisible(boolean first) {
        return first ? visibleFirst : visibleSecond;
    }

    public Collection getItems(boolean first) {
        return first ? itemsFirst : itemsSecond;
    }
    
    public boolean isEnabled(boolean first) {
        return first ? enabledFirst : enabledSecond;
    }
    
    public NodeList getList(boolean first) {
        return first ? listFirst : listSecond;
    }
    
    /** Returns a cursor over the stored points, or null if none are stored. */
    public ListCursor getEnvelope() {
        // Returns null before the first addItem or copyItems, or after setPieces(null).
        return pieces != null ? pieces.cursor() : null;
    }
    
    public boolean isComplete() {
        return this.complete;
    }

    public void setItems(boolean first, Collection col) {
        if (first) {
            itemsFirst = col;
        } else {
            itemsSecond = col;
        }
    }
    
    public void setVisible(boolean first, boolean visible) {
        if (first) {
            visibleFirst = visible;
        } else {
            visibleSecond = visible;
        }
    }

    public void setEnabled(boolean first, boolean enabled) {
        if (first) {
            enabledFirst = enabled;
        } else {
            enabledSecond = enabled;
        }
    }
    
    public void setList(boolean first, NodeList list) {
        if (first) {
            listFirst = list;
        } else {
            listSecond = list;
        }
    }
    
    public void setOwner(GraphNode owner) {
        this.owner = owner;
    }
    
    public GraphNode getOwner() {
        return this.owner;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Creates the list on first use.
     */
    public void addItem(PathPoint point) {
        if (pieces == null) {
            pieces = new NodeList();
        }
        pieces.add(point);
    }
    
    /** Sets the point on the first or last entry of the stored points;
     * does nothing while no points are stored. */
    public void setEndItem(boolean first, PathPoint point) {
        if (pieces == null) {
            return;
        }
        if (first) {
            // Overwrites the value in the existing end cell, so the number of stored points stays
            // the same.
            pieces.firstCell().setValue(point);
        } else {
            pieces.lastCell().setValue(point);
        }
    }
    
    /**
     * Stores the given list itself. Later addItem, setEndItem and copyItems change that same list.
     */
    public void setPieces(NodeList list) {
        this.pieces = list;
    }

    /** Replaces the stored points with all points of the cursor. */
    public void copyItems(PointCursor list) {
        if (pieces == null) {
            pieces = new NodeList();
        } else {
            // Clears in place, so a list handed to setPieces earlier is emptied too.
            pieces.clear();
        }
        for (list.toFirst(); list.hasNext(); list.next()) {
            // Every cursor element must be a PathPoint. Otherwise the cast fails after the list
            // has already been cleared.
            pieces.add((PathPoint)list.current());
        }
    }
}
