/*
 * Maps slider values to horizontal pixel positions on a logarithmic scale and back, and paints
 * tick marks to match, as a Synth slider delegate. xPositionForValue and valueForXPosition are
 * inverse formulas over trackRect and the slider's minimum and maximum. paintTicks calls the
 * position methods for each tick, so all three need the track laid out first. The vertical axis
 * keeps the superclass's linear mapping.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.plaf.synth.SynthSliderUI;

public class LogSliderUI extends SynthSliderUI 
{
    @Override
    public int yPositionForValue(int value) 
    {
        // paintTicks uses this for vertical ticks, so those are placed linearly.
        return super.yPositionForValue(value); 
    }

    @Override
    public int xPositionForValue(int value) 
    {
        int min = slider.getMinimum();
        int max = slider.getMaximum();
        int trackLength = trackRect.width;
        // Needs a positive minimum below the maximum. With min 1 and max 1000, the range is about
        // 6.908 log units, which gives about 43.43 pixels per unit on a 300-pixel track.
        double valueRange = Math.log(max) - Math.log(min);
        double pixelsPerValue = trackLength / valueRange;
        int trackLeft = trackRect.x;
        int trackRight = trackRect.x + (trackRect.width - 1);
        int xPosition;

        if( !drawInverted() ) 
        {
            xPosition = trackLeft;
            // The offset is proportional to ln(value/min). With trackRect.x 10, value 10 maps to
            // 10 + round(43.43 * 2.303) = 110.
            xPosition += Math.round( pixelsPerValue * ((Math.log(value) - Math.log(min))) );
        } 
        else 
        {
            xPosition = trackRight;
            xPosition -= Math.round( pixelsPerValue * ((Math.log(value) - Math.log(min))) );
        }

        // Clamping keeps out-of-range values on the track, here between 10 and 309.
        xPosition = Math.max( trackLeft, xPosition );
        xPosition = Math.min( trackRight, xPosition );
        return xPosition;
    }

    public LogSliderUI( JSlider s ) 
    {
        super(s);
    }

    
	/**
	 * Horizontal ticks use the logarithmic xPositionForValue. The size of the minor tick spacing
	 * is never used, only whether it is positive.
	 */
	@Override
	public void paintTicks( Graphics g ) 
	{

		// Draw ticks for the log slider. Major ticks advance geometrically by
		// multiplying with the major tick spacing; minor ticks step by a tenth
		// of the current interval, so they are placed exponentially.

		Rectangle tickBounds = tickRect;

		int w = tickBounds.width;
		int h = tickBounds.height;

		int majorSpacing = slider.getMajorTickSpacing();
		
		g.setColor( Color.black );
	
		int minorTickSpacing = slider.getMinorTickSpacing();

		if( slider.getOrientation() == JSlider.HORIZONTAL ) 
		{
			// The tick painters draw relative to the tick strip, so the origin moves to its top
			// and back again after both loops.
			g.translate( 0, tickBounds.y );
	
			int value = slider.getMinimum();
            int yCoord = 0;
	
            // minorValue grows by multiplying with the major spacing, so a spacing of 1 or less
            // would never coarsen the steps.
            if( slider.getMinorTickSpacing() > 0 && majorSpacing > 1 ) 
            {
                int minorValue = slider.getMinimum();

                while( value <= slider.getMaximum() ) 
                {
                    // Start at a coarser tic increment
                    if( value >= minorValue )
                    {
                        // i.e., skip over minor ticks at just the
                        // major interval.
                        value = minorValue;

                        // Now count by multiples of the major spacing.
                        minorValue *= majorSpacing;
                    }

                    // The compound assignment truncates the step to an int. Tracing min 1 and
                    // spacing 10: ticks fall on 2..10 by 1, then 20..100 by 10, then 200..1000 by
                    // 100. The step comes before painting, so there is no minor tick at the
                    // minimum.
                    value += Math.max( 1.0, minorValue/10.0 );

                    yCoord = xPositionForValue( value );
                    paintMinorTickForHorizSlider( g, tickBounds, yCoord );
                }
            }    
		    
			if( slider.getMajorTickSpacing() > 0) 
			{
				value = slider.getMinimum();

				while( value <= slider.getMaximum() ) 
				{
                    yCoord = xPositionForValue(value);
					paintMajorTickForHorizSlider( g, tickBounds, yCoord );
                    value *= slider.getMajorTickSpacing();
				}
			}

			g.translate( 0, -tickBounds.y );
	    

		}
		else
		{
			
			g.translate( tickBounds.x, 0 );
	
			int value = slider.getMinimum();
			int xCoord = 0;
	
			if( slider.getMinorTickSpacing() > 0 && majorSpacing > 1 ) 
			{
				int minorValue = slider.getMinimum();

				int offset = 0;
				if( !slider.getComponentOrientation().isLeftToRight() )
				{
					// In right-to-left orientation, minor ticks shift right by the larger half of
					// the strip width, so width 9 gives 5.
					offset = tickBounds.width - (tickBounds.width / 2);
					g.translate(offset,  0);
				}

				while( value <= slider.getMaximum() ) 
				{
                    // Start at a coarser tic increment
                    if( value >= minorValue )
                    {
                        // i.e., skip over minor ticks at just the
                        // major interval.
                        value = minorValue;

                        // Now count by multiples of the major spacing.
                        minorValue *= majorSpacing;
                    }

                    // Here the tick is painted before the step, so the first minor tick lands on
                    // the minimum.
                    xCoord = yPositionForValue( value );
					paintMinorTickForVertSlider( g, tickBounds, xCoord );

                    value += Math.max( 1.0, minorValue/10.0 );
				}
	
				if( !slider.getComponentOrientation().isLeftToRight() )
				{
					g.translate(-offset, 0);
				}
			}
		    
	
			if( slider.getMajorTickSpacing() > 0) 
			{
				value = slider.getMinimum();

				if( !slider.getComponentOrientation().isLeftToRight() )
				{
					g.translate(2, 0);
				}

				while( value <= slider.getMaximum() ) 
				{
                    xCoord = yPositionForValue(value);
					paintMajorTickForVertSlider( g, tickBounds, xCoord );
                    value *= slider.getMajorTickSpacing();
				}

				if( !slider.getComponentOrientation().isLeftToRight() ) 
				{
					g.translate(-2, 0);
				}

			}
	
			g.translate( -tickBounds.x, 0 );
	    
		}
	 
	}
    
    @Override
    public int valueForXPosition( int xPosition ) 
    {
        int min = slider.getMinimum();
        int max = slider.getMaximum();
        int trackLength = trackRect.width;
        int trackLeft = trackRect.x;
        int trackRight = trackRect.x + (trackRect.width - 1);
        int valueForXPos;

        // Positions at or past either end return that end's value, with the ends swapped when
        // inverted.
        if( xPosition <= trackLeft ) 
        {
            valueForXPos = drawInverted() ? max : min;
        } 
        else if( xPosition >= trackRight ) 
        {
            valueForXPos = drawInverted() ? min : max;
        } 
        else 
        {
            int distanceFromTrackLeft = drawInverted() ? (trackRight - xPosition) : (xPosition - trackLeft);
            double valueRange = Math.log(max) - Math.log(min);
            // This inverts xPositionForValue as exp(ln min + distance * range / trackLength),
            // rounded. With min 1, max 1000 and a 300-pixel track at x 10, position 110 gives
            // distance 100 and exp(2.303), which is about 10.
            int log = (int)Math.round( Math.pow( Math.E, Math.log(min) + distanceFromTrackLeft * valueRange / trackLength ) );
            valueForXPos = log;
        }
        return valueForXPos;
    }

   
  @Override
  public int valueForYPosition(int yPos) 
  {
    return super.valueForYPosition(yPos);
  }//valueForYPosition

} // class LogSliderUI
