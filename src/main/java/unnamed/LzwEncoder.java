package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *  LZW encoder with variable code width (up to 12 bits), a clear code
 *  and an end code.
 */
public class LzwEncoder
{
	private final int litWidth;

    /** Map used to store dictionary of symbols. */
    private final Map table = new HashMap();

    // clear-code
    private final int clearCode;

    // end-code
    private final int endCode;

    // "early change" flag: codes widen one entry earlier
    private final boolean earlyChange;

    // initial width for codes
    private final int minCodeWidth;

    // current number of bits in codes
    private int codeWidth;

    // next code to assign to a symbol
    private int nextCode = -1;

    // optional listener
    private final CodeListener listener;

    /**
     *  Widens the codes by one bit unless they are already 12 bits wide.
     */
    private final void incrementCodeWidth()
    {
    	if (codeWidth != 12)
    		codeWidth++;
    }

    /**
     *  Builds the lookup key for a single byte.
     *
     * @param byteValue initial byte value used as the lookup symbol
     * @return the key for this symbol
     * @see #sequenceKey
     */
    private final Object keyOf(final byte byteValue)
    {
    	return sequenceKey(new byte[] { byteValue }, 0, 1);
    }

    /**
     *  Builds the lookup key for a range of bytes.
     *
     * @param elements array of data bytes
     * @return the key
     */
    private final Object sequenceKey(final byte[] elements, final int x, final int length)
    {
        return new ByteSequenceKey(elements, x, length);
    }

    /**
     *  Checks if the table contains an entry for this
     *  sequence of bytes.
     *
     * @return True if a match for this sequence of bytes is found.
     */
    private final boolean containsSequence(final byte[] current, final int x, final int y)
    {
        Object obj1 = sequenceKey(current, x, y);
        return table.containsKey(obj1);
    }

    /**
     *  Returns the code stored for a sequence of bytes
     *  in the table.
     *
     * @param currentSequence current sequence of bytes to search for
     * @throws IOException if the sequence is not in the table
     */
    private final int lookupCode(final byte[] currentSequence, final int x, final int length) throws IOException
    {
        Object key = sequenceKey(currentSequence, x, length);

        Object value = table.get(key);

        if (value == null)
        {
            throw new IOException(BaseAccessor.reverseXorText(""));
        }
        else
        {
            return ((Integer)value).intValue();
        }
    }

    /**
     *  Adds a sequence to the table, widening the codes or resetting
     *  the table when it is full.
     *
     * @return True if the table was reset
     */
    private final boolean addEntry(final BitWriter2 writer, final Object key) throws IOException
    {
        boolean resetNeeded = false;

        int endCheck = (1 << codeWidth);

        if (earlyChange)
        {
        	endCheck--;
        }

        // table is full
        if (nextCode == endCheck)
        {
            if (codeWidth < 12)
            {
            	incrementCodeWidth();
            }
            else
            {
            	emitClearCode(writer);
                resetAndAdvance();
                resetNeeded = true;
            }
        }

        if (!resetNeeded)
        {
            table.put(key, new Integer(nextCode)); // store next code in table
            nextCode++;     // increment nextCode
        }

        return resetNeeded;
    }

    /**
     *  Writes a code with the current code width.
     *
     * @param writer bit stream for writing the code to
     * @param code integer representing the code to encode
     * @throws IOException
     */
    private final void emitCode(final BitWriter2 writer, final int code) throws IOException
    {
        // notify listener if present
        if (null != listener) { listener.onCode(code); }

        writeBits(writer, code);
    }

    /**
     *  Writes the clear code.
     *
     * @param writer bit stream for writing the clear code to
     * @throws IOException
     */
    private final void emitClearCode(final BitWriter2 writer) throws IOException
    {
        // notify listener, if present
        if (null != listener) { listener.onCode(clearCode); }

        writeBits(writer, clearCode);
    }

    /**
     *  Writes the end code once all data has been encoded.
     *
     * @param writer bit stream for writing the end code to
     * @throws IOException
     */
    private final void emitEndCode(final BitWriter2 writer) throws IOException
    {
    	// notify listener, if present
    	if (null != listener)
    	{
    		listener.onEndCode(endCode);
    	}
    	writeBits(writer, endCode);
    }

