/*
 * Represents a token whose kind byte is a set of seven bit flags, with a 16-bit info field and,
 * for tokens read with BIT_4 set, a list of 16-bit values plus a final value. The static factories
 * build flag-only tokens with no value list. The reader constructor parses kind, info and the
 * optional list; write emits the same layout after an opcode byte, and size reports its byte
 * length. format and getPrefix choose their text by the first set flag in a fixed order.
 */
package unnamed;

public final class Token3 extends BaseToken {

    public static final byte OPCODE = 0x19;
    private static final BitFlag BIT_1 = BitFlags.forMask(1);
    private static final BitFlag BIT_2 = BitFlags.forMask(2);
    private static final BitFlag BIT_4 = BitFlags.forMask(4);
    private static final BitFlag BIT_8 = BitFlags.forMask(8);
    private static final BitFlag BIT_16 = BitFlags.forMask(16);
    private static final BitFlag BIT_32 = BitFlags.forMask(32);
    private static final BitFlag BIT_64 = BitFlags.forMask(64);
    private static final int WORD_SIZE = 4;
    /**
     * Passes kind 16 directly, with info 0 and no value list.
     */
    public static final Token3 DEFAULT = new Token3(16, 0, null, -1);
    private final short info;
    private final byte kind;
    private final int[] values;
    private final int finalValue;

    public int stackEffect() {
        return -1;
    }

    public boolean hasBit16() {
        return BIT_16.isSet(kind);
    }

    /**
     * Only tokens parsed with BIT_4 set carry values; tokens from the factories or DEFAULT throw
     * here.
     */
    public int getLastValue() {
        if ( values != null )
            return finalValue;
        else
            throw new IllegalStateException( ElementReader.unmaskString( "" ) );
    }

    public boolean hasBit64() {
        return BIT_64.isSet(kind);
    }

    public static Token3 forValue( int value ) {
        return new Token3( BIT_2.set( 0 ), value, null, -1 );
    }

    /**
     * Throws NullPointerException when there is no value list; the clone keeps callers from
     * changing the token's own array.
     */
    public int[] copyValues() {
        return values.clone();
    }

    /**
     * Flags are tested in the order BIT_64, BIT_2, BIT_8. BIT_64 returns the first operand
     * unchanged, BIT_8 only adds the prefix, and BIT_2 and every other kind place the operand
     * between the same unmaskString and mixChars results after the prefix.
     */
    public String format( String[] operands ) {
        if (BIT_64.isSet(kind))
            return operands[ 0 ];
        else
            if (BIT_2.isSet(kind))
                return getPrefix() + ElementReader.unmaskString( "" ) + operands[ 0 ] + 
                        ChainedException.mixChars( "" );
            else
                if (BIT_8.isSet(kind))
                    return getPrefix() + operands[ 0 ];
                else
                    return getPrefix() + ElementReader.unmaskString( "" ) + operands[ 0 ] + 
                            ChainedException.mixChars( "" );
    }

    public static Token3 createEmpty() {
        return new Token3( BIT_16.set( 0 ), 0, null, -1 );
    }

    public boolean hasBit1() {
        return BIT_1.isSet(kind);
    }

    public String toString() {
        // BIT_1 and BIT_64 add text independently; after that only the first set flag among BIT_2,
        // BIT_4, BIT_8, BIT_16 and BIT_32 adds more. For BIT_64 the info is split back into its
        // high and low bytes.
        StringBuffer str = new StringBuffer( 64 ).append( getClass().getName() ).append( ChainedException.mixChars( "" ) );
        if ( hasBit1() ) {
            str.append( ElementReader.unmaskString( "" ) );
        }
        if ( hasBit64() ) {
            str.append( ChainedException.mixChars( "" ) ).append(( info >> 8 ) & 0xff );
            str.append( ElementReader.unmaskString( "" ) ).append( info & 0xff ).append( ChainedException.mixChars( "" ) );
        }
        if ( hasBit2() ) {
            str.append( ElementReader.unmaskString( "" ) ).append( info );
        } else {
            if ( hasBit4() ) {
                str.append( ChainedException.mixChars( "" ) ).append( info );
            } else {
                if ( hasBit8() ) {
                    str.append( ElementReader.unmaskString( "" ) ).append( info );
                } else {
                    if ( hasBit16() ) {
                        str.append( ChainedException.mixChars( "" ) );
                    } else {
                        if ( hasBit32() ) {
                            str.append( ElementReader.unmaskString( "" ) );
                        }
                    }
                }
            }
        }
        str.append( ChainedException.mixChars( "" ) );
        return str.toString();
    }

