package app.graphml.io;

import java.util.HashMap;
import java.util.Map;

/**
 * General purpose ObjectLookup implementation that manages 
 * object instances by Class to which they are assignable.
 */
public final class TypedMap implements ObjectLookup
{
	private final Map map;


	/**
	 * ctor. Creates a new lookup in which objects are stored by Class.
	 */
	public TypedMap() {
		this( new HashMap() );
	}


	/**
	 * Map ctor. Creates a lookup backed by the given map.
	 * 
	 * @param map the map to use to back this typed map
	 */
	public TypedMap(Map map) {
		super();
		if(map==null) {
			throw new IllegalArgumentException("map must not be null");
		}
		// The given map is used directly, not copied, so changes made through another reference
		// show up in lookups.
		this.map = map;
	}


	/**
	 * Add a new object.
	 * 
	 * @param type the reference type 
	 * @param object the object
	 */
	public void put(Class type, Object object) {
		// detect null values
		if( object != null ) {
			// Null values are stored without a type check. A non-null value with a null type
			// throws NullPointerException here.
			if( !type.isInstance(object) ) {
				// throw a pre-typed exception to help 
				// expose this error
				throw new IllegalArgumentException("Value not of type!");
			}
		}
		
		// Keys are exact Class objects: a value put under an interface is not found by looking up
		// its concrete class.
		this.map.put(type, object);
	}


	/**
	 * Retrieve an object by type.
	 * 
	 * @param type the reference type
	 * @return the stored object
	 */
	public Object lookup(Class type) {
		// A stored null and a missing entry can look the same here. Use contains to tell them
		// apart.
		return this.map.get(type);
	}


	public boolean contains(Class type) {
		return this.map.containsKey(type);
	}


	/**
	 * Remove an object of a given type from the map
	 * 
	 * @param type the reference type
	 */
	public void remove(Class type) {
		this.map.remove(type);
	}

}
