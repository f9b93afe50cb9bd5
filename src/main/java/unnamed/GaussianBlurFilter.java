/*
 * Blurs an image with a one-dimensional normalized Gaussian kernel, applied twice. Each
 * convolvePass writes its output transposed, so the second pass, with width and height swapped,
 * blurs the other axis and turns the image back upright. setRadius builds the kernel, and filter
 * moves the ARGB pixels through two int arrays in turn.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter
extends ConvolveFilterBase{

	public float radius;
	/**
	 * The kernel is only rebuilt by setRadius. Assigning the public radius field directly leaves
	 * the old kernel in place.
	 */
	public Kernel kernel; 
	public static final long serialVersionUID = 5377089073023183684L;


	public void setRadius(float radius) {
		this.radius = radius;
		kernel = createGaussianKernel(radius);
	}



	/**
	 * Convolves each row of inPixels with the horizontal kernel. Each result goes to outPixels at
	 * x * height + y, which stores the image transposed.
	 */
	public static void convolvePass(Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, int edge) {
		float[] matrix = kernel.getKernelData( null );
		int cols = kernel.getWidth();
		int cols2 = cols/2;

		for( int y = 0; y < height; y++ ) {
			int index = y;
			int ioffset = y*width;
			for( int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				int moffset = cols2;
				for( int col = -cols2; col <= cols2; col++) {
					float f = matrix[moffset+col];

					if (f != 0) {
						int ix = x+col;
						if ( ix < 0 ) {
							// With CLAMP_EDGES, taps beyond the row repeat the first or last
							// pixel.
							if ( edge == CLAMP_EDGES )
								ix = 0;
							else if ( edge == WRAP_EDGES )
								ix = (x+width) % width;
						}
						else if ( ix >= width) {
							if ( edge == CLAMP_EDGES )
								ix = width-1;
							else if ( edge == WRAP_EDGES )
								ix = (x+width) % width;
						}
						int rgb = inPixels[ioffset+ix];
						a += f * ((rgb >> 24) & 0xff);
						r += f * ((rgb >> 16) & 0xff);
						g += f * ((rgb >> 8) & 0xff);
						b += f * (rgb & 0xff);
					}
				}
				// Each channel is rounded by adding 0.5 and clamped. Without alpha, the result is
				// fully opaque (0xff).
				int ia = alpha ? PixelCompositor.clampChannel((int)(a+0.5)) : 0xff;
				int ir = PixelCompositor.clampChannel((int)(r+0.5));
				int ig = PixelCompositor.clampChannel((int)(g+0.5));
				int ib = PixelCompositor.clampChannel((int)(b+0.5));
				outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
				index += height;
			}
		}
	}

	public GaussianBlurFilter() {
		this(2);
	}

	public GaussianBlurFilter(float radius) {
		setRadius( radius );
	}

	public float getRadius() {
		return radius;
	}

	public String toString() {
		return com.drew.lang.Aux.K("");
	}



	/**
	 * The result ends up back in inPixels, because the second pass reads outPixels and writes into
	 * inPixels. A null dst is created compatible with src.
	 */
	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
		int width = src.getWidth();
		int height = src.getHeight();

		if ( dst == null )
			dst = this.createCompatibleDestImage( src, null );

		int[] inPixels = new int[width*height];
		int[] outPixels = new int[width*height];
		src.getRGB( 0, 0, width, height, inPixels, 0, width );
		convolvePass(kernel, inPixels, outPixels, width, height, alpha, CLAMP_EDGES);
		convolvePass(kernel, outPixels, inPixels, height, width, alpha, CLAMP_EDGES);
		dst.setRGB( 0, 0, width, height, inPixels, 0, width );

		return dst;
	}

	/**
	 * Builds 2*ceil(radius)+1 weights with sigma = radius/3, sets taps beyond radius to zero, and
	 * divides by the total so they sum to 1. For example, radius 2 gives 5 taps of about 0.007,
	 * 0.194, 0.598, 0.194, 0.007.
	 */
	public static Kernel createGaussianKernel(float radius) {
		int r = (int)Math.ceil(radius);
		int rows = r*2+1;
		float[] matrix = new float[rows];
		float sigma = radius/3;

		float sigma22 = 2*sigma*sigma;
		float sigmaPi2 = 2*(float)Math.PI*sigma;

		float sqrtSigmaPi2 = (float)Math.sqrt(sigmaPi2);
		float radius2 = radius*radius;
		float total = 0;  

		int index = 0;
		for (int row = -r; row <= r; row++) {
			float distance = row*row;
			if (distance > radius2)
				matrix[index] = 0;
			else
				matrix[index] = (float)Math.exp(-(distance)/sigma22) / sqrtSigmaPi2;
			total += matrix[index];
			index++;
		}


		for (int i = 0; i < rows; i++)
			matrix[i] /= total;

		return new Kernel(rows, 1, matrix);
	}

}
