/*
 * Converts between Java values and a rational-number data type. serialize writes Rational2 values
 * or arrays as they are, and approximates Number, Number[] and double[] values as fractions first.
 * readValue returns one Rational2 for a single-count field and an array for any other count. Byte
 * layout and byte order are handled by DataType's toBytes, toRational and toRationals helpers.
 */
package unnamed;

public class RationalFormat extends DataType {
   
    public RationalFormat(int code, String name) {
        super(code, 8, name);
    }

    /**
     * Wraps the pair as one-element arrays, so exactly one rational is written.
     */
    public byte[] toBytesFromInt(int numerator, int denominator, int byteOrder) 
            throws FormatException {
    	return toBytesFromInts(new int[] { numerator }, 
    			new int[] { denominator }, byteOrder);
    }

    public byte[] toBytesFromInts(int[] numerators, 
    		int[] denominators, int byteOrder) throws FormatException {
        return toBytes(numerators, denominators, byteOrder);
    }

    public byte[] serialize(Object value, int byteOrder) throws FormatException {
        // Rational2 cases are tested first, so those values are written as they are and never pass
        // through approximation.
        if (value instanceof Rational2) {
        	Rational2 rationalVal =  (Rational2) value;
            return toBytes(rationalVal, byteOrder);
        } else if (value instanceof Rational2[]) {
            Rational2[] rationalValArray = (Rational2[])value;
            return toBytes(rationalValArray, byteOrder);
        } else if (value instanceof Number) {        	
            // Each number is approximated from its double value by FractionApproximator; for
            // example, Integer 3 is approximated from 3.0.
            Number number = (Number)value;
            Rational2 rational = 
            		FractionApproximator.toFraction(number.doubleValue());
            return toBytes(rational, byteOrder);
        } else if (value instanceof Number[]) {
            Number[] number = (Number[])value;
            Rational2[] rationalArray = new Rational2[number.length];
            for (int i=0; i<number.length; i++) {
                rationalArray[i] = 
                		FractionApproximator.toFraction(number[i].doubleValue());
            }
            return toBytes(rationalArray, byteOrder);
        } else if (value instanceof double[]) {
        	double[] results = (double[])value;
            Rational2[] rationalArray = new Rational2[results.length];
            for (int i=0; i<results.length; i++) {
                rationalArray[i] = 
                		FractionApproximator.toFraction(results[i]);
            }
            return toBytes(rationalArray, byteOrder);
        } else {
            // Any other type, including int[] or null, raises a FormatException whose message
            // carries the value and Log.describe's output.
            throw new FormatException(
            		ReplayException.decryptString("") + value + 
            		TextRestorer.decode("") + 
            		Log.describe(value) + 
            		ReplayException.decryptString(""));
        }
    }

    public Object readValue(FieldValue fieldV) {
    	Rational2 result;
        // A count of 1 reads from the field's rationalData; any other count copies the field's
        // bytes and reads count values starting at offset 0.
        if (fieldV.count == 1) {
            result = toRational(
            		typeName + ReplayException.decryptString("") + fieldV.key.name + 
            		TextRestorer.decode(""), 
            		fieldV.rationalData, fieldV.byteOrder);
            return result;
            
        } else {
        	return toRationals(
            		typeName + ReplayException.decryptString("") + fieldV.key.name + 
            		TextRestorer.decode(""), 
            		copyBytes(fieldV), 0, fieldV.count, fieldV.byteOrder);
        }
    }
    
}
