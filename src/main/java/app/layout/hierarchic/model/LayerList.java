package app.layout.hierarchic.model;

import app.layout.hierarchic.LayeringContext;
import java.util.ArrayList;

/**
 * The layers of a hierarchic layout, top to bottom.
 */
public class LayerList {
   private final ArrayList<LayeringContext> layers = new ArrayList<>();

   public int size() {
      return this.layers.size();
   }

   public LayeringContext get(int index) {
      return this.layers.get(index);
   }

   /** Inserts a new empty layer of the given type at the index and returns it. */
   public LayeringContext insert(byte type, int index) {
      Layer layer = new Layer(this, type);
      this.layers.add(index, layer);
      return layer;
   }

   /** Removes the layer at the index. */
   public void remove(int index) {
      this.layers.remove(index);
   }
}
