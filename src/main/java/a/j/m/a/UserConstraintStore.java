package a.j.m.a;

import app.layout.hierarchic.LayerConstraint;
import app.layout.hierarchic.LayerConstraintStore;
import app.util.DataMap;

/**
 * The user layer constraints of a graph. The memento ({@link #getState()}) maps each node to the
 * list ({@link a.c.ValueList}) of its {@link UserConstraint} entries; the graph answers it under
 * {@link #MEMENTO_KEY}.
 * Without a distance it is 1, without a weight it is 1:
 * <ul>
 * <li>addBelowConstraint (reference, node[, distance[, weight]]): node below reference;</li>
 * <li>addAboveConstraint (reference, node[, distance[, weight]]): node above reference;</li>
 * <li>addSameLayerConstraint (reference, node): node in the layer of reference;</li>
 * <li>addTopLayerConstraint (node): node in the top layer; addBottomLayerConstraint (node): in
 * the bottom layer;</li>
 * <li>removeAll (node): drops the constraints added for that node as reference; reset drops
 * all.</li>
 * </ul>
 */
public class UserConstraintStore implements LayerConstraintStore {
    private a.c.NodeMap memento = new a.c.NodeMap();

    /**
     * A store whose memento the graph answers under {@link #MEMENTO_KEY}.
     */
    public UserConstraintStore(a.j.LayoutGraph graph) {
        graph.addDataMap(MEMENTO_KEY, new DataMap() {
            public Object get(Object key) {
                return memento;
            }
        });
    }

    private UserConstraint add(Object reference, Object other, int type, int weight, int distance) {
        a.c.ValueList list = (a.c.ValueList) memento.get(reference);
        if (list == null) {
            list = new a.c.ValueList();
            memento.set(reference, list);
        }
        UserConstraint constraint = new UserConstraint(other, (byte) type, weight, distance);
        list.add(constraint);
        return constraint;
    }

    public Object getState() {
        return memento;
    }

    public void reset() {
        memento = new a.c.NodeMap();
    }

    public LayerConstraint addBelowConstraint(Object reference, Object below) {
        return add(reference, below, -1, 1, 1);
    }

    public LayerConstraint addBelowConstraint(Object reference, Object below, int distance) {
        return add(reference, below, -1, 1, distance);
    }

    public LayerConstraint addBelowConstraint(Object reference, Object below, int distance, int weight) {
        return add(reference, below, -1, weight, distance);
    }

    public LayerConstraint addAboveConstraint(Object reference, Object above) {
        return add(reference, above, 1, 1, 1);
    }

    public LayerConstraint addAboveConstraint(Object reference, Object above, int distance) {
        return add(reference, above, 1, 1, distance);
    }

    public LayerConstraint addAboveConstraint(Object reference, Object above, int distance, int weight) {
        return add(reference, above, 1, weight, distance);
    }

    public LayerConstraint addSameLayerConstraint(Object reference, Object sameLayer) {
        return add(reference, sameLayer, 0, 1, 0);
    }

    public LayerConstraint addTopLayerConstraint(Object node) {
        return add(node, node, 2, 1, 0);
    }

    public LayerConstraint addBottomLayerConstraint(Object node) {
        return add(node, node, -2, 1, 0);
    }

    public void removeAll(Object node) {
        memento.set(node, null);
    }
}
