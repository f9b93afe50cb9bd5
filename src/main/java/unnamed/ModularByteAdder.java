package unnamed;

import java.io.IOException;

/**
 * A {@link TripleByteProcessor} that adds two input buffers byte by byte,
 * modulo 256. Without a second buffer the first one is copied.
 * 
 */
public class ModularByteAdder extends TripleByteProcessor
{
	
    private final int modulus;

    public ModularByteAdder(int remainderMask)
    {
        this.modulus = remainderMask;
    }

    public void process(byte[] inputA, byte[] outputC, byte[] inputB)
        throws CodecException, IOException
    {
        for (int i = 0; i < inputA.length; i++) {
        	
            if (inputB != null) {
				// When inputB is available, we return the modular sum
        		outputC[i] = (byte) ((inputA[i] + inputB[i]) % 256);
            } else {
                outputC[i] = inputA[i];
            }
            
        }

    }
}
