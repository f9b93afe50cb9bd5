/*
 * Copy of a Point3D tagged with an index and paired with a separate accumulator point, inner,
 * which starts fresh and can be cleared, added to and normalized.
 */
package unnamed;

import solvazo.photo.DngConverter;

public class IndexedWrapper extends Point3D {

    public final int index;
    public final Point3D inner;

    public IndexedWrapper(Point3D wrapped, int index) {
        super(wrapped);        
        this.index = index;
        inner = new Point3D();
 
    }
    
    @Override
    public String toString() {
    	// Joins the index, this point and the inner point, with text from two helper calls between
    	// them.
    	return index + BaseAccessor.reverseXorText("") + super.toString() + DngConverter.decodeString("") + inner.toString();
    }

    public void clearInner() {
        inner.clear();
    }

    public void addToInner(Point3D vec) {
        inner.add(vec);
    }

    public void flushInner() {
        inner.normalize();
    }

}
