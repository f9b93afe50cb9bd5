/*
 * Declares paired getters and setters for a name, level, count, enabled flag and Property type,
 * with no behavior of its own.
 */
package unnamed;

public interface ConfigEntry
{
	public String getName();
	
	public int getLevel();
	
	
	public int getCount();
	
	
	public boolean isEnabled();
	
	
	public Property getType();
	
	
	public void setName(final String name);
	
	
	public void setLevel(final int level);
	
	
	public void setCount(final int count);
	
	
	public void setEnabled(final boolean enabled);
	
	
	public void setType(final Property type);	
}
