/*
 * Mutable box for one value plus a flag recording whether setValue has ever been called.
 */
package app.graphml.io;

public class Holder {
  public Object getValue() {
    return value;
  }
  
  public boolean isSet() {
    return set;
  }
  
  public void setValue(Object value) {
    assign(value);
    if (!this.set) this.set = true; 
  }
  
  private void assign(Object value) {
    this.value = value;
  }
  
  public Holder() {}
  
  /**
   * Stores the value but leaves isSet false.
   */
  public Holder(Object value) {
    assign(value);
  }
  
  private Object value;
  
  private boolean set;
}
