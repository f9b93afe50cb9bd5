/*
 * Scores how close an image's cumulative grey-level histogram is to a straight line.
 * matchHistogram resets the fields, builds a LevelMap of the image and fills the 256-bin
 * normalised cumulative histogram. It then fits intercept and slope by least squares through the
 * normal equations and returns 1 minus the root mean square residual. The public fields hold the
 * last call's state and are overwritten by each call, so one instance cannot score two images at
 * once.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * Fits the linear model
 * 		y(x) = b0 + b1 x
 * to the cumulative histogram of an image, where y(x) is the
 * cumulative frequency of pixels with level <= x
 */
public class HistogramMatcher {
	
	public double slope;
	public double intercept;
	public LevelMap image;
	public double[] histogram;

// utilities
//////////////////////////////////////////////////////////////
	
	private double[][] transpose(double[][] M) {
		// Fixed at 2x256, which matches only the design matrix shape.
		double [][] t = new double[2][256] ;
		for (int i=0; i<2; i++)
			for (int j=0;j < 256; j++)
				t[i][j] = M[j][i];
		return t;
	}
	
	private double[][] buildDesignMatrix() {
		double [][] M = new double[256][2];
		for (int i=0; i<256; i++) {
			// Column 0 is the constant term and column 1 is the grey level, 0..255.
			M[i][0] = 1;
			M[i][1] = i;
		}	
		return M;
	}
	
	private double rowDot(double[][] M, double[] v, int i) {
		double sum=0;
		for (int j=0; j<256; j++)
			sum += M[i][j] * v[j];
		return sum;
	}

	public static String unscramble(Object c) {
		// Rebuilds a string by XOR-ing its characters with two fixed masks in alternation, working
		// backward from the last character; a non-String argument fails the cast.
		int _2=4<<4^(3^5)<<1;
		String text = (String) c;
		int len=text.length();
		char dest[] = new char[len];
		for (int caLength = 3<<3^4, ix=len-1, mask=(2^5)<<4; ix>=0; ) {
			dest[ix] = (char) (text.charAt(ix--) ^ mask);
			if (ix>=0) {
				dest[ix] = (char) (text.charAt(ix--) ^ caLength);
			}
		}
		return new String(dest);
	}

	private double predict(double x) {
		return intercept + slope * x;
	}

	private double rootMeanSquareError() {
		double sum=0;
		for (int i=0; i<256; i++)
			sum += Math.pow(histogram[i] - predict(i), 2);
		sum /= 256;
		return Math.sqrt(sum);
	}
	
	private double cellDot(double[][] A, double[][] B, int i, int j) {
		double x = 0;
		for (int k=0; k<256; k++) {
			x += A[i][k]*B[k][j];
		}
		return x;
	}

	// implementation
	//////////////////////////////////////////////////////////////

	private double[] cumulativeHistogram(BufferedImage image) {
		// Each pixel adds 1/(width*height), so the last cumulative bin ends near 1; for example, a
		// 10x10 image adds 0.01 per pixel.
		double dx =1 / ((double) image.getWidth() * image.getHeight());
		for (int i=0; i<256; i++)
			histogram[i] = 0;
		for (int w=0; w<image.getWidth(); w++)
			for (int h=0; h<image.getHeight(); h++)
				histogram[ this.image.levelAt(w, h) ] += dx;
		// In-place prefix sum: bin i+1 becomes the share of pixels with level <= i+1.
		for (int i=0; i<255; i++)
			histogram[i+1] += histogram[i];
		return histogram;
	}

	/**
	 * Computes b0 (intercept) and b1 (slope) of the approximating line
	 * 		y(x) = b0  + b1 x
	 */
	private void fitLine() {
		double[][] x = new double[256][2];
		double[][] xTrans = new double[2][256];
		
		x = buildDesignMatrix();
		xTrans = transpose(x);
		
		double xTx00 = cellDot(xTrans, x, 0, 0);
		double xTx01 = cellDot(xTrans, x, 0, 1);
		double xTx10 = cellDot(xTrans, x, 1, 0);
		double xTx11 = cellDot(xTrans, x, 1, 1);
		
		double xTy0 = rowDot(xTrans, histogram, 0);
		double xTy1 = rowDot(xTrans, histogram, 1);
		
		// Cramer's rule for the 2x2 system (X^T X) b = X^T y. With x = 0..255, xTx00 is 256 and
		// xTx01 equals xTx10.
		slope = ((xTx00 * xTy1) - (xTx10 * xTy0)) / ((xTx00 * xTx11) - (xTx01 * xTx10));
		intercept = (xTy0 - (xTx01 * slope)) / xTx00;
	}
	
	/**
	 * Returns 1 minus the root mean square error of the fitted line.
	 */
	public double matchHistogram(BufferedImage markBuffer) {
		histogram = new double[256];
		intercept = 0;
		slope = 0;
		
		image = new LevelMap(markBuffer);	
		cumulativeHistogram(markBuffer);
		fitLine();
		
		double rmse = rootMeanSquareError();
		
		// A perfectly linear cumulative histogram gives rmse 0 and a score of 1; larger deviations
		// lower the score.
		return 1 - (rmse);
	}

}
