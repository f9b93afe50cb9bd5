/*
 * Extends NamedHandle with tag and description text and redeclares its handle and label getters.
 */
package unnamed;

public interface LabelSource extends NamedHandle {
    String getTag();
    
    @Override
    ObjectHandle getHandle();
    
    @Override
    String getLabel();
    
    String getDescription();
}
