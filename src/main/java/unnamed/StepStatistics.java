/*
 * Holds run counters, a finished flag and an optional histogram as public fields, and renders them
 * as text. toString first appends the inherited originX, height and extent, then each field, with
 * separators from StringProvider.decodeText and ColorSpaceInspector.xorText.
 */
package unnamed;

public class StepStatistics extends ByteBlock {
	  public String toString() {
	    // 200 is only the starting capacity, and the buffer grows as text is appended.
	    StringBuffer sb = new StringBuffer(200);
	    sb.append(StringProvider.decodeText(""));
	    sb.append(originX);
	    sb.append("");
	    sb.append(height);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(extent);
	    sb.append(StringProvider.decodeText(""));
	    sb.append(maxValue);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(minValue);
	    sb.append(StringProvider.decodeText(""));
	    sb.append(acceptedSteps);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(StringProvider.decodeText(""));
	    sb.append(finished);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(rejectedSteps);
	    sb.append(StringProvider.decodeText(""));
	    sb.append(restarts);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(iterations);
	    sb.append(StringProvider.decodeText(""));
	    sb.append(evaluationCount);
	    sb.append(ColorSpaceInspector.xorText(""));
	    sb.append(totalSteps);

	    // A null stepHistogram leaves the whole section out. Otherwise a separator goes before
	    // each entry, and the section is wrapped in two more separators.
	    if (stepHistogram != null) {
	      sb.append(StringProvider.decodeText(""));
	      for (int i = 0; i < stepHistogram.length; ++i) {
	        sb.append(ColorSpaceInspector.xorText(""));
	        sb.append(stepHistogram[i]);
	      }
	      sb.append(StringProvider.decodeText(""));
	    }

	    return sb.toString();
	  }


	  public int iterations;


	  public int evaluationCount;


	  public int restarts;


	  public int maxValue;


	  public int totalSteps;


	  public int acceptedSteps;


	  public int rejectedSteps;


	  public int minValue;


	  public int[] stepHistogram;


	  public boolean finished;
	}
