package unnamed;

/**
 * Directory of tags registered in a shared tag table.
 */
public class ExifDirectory extends IfdReader
{
    private static final long serialVersionUID = 6347805638960118907L;
    public static final Codec tagTable = Codec.create( ScriptConversions.unscramble( (Object) "" ) );

    public static final Object tagE         = tagTable.register( 1,      TextUtils2.xorReverse(""));
    public static final Object tagB         = tagTable.register( 2,      ScriptConversions.unscramble((Object) ""));
    public static final Object tagA         = tagTable.register( 4,      TextUtils2.xorReverse(""));
    public static final Object tagL         = tagTable.register( 6,      ScriptConversions.unscramble((Object) ""));
    public static final Object tagJ         = tagTable.register( 7,      TextUtils2.xorReverse(""));
    public static final Object tagH         = tagTable.register( 9,      ScriptConversions.unscramble((Object) ""));
    public static final Object tagC2        = tagTable.register( 0xc,    TextUtils2.xorReverse(""));
    public static final Object tagL2        = tagTable.register( 0x12,   ScriptConversions.unscramble((Object) ""));
    public static final Object tagI         = tagTable.register( 0x93,   TextUtils2.xorReverse(""));
    public static final Object tagC         = tagTable.register( 0x95,   ScriptConversions.unscramble((Object) ""));
    public static final Object tagF         = tagTable.register( 0x9a,   TextUtils2.xorReverse(""));
    public static final Object tagB2        = tagTable.register( 0xa0,   ScriptConversions.unscramble((Object) ""));
    public static final Object tagD         = tagTable.register( 0xe0,   TextUtils2.xorReverse(""));
    public static final Object tagA2        = tagTable.register( 0x4001, ScriptConversions.unscramble((Object) ""));
    
    /**
     * Default constructor.
     */
    public ExifDirectory() {
        super( tagTable );
    }
    
    // B
    
    /**
     * Returns true if tagB has a value in this directory.
     * @return true if tagB has a value in this directory
     */
    public boolean hasTagB() {
        return containsTag( tagB );
    }
    
    /**
     * Returns the int values for tagB.
     * @return the int values for tagB
     */
    public int[] getIntArrayTagB() {
        return getIntArray( tagB );
    }
    
    // B2
    
    /**
     * Returns true if tagB2 has a value in this directory.
     * @return true if tagB2 has a value in this directory
     */
    public boolean hasTagB2() {
        return containsTag( tagB2 );
    }
    
    /**
     * Returns the int values for tagB2.
     * @return the int values for tagB2
     */
    public int[] getIntArrayTagB2() {
        return getIntArray( tagB2 );
    }
    
    // C
    
    /**
     * Returns true if tagC has a value in this directory.
     * @return true if tagC has a value in this directory
     */
    public boolean hasTagC() {
        return containsTag( tagC );
    }
    
    /**
     * Returns an int value for tagC2.
     * @return an int for tagC2
     */
    public int getIntTagC2() {
        return getInt( tagC2 );
    }

    /**
     * Returns a String value for tagC.
     * @return a String for tagC
     */
    public String getStringTagC() {
        return getString( tagC );
    }    
    
    // C2
    
    /**
     * Returns true if tagC2 has a value in this directory.
     * @return true if tagC2 has a value in this directory
     */
    public boolean hasTagC2() {
        return containsTag( tagC2 );
    }  
    
    // D
    
    /**
     * Returns true if tagD has a value in this directory.
     * @return true if tagD has a value in this directory
     */
    public boolean hasTagD() {
        return containsTag( tagD );
    }
    
    /**
     * Returns the int values for tagD.
     * @return the int values for tagD
     */
    public int[] getIntArrayTagD() {
        return getIntArray( tagD );
    }
    
    /**
     * Returns the size of the image on the sensor: tagD gives its left, top,
     * right and bottom borders (inclusive) at 5 to 8.
     * @return the width and height of the image
     */
    public Size getImageDimensions() {
        final int[] info = getIntArrayTagD();
        return new Size( info[7] - info[5] + 1, info[8] - info[6] + 1 );
    }
    
    // E
    
    /**
     * Returns true if tagE has a value in this directory.
     * @return true if tagE has a value in this directory
     */
    public boolean hasTagE() {
        return containsTag( tagE );
    }
    
    /**
     * Returns the int values for tagE.
     * @return the int values for tagE
     */
    public int[] getIntArrayTagE() {
        return getIntArray( tagE );
    }
    
    // F
    
    /**
     * Returns true if tagF has a value in this directory.
     * @return true if tagF has a value in this directory
     */
    public boolean hasTagF() {
        return containsTag( tagF );
    }
    
    /**
     * Returns the int values for tagF.
     * @return the int values for tagF
     */
    public int[] getIntArrayTagF() {
        return getIntArray( tagF );
    }
      
    // H
    
    /**
     * Returns true if tagH has a value in this directory.
     * @return true if tagH has a value in this directory
     */
    public boolean hasTagH() {
        return containsTag( tagH );
    }
    
    /**
     * Returns a String value for tagH.
     * @return a String for tagH
     */
    public String getStringTagH() {
        return getString( tagH );
    }
    
    // I
    
    /**
     * Returns true if tagI has a value in this directory.
     * @return true if tagI has a value in this directory
     */
    public boolean hasTagI() {
        return containsTag( tagI );
    }
    
    /**
     * Returns the int values for tagI.
     * @return the int values for tagI
     */
    public int[] getIntArrayTagI() {
        return getIntArray(tagI );
    }
    
    // J
    
    /**
     * Returns true if tagJ has a value in this directory.
     * @return true if tagJ has a value in this directory
     */
    public boolean hasTagJ() {
        return containsTag( tagJ );
    }
    
    /**
     * Returns a String value for tagJ.
     * @return a String for tagJ
     */
    public String getStringTagJ() {
        return getString( tagJ );
    }
    
    // L
    
    /**
     * Returns true if tagL has a value in this directory.
     * @return true if tagL has a value in this directory
     */
    public boolean hasTagL() {
        return containsTag( tagL );
    }
    
    /**
     * Returns a String value for tagL.
     * @return a String for tagL
     */
    public String getStringTagL() {
        return getString( tagL );
    }
    
    // L2
    
    /**
     * Returns true if tagL2 has a value in this directory.
     * @return true if tagL2 has a value in this directory
     */
    public boolean hasTagL2() {
        return containsTag( tagL2 );
    }
    
    /**
     * Returns an int array of values for tagL2.
     * @return an int array for tagL2
     */
    public int[] getIntArrayTagL2() {
        return getIntArray( tagL2 );
    }
    
    // A
    
    /**
     * Returns true if tagA has a value in this directory.
     * @return true if tagA has a value in this directory
     */
    public boolean hasTagA() {
        return containsTag( tagA );
    }

    /**
     * Returns an int array of values for tagA.
     * @return an int array for tagA
     */
    public int[] getIntArrayTagA() {
        return getIntArray( tagA );
    }
    
    // A2
    
    /**
     * Returns true if tagA2 has a value in this directory.
     * @return true if tagA2 has a value in this directory
     */
    public boolean hasTagA2() {
        return containsTag( tagA2 );
    }
    
    /**
     * Returns the int values for tagA2.
     * @return the int values for tagA2
     */
    public int[] getIntArrayTagA2() {
        return getIntArray( tagA2 );
    }
}
