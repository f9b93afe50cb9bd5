/*
 * Fixes the channel count at three and narrows the generic Object-based forward and inverse
 * transforms to int arrays. Callers using the Object signatures land in the overrides at the
 * bottom, which cast each buffer to int[] and call the abstract versions that subclasses
 * implement. Passing any other array type fails with a ClassCastException at the cast.
 */
package unnamed;

public abstract class AbstractChannelFilter extends ChannelFilter
{
   @Override
   public int getChannelCount()
   {
       return 3;
   }

   /**
    * Each channel is addressed by its array, a start offset and a scan width; only the first two
    * also take a width, so the third channel has none of its own.
    */
   public abstract void
   filterForward(int[] data1,int width1,int offs1,int scanw1,
                                       int[] data2,int width2,int offs2,int scanw2,
                                       int[] data3,int offs3,int scanw3);


   /**
    * Takes exactly the same parameter layout as filterForward.
    */
   public abstract void
   filterInverse(int[] data1,int width1,int offs1,int scanw1,
                                       int[] data2,int width2,int offs2,int scanw2,
                                       int[] data3,int offs3,int scanw3);


   // The Object overloads dispatch to the int[] transform of the same name.
   @Override
   public void filterForward(Object data1, int width1, int offs1,
		int scanw1, Object data2, int width2, int offs2,
		int scanw2, Object data3, int offs3, int scanw3) {
	  filterForward(
			  (int[])data1, width1, offs1, scanw1, (int[])data2, width2,
			  offs2, scanw2, (int[])data3, offs3, scanw3);	  
   }


   @Override
   public void  filterInverse(Object data1, int width1, int offs1,
		int scanw1, Object data2, int width2, int offs2,
		int scanw2, Object data3, int offs3, int scanw3) {
		  filterInverse(
				  (int[])data1, width1, offs1, scanw1, (int[])data2, width2,
				  offs2, scanw2, (int[])data3, offs3, scanw3);	  
	   }
}
