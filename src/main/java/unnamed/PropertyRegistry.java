/*
 * Declares string-keyed lookup, definition and removal of entries, returning Labeled objects or
 * raw strings and maps; resolve takes a fallback.
 */
package unnamed;

import java.util.Map;

public interface PropertyRegistry{

	public void remove(String key);
	public Labeled define(String key,String value);
	public String getDescription(String key);
	public String getValue(String key);
	public String resolve(String key,String default1) throws ErrorCodeException2;
	public Labeled[] findAll(String key);
	public Map getDefaults();
	public Labeled find(String key);
	public Map getAll();
	public Map getEntries();
}
