package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Property set with typed accessors for the properties of its first section
 * and access to the custom properties kept in its second section.
 */
public class DocumentProperties extends StreamWrapper
{

    public static final String EMPTY = "";

    /**
     * Replaces the custom properties in the second section.
     *
     * @param records the properties to write
     */
    public void writeRecords(NamedEntryMap records)
    {
        ensureHeader();
        DirectoryBuilder docInfo = (DirectoryBuilder) getSections().get(1);
        Map names = records.getNamesById();
        docInfo.clearEntries();
        int codepage = records.getIntValue();
        if (codepage < 0) {
            codepage = docInfo.getCodePage();   
        }
        if (codepage < 0) {
            // fall back to the Unicode code page
            codepage = 1200;
        }
        records.putInt(codepage);
        docInfo.setIntValue(codepage);
        docInfo.setStrings(names);
        Iterator iter = records.values().iterator();
        while (iter.hasNext()) {
            Tag previous = (Tag) iter.next();
            docInfo.addTag(previous);
        }
    }  
    
    /**
     * Returns integer property 9.
     *
     * @return int.
     */
    public int getFirstCol()
    {
        return readIntProperty(9);
    }
    
    /**
     * Ensures that the second section exists for write operations.
     */
    private void ensureHeader()
    {
        if (getSectionCount() < 2) {
            DirectoryBuilder docInfo = new DirectoryBuilder();
            docInfo.setHeader(LookupTable.entries[1]);    
            addSection(docInfo);
        }
    }
    
