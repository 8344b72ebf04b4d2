/*
 * Fixed set of GraphML element scopes, each with a name and an order number; fromName finds a
 * scope by its name and compareTo orders scopes by number. The single scopes use 1, 2, 4, 8 and
 * 16, and ALL uses 31, their sum.
 */
package app.graphml.io;

import app.table.PackedKey;
import app.util.NumberComparisons;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ElementScope implements Comparable {
  private ElementScope(String name, int order) {
    scopeOrder = order;
    scopeName = name;
    scopesByName.put(name, this);
  }
  
  public String toString() {
    return scopeName;
  }
  
  /**
   * Declared before the constants so it exists when their constructors register themselves;
   * declared below them, it would still be null and class initialization would throw.
   */
  private static final Map scopesByName = new HashMap();
  
  public static final ElementScope ALL = new ElementScope("ALL", 31);
  
  public static final ElementScope NODE = new ElementScope("NODE", 2);
  
  public static final ElementScope EDGE = new ElementScope("EDGE", 4);
  
  public static final ElementScope GRAPH = new ElementScope("GRAPH", 8);
  
  public static final ElementScope PORT = new ElementScope("PORT", 16);
  
  public static final ElementScope GRAPHML = new ElementScope("GRAPHML", 1);
  
  /**
   * Returns a view backed by the map, in HashMap order, which is unspecified.
   */
  public static Collection values() {
    return scopesByName.values();
  }
  
  public String getName() {
    return scopeName;
  }
  
  public int compareTo(Object o) {
    return NumberComparisons.compare(scopeOrder, ((ElementScope)o).scopeOrder);
  }
  
  /**
   * Names match exactly and case-sensitively; null throws NullPointerException, an unknown name
   * IllegalArgumentException.
   */
  public static ElementScope fromName(String name) {
    if (name == null) throw new NullPointerException("String value must not be null"); 
    if (scopesByName.containsKey(name)) return (ElementScope)scopesByName.get(name); 
    throw new IllegalArgumentException("Unknown String value " + name + " for enumeration");
  }
  
  private final String scopeName;
  
  private final int scopeOrder;
  
  private static final long hashSeed = PackedKey.interned(-5799348322457717230L, 4128290363878994263L, null).absorb(224157734381623L);
}
