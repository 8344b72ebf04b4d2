package app.curve;

import java.util.ArrayList;
import java.util.List;

/** The label record of one layer: its id and its items in layer order. */
class PlacedLabel {
    private final int id;
    private final List items = new ArrayList();

    PlacedLabel(int id) {
        this.id = id;
    }

    int getId() {
        return id;
    }

    void addItem(Object item) {
        items.add(item);
    }

    List getItems() {
        return items;
    }
}