    /**
     * The first set flag, from BIT_1 upward, picks the prefix; a kind with none of the seven flags
     * falls through to the last branch.
     */
    public String getPrefix() {
        if ( BIT_1.isSet(kind) ) {
            return ElementReader.unmaskString( "" );
        } else {
            if ( BIT_2.isSet(kind) ) {
                return "";
            } else {
                if ( BIT_4.isSet(kind) ) {
                    return ChainedException.mixChars( "" );
                } else {
                    if ( BIT_8.isSet(kind) ) {
                        return "";
                    } else {
                        if ( BIT_16.isSet(kind) ) {
                            return ElementReader.unmaskString( "" );
                        } else {
                            if ( BIT_32.isSet(kind) ) {
                                return ChainedException.mixChars( "" );
                            } else {
                                if ( BIT_64.isSet(kind) ) {
                                    return "";
                                } else {
                                    return ElementReader.unmaskString( "" );
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean hasBit8() {
        return BIT_8.isSet(kind);
    }

    public boolean hasBit4() {
        return BIT_4.isSet(kind);
    }

    public int getSize() {
        return 1;
    }

    public static Token3 forBit8( int value ) {
        return new Token3( BIT_8.set( 0 ), value, null, -1 );
    }

    private boolean hasBit32() {
        return BIT_32.isSet(kind);
    }

    public void write( DataWriter output ) {
        // The written layout matches size(): two bytes, then the info short, then each value and
        // the final value as shorts, but only when a list exists.
        output.writeByte( OPCODE + getHeaderSize() );
        output.writeByte( kind );
        output.writeShort( info );
        if ( values != null ) {
            for ( int i = 0; i < values.length; i++ ) {
                output.writeShort( values[ i ] );
            }
            output.writeShort( finalValue );
        }
    }

    private Token3( int kind, int info, int[] values, int finalValue ) {
        this.kind = ( byte )kind;
        this.info = ( short )info;
        this.values = values;
        this.finalValue = finalValue;
    }

    /**
     * Reading starts at the kind byte; the opcode byte that write emits first is not read here.
     * With BIT_4 set, info is the value count, so a negative info throws
     * NegativeArraySizeException.
     */
    public Token3( ByteReader2 token ) {
        kind = token.readByte();
        info = token.readShort();
        if ( hasBit4() ) {
            values = new int[ info ];
            for ( int i = 0; i < values.length; i++ ) {
                values[ i ] = token.readUShort();
            }
            finalValue = token.readUShort();
        } else {
            values = null;
            finalValue = -1;
        }
    }

    public int size() {
        if ( values != null ) {
            // 4 header bytes plus 2 for each value and 2 for the final value: 3 values give 4 + 4
            // * 2 = 12.
            return WORD_SIZE + ( values.length + 1 ) * 2;
        } else {
            return WORD_SIZE;
        }
    }

    public short getInfo() {
        return info;
    }

    public boolean hasBit2() {
        return BIT_2.isSet(kind);
    }

    public static Token3 ofPair( int first, int second ) {
        // first fills the low byte and second the high byte, keeping only their low 8 bits each:
        // first 3 and second 5 give 0x0503 = 1283.
        int value = ( first & 0xff ) | ( ( second << 8 ) & 0xffff );
        return new Token3( BIT_64.set( 0 ), value, null, -1 );
    }

}
