/*
 * Turns a BoundedSegment into one of two record chunks. A BoundedCurveSegment becomes a TagRecord2
 * with header -4080, and any other segment is cast to BoundedRange and becomes a ShortTagRecord
 * with header -4081. Paired coordinates are ordered so the smaller of each pair goes to one setter
 * and the larger to another, and every value is narrowed to short, which keeps only its low 16
 * bits.
 */
package unnamed;

public class PrimitiveConverter
{
    public static BaseChunk convert(final BoundedSegment boundedSegment) {
        BaseChunk baseChunk;
        if (boundedSegment instanceof BoundedCurveSegment) {
            final BoundedCurveSegment boundedCurveSegment = (BoundedCurveSegment)boundedSegment;
            final TagRecord2 tagRecord2 = new TagRecord2();
            tagRecord2.setHeader((short)(-4080));
            tagRecord2.setReserved((short)0);
            tagRecord2.setLength((short)boundedCurveSegment.getHeight());
            // Kind code and kind are ordered, with the smaller going to setKind and the larger to
            // setStatus; index and depth split the same way between setType and setFlags, so index
            // 7 and depth 3 give type 3 and flags 7.
            tagRecord2.setKind((short)Math.min(boundedCurveSegment.getKindCode(), boundedCurveSegment.getKind()));
            tagRecord2.setWidth((short)boundedCurveSegment.getMode());
            tagRecord2.setType((short)Math.min(boundedCurveSegment.getIndex(), boundedCurveSegment.getDepth()));
            tagRecord2.setCount((short)boundedCurveSegment.getCount());
            tagRecord2.setStatus((short)Math.max(boundedCurveSegment.getKindCode(), boundedCurveSegment.getKind()));
            tagRecord2.setSubtype((short)boundedCurveSegment.getWidth());
            tagRecord2.setFlags((short)Math.max(boundedCurveSegment.getIndex(), boundedCurveSegment.getDepth()));
            tagRecord2.setOffset((short)boundedCurveSegment.getOffset());
            baseChunk = tagRecord2;
        }
        else {
            // A segment that is not a BoundedCurveSegment must be a BoundedRange, or this cast
            // throws ClassCastException.
            final BoundedRange boundedRange = (BoundedRange)boundedSegment;
            final ShortTagRecord shortTagRecord = new ShortTagRecord();
            shortTagRecord.setHeader((short)(-4081));
            shortTagRecord.setReserved((short)0);
            // Left and top pair into minA and maxA, and right and bottom into minB and maxB; left
            // 5 with top 2 gives minA 2 and maxA 5.
            shortTagRecord.setMinA((short)Math.min(boundedRange.getLeft(), boundedRange.getTop()));
            shortTagRecord.setMinB((short)Math.min(boundedRange.getRight(), boundedRange.getBottom()));
            shortTagRecord.setMaxA((int)(short)Math.max(boundedRange.getTop(), boundedRange.getLeft()));
            shortTagRecord.setMaxB((short)Math.max(boundedRange.getBottom(), boundedRange.getRight()));
            baseChunk = shortTagRecord;
        }
        return baseChunk;
    }
}
