/*
 * Adds cached powers of two to BigIntegers. Table index k holds 2^(k-1) for k from 1 to 32, and
 * index 0 stays null.
 */
package unnamed;

import java.math.BigInteger;

public final class PowersOfTwo
{
	private static final BigInteger[] POWERS_OF_TWO;
	
    static
    {
        final BigInteger[] population = new BigInteger[33];

        long m = 1L;
        for(int i = 1; i < population.length; i++)
        {
            population[i] = BigInteger.valueOf(m);
            m <<= 1;
        }
        POWERS_OF_TWO = population;
    }
    
    public static BigInteger addPowerOfTwo(BigInteger sum, int benchmark)
    {
    	if(benchmark < 1)
    		return sum;
    	
       	// addPowerOfTwo(10, 4) returns 18. A benchmark above 32 throws
       	// ArrayIndexOutOfBoundsException.
       	return sum.add(POWERS_OF_TWO[benchmark]);    	
	}
    
    private PowersOfTwo()
    {
        
    }
}
