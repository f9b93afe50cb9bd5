/*
 * Tests whether one numeric argument is even (EVEN) or odd (ODD). parity takes the absolute value,
 * floors it and reads the lowest bit, and evaluate compares that bit with the instance's expected
 * value. Any argument count other than one returns MEDIUM, and a ParseFailure returns its error
 * code.
 */
package unnamed;

public final class ParityFunction implements Provider {

    public static final Provider EVEN = new ParityFunction( 0 );
    public static final Provider ODD = new ParityFunction( 1 );
    private final int expected;

    private static int parity( FileEntry arg, int row, int col ) throws ParseFailure {
        FileEntry eval = ScriptConversions.getValueOf( arg, row, ( short )col );
        double value = ScriptConversions.toNumber( eval );
        if ( value < 0 ) value = -value;
        
        // The fraction is dropped after the sign: -3.7 becomes 3.7, then 3, giving bit 1 (odd);
        // NaN casts to 0 and so reads as even.
        long truncated = ( long )Math.floor( value );
        return ( int )( truncated & 1 );
    }

    public FileEntry evaluate( FileEntry[] ETs, EvaluationContext server ) {
        int result;
        
        if ( ETs.length != 1 )
            return MarkerType2.MEDIUM;
        try
        {
            result = parity( ETs[ 0 ], server.getRow(), server.getColumn() );
        }
        catch ( ParseFailure e )
        {
            return e.getErrorCode();
        }
        return BoolValue.valueOf( result == expected );
    }

    private ParityFunction( int expected ) {
        this.expected = expected;
    }
    
}