    private final void writeBits(final BitWriter2 writer, int code) throws IOException
    {
    	writer.writeBits(code, codeWidth);
    }

    /**
     *  Adds a sequence of bytes to the table.
     *
     * @param writer bit stream, used if the table has to be reset
     * @param currentSequence current sequence of bytes
     * @return True if the table was reset
     * @throws IOException
     */
    private final boolean emitSequence(final BitWriter2 writer, final byte[] currentSequence, final int x, final int y) throws IOException
    {
        Object key = sequenceKey(currentSequence, x, y);
        return addEntry(writer, key);
    }


    /**
     *  Restores the initial code width and fills the table with all
     *  single-byte symbols.
     */
    private final void resetTable()
    {
        codeWidth = minCodeWidth;
        int maxSymbols = 1 << codeWidth;
        maxSymbols += 2;      // also encode clearCode and endCode

        table.clear();

        // re-add the values
        nextCode = 0;
        while (nextCode < maxSymbols)
        {
            // if clear code or end code leave a hole
            if ((nextCode != clearCode) && (nextCode != endCode))
            {
                Object key = keyOf((byte) nextCode);
                table.put(key, new Integer(nextCode));
            }
            nextCode++;
        }
    }


    /**
     *  Resets the table and increments the code width.
     */
    private final void resetAndAdvance()
    {
    	resetTable();
    	incrementCodeWidth();
    }

    public byte[] compress(final byte[] data) throws IOException
    {
    	int inputStart = 0;
    	int inputSkip = 0;
    	boolean overflowed = false;

    	// receives the encoded bits
    	final ByteArrayOutputStream output = new ByteArrayOutputStream(data.length);

        BitWriter2 writer = new BitWriter2(output, litWidth);

        resetTable();
        resetAndAdvance();

        // write clear code as first symbol
        emitClearCode(writer);

        // begin main loop
        for (int x=0; x<data.length; x++)
        {
            // extend the current sequence while the dictionary knows it
            if (containsSequence(data, inputStart, inputSkip + 1))
            {
            	inputSkip++;
            	overflowed = false;
            }
            else
            {
            	// the new code looks up the prefix code
            	int code = lookupCode(data, inputStart, inputSkip);

            	// write the prefix code to output stream
            	emitCode(writer, code);

            	// add the new sequence to our dictionary
            	overflowed = emitSequence(writer, data, inputStart, inputSkip + 1);

                // start a new sequence at the current byte
                inputStart = x;
                inputSkip = 1;
            }
        }

        // write the code of the leftover sequence
        int code = lookupCode(data, inputStart, inputSkip);
        emitCode(writer, code);

        // last code written is the end code
        emitEndCode(writer);
        writer.flushBits();


        return output.toByteArray();
    }

    /**
     * @param initialCodeWidth width of the literal symbols
     * @param litWidth width passed to the bit writer
     * @param useEarlyChange whether codes widen one entry earlier
     */
    public LzwEncoder(final int initialCodeWidth, final int litWidth, final boolean useEarlyChange)
    {
       this(initialCodeWidth, litWidth, useEarlyChange, null);
    }

    /**
     * @param initialCodeWidth width of the literal symbols
     * @param litWidth width passed to the bit writer
     * @param useEarlyChange whether codes widen one entry earlier
     * @param codeListener CodeListener object to be notified of encoding activity
     */
    public LzwEncoder(final int initialCodeWidth, final int litWidth, final boolean useEarlyChange, final CodeListener codeListener)
    {
    	super();

    	listener = codeListener;

    	this.litWidth = litWidth;

    	this.earlyChange = useEarlyChange;

    	minCodeWidth = initialCodeWidth;

    	// calculate clearCode and endCode
    	clearCode = 1 << initialCodeWidth;

    	endCode = clearCode + 1;

    	if (null != codeListener) { codeListener.onInit(clearCode, endCode); }

    	resetTable();
    }
}
