/*
 * Declares accessors for a label, a tag array, a name and a priority, plus read-only title and
 * count values.
 */
package unnamed;

public interface StringSettings {
    void setLabel(final String p0);
    
    String getLabel();
    
    void setTags(final String[] p0);
    
    String[] getTags();
    
    String getTitle();
    
    void setName(final String p0);
    
    int getPriority();
    
    int getCount();
    
    void setPriority(final int p0);
}
