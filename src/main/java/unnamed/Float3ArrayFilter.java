/*
 * Base for record filters that work on float arrays. The Object-typed record calls cast their
 * three arrays to float[]. They then pass every offset, step and length unchanged to the abstract
 * float methods that subclasses supply.
 */
package unnamed;

public abstract class Float3ArrayFilter extends RecordSink {
   /**
    * Four bytes per sample, the size of a Java float.
    */
   public int getBytesPerSample() {
      return 4;
   }

   // the data type, as the filter interface asks for it
   public int getMode() {
      return this.getBytesPerSample();
   }

   public void applyRecord(Object sourcePattern, int sourceOffset, int sourceStep, int sourceLength, Object targetPattern, int targetOffset, int targetStep, int targetLength, Object filterPattern, int filterOffset, int filterStep) {
      // Any array that is not a float[] fails here with a ClassCastException before filter runs;
      // filterInto below is reached the same way from writeRecord.
      this.filter((float[])((float[])sourcePattern), sourceOffset, sourceStep, sourceLength, (float[])((float[])targetPattern), targetOffset, targetStep, targetLength, (float[])((float[])filterPattern), filterOffset, filterStep);
   }

   public void writeRecord(Object array, int offset, int step, int count, Object samples, int start, int stride, int stop, Object input, int inputStart, int inputStride) {
      this.filterInto((float[])((float[])array), offset, step, count, (float[])((float[])samples), start, stride, stop, (float[])((float[])input), inputStart, inputStride);
   }

   public abstract void filter(float[] source, int sourceOffset, int sourceStep, int sourceLength, float[] target, int targetOffset, int targetStep, int targetLength, float[] filter, int filterOffset, int filterStep);

   public abstract void filterInto(float[] array, int offset, int step, int count, float[] samples, int start, int stride, int stop, float[] input, int inputStart, int inputStride);
}