    /**
     * Sets string property 14.
     *
     * @param comments the value
     */
    public void setComments(String comments)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addStringEntry(14, comments);        
    }
    
    /**
     * Clear property 7.
     */
    public void clearFlag7()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(7L);
        
    }
    
    /**
     * Returns string property 15.
     *
     * @return String.
     */
    public String getCompany()
    {
        return (String)getProperty(15);
    }

    /**
     * Sets string property 15.
     *
     * @param company Company.
     */
    public void setCompany(String company) {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addStringEntry(15, company);
    }

    /**
     * Returns integer property 6.
     *
     * @return int.
     */
    public int getLastCol()
    {
        return readIntProperty(6);
    }
    
    /**
     * Hidden flag, property 11.
     *
     * @return boolean.
     */
    public boolean isHidden()
    {
        return hasProperty(11);                
    }

    /**
     * Not supported
     *
     * @param blob blob to be set
     */
    public void setBlob( byte[] blob )
    {
        unsupported(TextUtils.decode(""));
    }
    
    /**
     * Returns string property 14.
     *
     * @return String.
     */
    public String getComments()
    {
        return (String)getProperty(14);
    }
    
    /**
     * Sets string property 2.
     *
     * @param subject Subject.
     */
    public void setSubject(String subject)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addStringEntry(2, subject);
    }
    
    /**
     * Clear property 15.
     */
    public void clearFlag15()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(15L);
        
    }

    /**
     * Returns string property 3.
     *
     * @return String.
     */
    public String getAuthor()
    {
        return (String)getProperty(3);
    }

    /**
     * Clear property 5.
     */
    public void clearFlag5()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(5L);
        
    }
    
    /**
     * Clear property 16.
     */
    public void clearFlag16()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(16L);        
    }

    /**
     * Creates a handle.
     * @return the new instance.
     */
    @Override
    public HandleObject createHandle()
    {
        return HandleObject.create();
    }

    /**
     * Sets boolean property 16.
     *
     * @param flag the value
     */
    public void setReadOnly(boolean flag)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addFlag(16, flag);
        
    }

    /**
     * Builds the map of custom properties from the second section.
     * If that section is missing, then this method returns null.
     *
     * @return Map of property names/values.
     */
    public NamedEntryMap buildPropertyMap()
    {
        NamedEntryMap result = null;
        if (getSectionCount() >= 2) {
            result = new NamedEntryMap();
            Context2 context =
                (Context2) getSections().get(1);
            Map names = context.getNamesById();        
            Tag[] entries = context.toArray();
            int unique = 0;
            for (int i = 0; i < entries.length; i++) {
                Tag entry = entries[i];
                long id = entry.getId();
                if (id != 0L && id != 1L) {
                    unique++;               
                    NamedRecord2 nv = new NamedRecord2(entry, 
                        (String) names.get(Long.valueOf(id)));
                    result.replaceEntry(nv.getName(), nv);
                }
            }
            if (result.size() != unique) {
                result.setEnabled(false);
            }
        }
        return result;
        
    }


    /**
     * Clear property 12.
     */
    public void clearFlag12()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(12L);
        
    }
    
    /**
     * Returns integer property 10.
     *
     * @return int.
     */
    public int getFlagTen()
    {
        return readIntProperty(10);
    }

    /**
     * Returns integer property 5.
     *
     * @return int.
     */
    public int getFirstRow()
    {
        return readIntProperty(5);
    }

    /**
     * Returns string property 2.
     *
     * @return String.
     */
    public String getSubject()
    {
        return (String) getProperty(2);
    }

    /**
     * Sets string property 3.
     *
     * @param author Author.
     */
    public void setAuthor(String author)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addStringEntry(3, author);        
    }

    /**
     * Clear property 10.
     */
    public void clearFlag10()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(10L);
        
    }

    /**
     * Sets integer property 8.
     *
     * @param flags the value
     */
    public void setFlags(int flags)
    {    
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(8, flags);
       
    }

    /**
     * Clear property 8.
     */
    public void clearFlag8()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(8L);
        
    }

    /**
     * Sets integer property 6.
     *
     * @param col Last column.
     */
    public void setLastCol(int col)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(6, col);
        
    }

    /**
     * Not supported
     *
     * @return nothing.
     */
    public byte[] getThumbnail()
    {
        unsupported(Strings2.decode(""));
        return (byte [])(byte [])getProperty(12);
    }  

    /**
     * Not supported
     *
     * @param method Method.
     */
    private void unsupported(String method)
    {
         throw new UnsupportedOperationException( method + TextUtils.decode(""));       
    }  

    /**
     * Returns integer property 4.
     *
     * @return int.
     */
    public int getCount(){
        return readIntProperty(4);
    }

    /**
     * Clear property 4.
     */
    public void clearFlag4()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(4L);
        
    }
    
    /**
     * Boolean property 16.
     *
     * @return boolean.
     */
    public boolean isReadOnly()
    {
        return hasProperty(16);
    }

    /**
     * Sets boolean property 11.
     *
     * @param hidden the value
     */
    public void setHidden(boolean hidden)
    {    
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addFlag(11, hidden);

    }
    
    /**
     * Returns integer property 8.
     *
     * @return int.
     */
    public int getFlags()
    {
        return readIntProperty(8);
    }

    /**
     * Clear property 6.
     */
    public void clearFlag6()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(6L);
        
    }

    /**
     * Removes the second section.
     * @throws ChainedException2 if there's no second section
     */
    public void removeSecondSection()
    {
        if (getSectionCount() >= 2) {
            getSections().remove(1);
        } else {
            throw new ChainedException2(Strings2.decode(""));
        }
    }

    /**
     * Clear property 11.
     */
    public void clearFlag11()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(11L);
        
    }
    
    /**
     * Sets integer property 5.
     *
     * @param row First row.
     */
    public void setFirstRow(int row)
    {    
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(5, row);
       
    }

    /**
     * Sets integer property 4.
     *
     * @param count the value
     */
    public void setCount(int count)
    {    
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(4, count);
      
    }
    
    /**
     * Not supported
     *
     * @param bytes bytes to be set
     */
    public void setBytes(byte[] bytes)
    {
        unsupported(TextUtils.decode(""));
    }

    /**
     * Default constructor.
     *
     * @param parent the parent.
     * @exception RecordException if the header is not valid.
     */
    public DocumentProperties(final BaseTable parent)
        throws RecordException
    {
        super(parent);
        if (!hasValidHeader()) {
            throw new RecordException( TextUtils.decode("")+getClass().getName() );
        }
    }

    /**
     * Clear property 2.
     */
    public void clearFlag2()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(2L);
        
    }

    /**
     * Sets integer property 10.
     * 
     * @param value the value
    */
    public void setFlagTen(int value)
    {    
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(10, value);
        
    }
    
    /**
     * Sets integer property 9 in the first of the sections.
     *
     * @param col the value
     */
    public void setFirstCol(int col)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getSections().get(0);
        docInfo.addInt(9, col);
        
    }
    
    /**
     * Clear property 9.
     */
    public void clearFlag9()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(9L);
        
    }

    /**
     * Clear property 3.
     */
    public void clearFlag3()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(3L);
        
    }
    
    /**
     * Sets integer property 7.
     *
     * @param value the value
     */
    public void setFlagSeven(int value)
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.addInt(7, value);
        
    }

    /**
     * Clear property 13.
     */
    public void clearFlag13()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(13L);
        
    }

    /**
     * Returns integer property 7.
     *
     * @return int - the seventh property
     */
    public int getFlagSeven()
    {
        return readIntProperty(7);
    }

    /**
     * Clear property 14.
     */
    public void clearFlag14()
    {
        DirectoryBuilder docInfo = (DirectoryBuilder) getDirectory();
        docInfo.removeEntry(14L);
        
    }

    /**
     * Not supported
     *
     * @return nothing.
     */
    public byte[] getPreview()
    {
        unsupported(Strings2.decode(""));
        return (byte [])(byte [])getProperty(13);
    }  
}
