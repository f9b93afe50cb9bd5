/*
 * Draws the first three rows of an integer series table as overlapping filled area charts, each
 * with its own left-to-right gradient, then repaints the pairwise and three-way overlaps in other
 * colors. setSeries stores the data, finds the largest value for vertical scaling and repaints.
 * paintSized must run with the component size before paintComponent draws anything useful, since
 * it builds the gradients and records the width and height that paintComponent scales to. Both
 * painting methods synchronize on the component, so a resize cannot swap gradients during a paint.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;

import javax.swing.JComponent;

import solvazo.UiScale;

public class HistogramChart extends JComponent {
    private int[][] series;
	private double[] seriesAverages;
    private int maxValue;
    public final Color magentaEnd;
    public final Color greenStart;
    public final Color blueEnd;
    public GradientPaint greyGradient;
    public GradientPaint magentaGradient;
    public final Color outlineColor;
    public final Color purpleEnd;
    public final Color greenEnd;
    public final float halfAlpha = 0.5F;
    public final Color purpleStart;
    public final Color magentaStart;
    public final Color redEnd;
    public final Color tealStart;
    public final Color blueStart;
    private int lastHeight = 0;
    public static final int OPAQUE_ALPHA = 255;
    public final Color tealEnd;
    public final BasicStroke outlineStroke;
    public final Color redStart;
    private int lastWidth = 0;
    public final Color greyStart;
    public final Color greyEnd;
    public GradientPaint tealGradient;
	public GradientPaint purpleGradient;
	public GradientPaint blueGradient;
	public GradientPaint greenGradient;
	public GradientPaint redGradient;
    
    /**
     * Recomputes maxValue from scratch across every row; each seriesAverages entry is the row mean
     * divided by maxValue as it stands after that row, e.g. row {2, 4} with maxValue 4 gives 3 / 4
     * = 0.75.
     */
    public void setSeries( int[][] series ) {
    	this.series = series;
    	
    	this.seriesAverages = new double[series.length];
    	this.maxValue = 0;
    	
    	for ( int p = 0; p < series.length; p += 1 ) {
    		int value = 0;
    		this.seriesAverages[p] = 0;
    		for ( int q = 0; q < series[p].length; q += 1 ) {
    			this.maxValue = this.maxValue > series[p][q] ? this.maxValue : series[p][q];
    			value += series[p][q];
    		}
    		this.seriesAverages[p] = ( (double) value / series[p].length ) / this.maxValue; 
    	}
    	this.repaint();
    }

    /**
     * Sums then divides by the length; an empty array gives 0.0 / 0, which is NaN.
     */
    public static double computeMean( final double[] array) {
        double mean = 0.0D;
        for (int p = 0; p < array.length; p++) {
            mean += array[p];
        }
        return mean / array.length;
    }

    /**
     * Gradients start null because their end point depends on a width that is known only once
     * paintSized runs.
     */
    public HistogramChart() {
        this.redStart = new Color(150, 20, 30, 255);
        this.redEnd = new Color(250, 150, 150, 255);
        this.greenStart = new Color(35, 120, 10, 255);
        this.greenEnd = new Color(150, 250, 150, 255);
        this.blueStart = new Color(20, 50, 150, 255);
        this.blueEnd = new Color(150, 175, 250, 255);
        this.purpleStart = new Color(120, 20, 120, 255);
        this.purpleEnd = new Color(220, 120, 220, 255);
        this.tealStart = new Color(20, 120, 120, 255);
        this.tealEnd = new Color(120, 220, 220, 255);
        this.magentaStart = new Color(120, 20, 120, 255);
        this.magentaEnd = new Color(220, 120, 220, 255);
        this.greyStart = new Color(75, 75, 75, 255);
        this.greyEnd = new Color(220, 220, 220, 255);
        this.outlineStroke = new BasicStroke((float) UiScale.getInstance().scaleInt(1));
        this.outlineColor = new Color(60, 60, 60, 100);
        this.redGradient = null;
        this.greenGradient = null;
        this.blueGradient = null;
        this.purpleGradient = null;
        this.tealGradient = null;
        this.magentaGradient = null;
        this.greyGradient = null;
    }

    public synchronized void paintSized( final Graphics g, final int width, final int height) {
        // Gradients run from x = 0 to x = width, so they are rebuilt on any size change to keep
        // the fade spanning the chart.
        boolean sizeChanged = (this.lastWidth != width) || (this.lastHeight != height);
        if (this.redGradient == null || sizeChanged) {
            this.redGradient = new GradientPaint(0.0F, 0.0F, this.redStart, (float) width, 0.0F, this.redEnd);
        }
        if (this.greenGradient == null || sizeChanged) {
            this.greenGradient = new GradientPaint(0.0F, 0.0F, this.greenStart, (float) width, 0.0F, this.greenEnd);
        }
        if (this.blueGradient == null || sizeChanged) {
            this.blueGradient = new GradientPaint(0.0F, 0.0F, this.blueStart, (float) width, 0.0F, this.blueEnd);
        }
        if (this.purpleGradient == null || sizeChanged) {
            this.purpleGradient = new GradientPaint(0.0F, 0.0F, this.purpleStart, (float) width, 0.0F, this.purpleEnd);
        }
        if (this.tealGradient == null || sizeChanged) {
            this.tealGradient = new GradientPaint(0.0F, 0.0F, this.tealStart, (float) width, 0.0F, this.tealEnd);
        }
        if (this.magentaGradient == null || sizeChanged) {
            this.magentaGradient = new GradientPaint(0.0F, 0.0F, this.magentaStart, (float) width, 0.0F, this.magentaEnd);
        }
        if (this.greyGradient == null || sizeChanged) {
            this.greyGradient = new GradientPaint(0.0F, 0.0F, this.greyStart, (float) width, 0.0F, this.greyEnd);
        }
        if (sizeChanged) {
            this.lastWidth = width;
            this.lastHeight = height;
        }
        paintComponent(g);
    }

    /**
     * Integer division truncates the mean ({1, 2} gives 1), an empty array throws
     * ArithmeticException, and a sum past Integer.MAX_VALUE wraps.
     */
    public static int computeIntMean( final int[] array) {
        int mean = 0;
        for (int p = 0; p < array.length; p++) {
            mean += array[p];
        }
        return mean / array.length;
    }

    @Override
    public synchronized void paintComponent( final Graphics g) {
    	int start, pixel, p, q;

        Graphics2D g2 = ( Graphics2D ) g;
        // Nothing is drawn before setSeries or for an empty table; otherwise at least three rows
        // are needed because channels 0 to 2 are always read.
        if ( this.series == null || this.series.length == 0) {
        	return;
        }
        
        int extent = series.length;
        Polygon[] pieces = new Polygon[extent]; 
        
        if (this.series == null) {
            return;
        }
        // always draws the red, green and blue channels
        for ( p = 0; p < 3; p++ ) {
        	pieces[p] = new Polygon();
        	switch ( p ) {
            case 0:
                g2.setColor( this.redStart );
                g2.setPaint( this.redGradient );
                break;
            case 1:
                g2.setColor( this.greenStart );
                g2.setPaint( this.greenGradient );
                break;
            case 2:
                g2.setColor( this.blueStart );
                g2.setPaint( this.blueGradient );
                break;
        	}
        	
            // With lastWidth 256 over 128 samples w is 2, and lastHeight 100 over maxValue 50
            // gives h 2, so a value of 25 rises 50 pixels to y = 50; each row gets its own w, so
            // rows of differing length still span the width.
            float w = ( float ) this.lastWidth / this.series[p].length;
            float h = ( float ) this.lastHeight / maxValue;
            
            // Anchoring at both bottom corners closes the polygon along the baseline, so fill
            // shades the area under the curve.
            pieces[p].addPoint( 0, this.lastHeight );
            for ( q = 0; q < this.series[p].length; q += 1 ) {
                start = ( int ) ( q * w );
                pixel = ( int ) (this.series[p][q] * h );
                pieces[p].addPoint( start, this.lastHeight - pixel );
            }
            pieces[p].addPoint( this.lastWidth, this.lastHeight );
                
            g2.fill( pieces[p] );
            
            // The outline uses a plain translucent color that replaces the gradient paint, which
            // is why the switch sets the paint again for each channel.
            g2.setStroke(this.outlineStroke);
            g2.setColor( this.outlineColor );
            g2.draw( pieces[p] );
        }
        
        // intersect narrows each Area in place, leaving red as the red-green overlap, green as
        // green-blue and, after the next step, blue as blue-red.
        Area red = new Area( pieces[0] );
        Area green = new Area( pieces[1] );
        Area blue = new Area( pieces[2] );
        
        red.intersect( green );
        green.intersect( blue );
        
        // A fresh Area of the red polygon is needed because red no longer holds the whole red
        // channel.
        Area temp = new Area( pieces[0] );
        blue.intersect( temp );
        
        // Overlaps are filled over the channel areas already painted, so each shows its own color
        // rather than the topmost channel's gradient.
        g2.setPaint( this.purpleGradient );
        g2.fill( red );
    
        g2.setPaint( this.tealGradient );
        g2.fill( green );
        
        g2.setPaint( this.magentaGradient );
        g2.fill( blue );
        
        g2.setStroke(this.outlineStroke);
        g2.setColor( this.outlineColor );
        
        g2.draw( red );
        g2.draw( blue );
        g2.draw( green );
        
        // region where all three channels overlap
        temp = new Area( pieces[1] );
        blue.intersect( temp );
        
        // Grey is filled last so it covers the magenta already painted in the shared region.
        g2.setPaint( this.greyGradient );
        g2.fill( blue );
        
        g2.setStroke(this.outlineStroke);
        g2.setColor( this.outlineColor );
        g2.draw( blue );
        
        return;
    }
}
