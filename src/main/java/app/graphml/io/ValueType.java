/*
 * Each value type carries a name and an order number that compareTo uses; COMPLEX has order 0 and
 * sorts before INT through BOOLEAN, numbered 1 to 6.
 */
package app.graphml.io;

import app.table.PackedKey;
import app.util.NumberComparisons;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Closed set of value types, looked up by name.
 */


public final class ValueType implements Comparable {

  private ValueType(String name, int order) {
    typeOrder = order;
    typeName = name;
    valueTypesByName.put(name, this);
  }

  public String toString() {
    return typeName;
  }

  /**
   * Must stay declared above the constants: each constructor registers itself here, and a map
   * initialized later would still be null at that point.
   */
  private static final Map valueTypesByName = new HashMap();

  public static final ValueType INT = new ValueType("INT", 1);

  public static final ValueType LONG = new ValueType("LONG", 2);

  public static final ValueType FLOAT = new ValueType("FLOAT", 3);

  public static final ValueType DOUBLE = new ValueType("DOUBLE", 4);

  public static final ValueType STRING = new ValueType("STRING", 5);

  public static final ValueType BOOLEAN = new ValueType("BOOLEAN", 6);

  public static final ValueType COMPLEX = new ValueType("COMPLEX", 0);

  /**
   * Returns a view backed by the map, in unspecified HashMap order; sort it to get compareTo
   * order.
   */
  public static Collection values() {
    return valueTypesByName.values();
  }

  public String getName() {
    return typeName;
  }

  public int compareTo(Object obj) {
    return NumberComparisons.compare(typeOrder, ((ValueType) obj).typeOrder);
  }

  /**
   * Names match exactly, so "STRING" succeeds while "string" throws IllegalArgumentException.
   */
  public static ValueType fromName(String name) {
    if (name == null) {
      throw new NullPointerException("String value must not be null");
    }
    if (valueTypesByName.containsKey(name)) {
      return (ValueType) valueTypesByName.get(name); 
    }
    throw new IllegalArgumentException("Unknown String value " + name + " for enumeration");
    
  }

  private final String typeName;

  private final int typeOrder;

  private static final long hashSeed = PackedKey.interned(91140085975020150L, -3385183615039844223L, null).absorb(72153441216187L);
}
