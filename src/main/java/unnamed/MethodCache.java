/*
 * Caches Method objects under a key made of the class name, a colon and the method name.
 * Serialization writes and reads only the map. The map is created on the first putMethod, so
 * findMethod returns null before any put and for unknown keys.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodCache extends MethodLookup implements Externalizable {
	public Map entries = null;

	private static final long FORMAT_VERSION = 1L;
	
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(entries);
	}
	
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		entries = (Map) in.readObject();
	}
	
	@Override
	public Method findMethod(String pClassName, String pMethodName) {
		
		if (entries != null){
			MethodEntry entry;
			entry = (MethodEntry)entries.get( pClassName+":"+pMethodName);
			// A stored entry yields its Method, and a missing key yields null.
			return entry == null ? null : entry.getMethod();
		}
		else {
			return null;
		}
	}
	
	public void putMethod(String pClassName, String pMethodName, Method pMethod) {
		if (entries == null){
			entries = new HashMap();
		}
		MethodEntry entry;
		// Putting the same class and method name again replaces the earlier entry.
		entry = new MethodEntry(pClassName, pMethodName, pMethod);
		synchronized (this) {
			entries.put( pClassName+":"+pMethodName, entry);
			
		}
		
		
	}
	
}
