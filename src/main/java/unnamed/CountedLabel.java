/*
 * Pairs an index with a name, and can check on construction that the index matches an expected
 * value.
 */
package unnamed;

import java.io.IOException;

public class CountedLabel
{
    public final int index;
    public final String name;

    public CountedLabel(int countchar, String countString)
    {
        index = countchar;
        name = countString;
    }

    public CountedLabel(int i, int self, String label) throws CodecException, IOException
    {
        this(i, label);
        // Both fields are already set by this point, but a mismatch still throws, so no object is
        // returned.
        if(i != self)
        {
            throw new CodecException(MessageDecoder.decode("") + i + TextPartDecoder.decode("") + self);
        }
    }
}
