/*
 * Maps objects to doubles by choosing a conversion function from the object's runtime class, using
 * a HashMap keyed by Class. Numbers and Strings skip the map and go to a default converter created
 * in the constructor. Other objects use the function registered for their exact class, and the
 * result is NaN when none is registered. The map-like methods delegate straight to the backing
 * map. Equality and hashing cover the default converter plus the registered functions.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ClassKeyedMap implements ObjectToDoubleFunction, Serializable {
	private Map<Class<?>, ObjectToDoubleFunction> entries;
	private ObjectToDoubleFunction defaultValue = null;
	
	private static final long serialVersionUID = 4605318041528645258L;
	
	public int hashCode() {
		// Starts from the default converter's hash and folds in each registered function with the
		// usual multiplier of 31; keys are not hashed.
		int result = this.defaultValue.hashCode();
		Iterator it = this.entries.values().iterator();
		while(it.hasNext()) {
			ObjectToDoubleFunction function = (ObjectToDoubleFunction) it.next();
			result = 31*result + function.hashCode();
		}
		return result;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other instanceof ClassKeyedMap) {
			ClassKeyedMap map = (ClassKeyedMap) other;
			if (!this.defaultValue.equals(map.defaultValue)) {
				return false;
			} else if (this.entries.size() != map.entries.size()) {
				return false;
			} else {
				Iterator it = this.entries.entrySet().iterator();
				while(it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					ObjectToDoubleFunction function1 = (ObjectToDoubleFunction) entry.getValue();
					ObjectToDoubleFunction function2 = (ObjectToDoubleFunction) map.entries.get(entry.getKey());
					if (!function1.equals(function2)) {
						return false;
					}
				}
				return true;
			}
		} else {
			return false;
		}
	}
	
	public ObjectToDoubleFunction remove(Class<?> key) {
		return this.entries.remove(key);
	}
	
	public boolean containsValue(ObjectToDoubleFunction value) {
		return this.entries.containsValue(value);
	}
	
	public ObjectToDoubleFunction put(Class<?> key, ObjectToDoubleFunction value) {
		return (ObjectToDoubleFunction) this.entries.put(key, value);
	}
	
	/**
	 * values and keys return the backing HashMap's live views, so removals through them change
	 * this map.
	 */
	public Collection<ObjectToDoubleFunction> values() {
		return this.entries.values();
	}
	
	public void clear() {
		this.entries.clear();
	}
	
	public ObjectToDoubleFunction get(Class<?> key) {
		return this.entries.get(key);
	}
	
	public boolean containsKey(Class<?> key) {
		return this.entries.containsKey(key);
	}
	
	public Set<Class<?>> keys() {
		return this.entries.keySet();
	}
	
	public double apply(Object a) throws FormattedException {
		double result = Double.NaN;
		// Number and String inputs bypass the registered entries entirely, even when a function is
		// registered for Integer or String.
		if (!(a instanceof Number) && !(a instanceof String)) {
			// Lookup is by exact class, so a subclass of a registered key finds no function and
			// the result stays NaN.
			ObjectToDoubleFunction function = this.get(a.getClass());
			if (function != null) {
				result = function.apply(a);
			}
		} else {
			result = this.defaultValue.apply(a);
		}
		return result;
	}
	
	/**
	 * Starts with an empty map and the DoubleConverter default that apply, equals and hashCode all
	 * rely on.
	 */
	public ClassKeyedMap() {
		this.entries = new HashMap<>();
		this.defaultValue = new DoubleConverter();
	}
}
