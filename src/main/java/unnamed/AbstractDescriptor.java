/*
 * Base for named descriptors tied to a DescriptorTarget; the copy constructor shares the source's
 * target reference, and subclasses supply copy.
 */
package unnamed;

public abstract class AbstractDescriptor{
	
	public DescriptorTarget	target		=null;
	
	public abstract String		getName();
	
	public AbstractDescriptor(final DescriptorTarget instance){
		
		this.target=instance;
	}
	
	public AbstractDescriptor(final AbstractDescriptor obj2){
		
		target=obj2.target;
	}
	public abstract AbstractDescriptor copy();
}
