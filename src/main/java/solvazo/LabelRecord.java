/*
 * Mutable holder of four strings: title, detail, path and notes. Detail, path and notes start
 * empty, and both constructors set title to empty.
 */
package solvazo;

public class LabelRecord
{
    private String title;
    private String detail = "";
    private String path = "";
    private String notes = "";
    
    public void setTitle( final String s )
    {
        this.title = s;
    }
    
    public String getTitle()
    {
        return this.title;
    }
    
    public String getDetail()
    {
        return this.detail;
    }
    
    public String getPath()
    {
        return this.path;
    }
    
    public String getNotes()
    {
        return this.notes;
    }
    
    public void setNotes( final String s )
    {
        this.notes = s;
    }
    
    public void setDetail( final String s )
    {
        this.detail = s;
    }
    
    public void setPath( final String s )
    {
        this.path = s;
    }
    
    /**
     * The first argument is stored in detail, not title; title is left empty and must be set
     * separately through setTitle.
     */
    public LabelRecord( final String title, final String path )
    {
        this.title = "";
        this.detail = title;
        this.path = path;
    }
    
    public LabelRecord()
    {
        this.title = "";
    }
}
