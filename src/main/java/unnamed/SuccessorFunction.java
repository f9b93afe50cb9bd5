/*
 * Produces the successor of an integer-like entry, or a marker entry when the input has no usable
 * integer.
 */
package unnamed;

/**
 * Yields the given number plus one.
 */
public final class SuccessorFunction implements ValueTableFactory, Mapper {

    public FileEntry map(int width, int index, FileEntry src) {
        int v;
        
        if (src instanceof IntHolder) {
            // IntHolder supplies its minimum Y as the number; e.g. minY 4 yields a constant 5.
            v = ((IntHolder) src).getMinY(); 
            
        } else if (src instanceof IntTypeValue) {
            v = ((IntTypeValue) src).getValue();
            
        } else {
            return MarkerType2.MEDIUM;
        }
        
        return new ConstantExpression(v + 1);
    }

    public FileEntry entryAt(int width, int index) {
        return new ConstantExpression(width + 1);
    }

    public FileEntry combine(FileEntry[] vals, int width, int index) {
        // With no arguments the result is width plus one; one argument delegates to map, and two
        // or more give the marker.
        switch(vals.length) {
        case 0:
            return new ConstantExpression(width + 1);
            
        case 1:
            return map(width, index, vals[0]);
            
        default:
            return MarkerType2.MEDIUM;
        }
    }

}
