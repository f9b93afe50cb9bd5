/*
 * Holds a rectangle as corners (x1,y1) and (x2,y2), two more corners (x3,y3) and (x4,y4), and a
 * rotation centre. The shorter constructors take the centre as the midpoint and set the other
 * corners to (x2,y1) and (x1,y2). rotate turns all four corners about the stored centre into a new
 * instance. The rotatedFromCorners methods rotate only the first corner about the midpoint and
 * reflect it through the centre. width and height are x2 - x1 and y2 - y1 of the stored corners.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class RotatedRect {
     public double x1 = 0;
     public double x2 = 0;
     public double y1 = 0;
     public double y2 = 0;
     public double centerX = 0;
     public double centerY = 0;
     public double width = 0;
     public double height = 0;

     public double x3 = 0;
     public double y3 = 0;
     public double x4 = 0;
     public double y4 = 0;

     public RotatedRect(double x1, double y1, double x2, double y2) {
       // Example: corners (0,0) and (10,4) give centre (5,2).
       this(x1, y1, x2, y2,
            x1 + ((x2 - x1) / 2), y1 + ((y2 - y1) / 2));
     }

     public RotatedRect(double x1, double y1, double x2, double y2,
                        double centerX, double centerY) {
       // x1 + x2 - x1 reduces to x2 and y1 + y2 - y1 to y2, so the extra corners are (x2,y1) and
       // (x1,y2); for (0,0),(10,4) they are (10,0) and (0,4).
       this(x1, y1, x2, y2, centerX, centerY, x1 + x2 - x1, y1, x1, y1 + y2 - y1);
     }

     public RotatedRect(double x1, double y1, double x2, double y2,
                        double centerX, double centerY, double x3, double y3, double x4, double y4) {
       this.x1 = x1;
       this.x2 = x2;
       this.y1 = y1;
       this.y2 = y2;

       this.centerX = centerX;
       this.centerY = centerY;

       this.x3 = x3;
       this.y3 = y3;
       this.x4 = x4;
       this.y4 = y4;

       this.width = x2 - x1;
       this.height = y2 - y1;
     }

     public static RotatedRect rotate(RotatedRect rect, double degrees) {
       Point2D.Double topLeft = new Point2D.Double(rect.x1, rect.y1);
       Point2D.Double bottomRight = new Point2D.Double(rect.x3, rect.y3);
       Point2D.Double topRight = new Point2D.Double(rect.x4, rect.y4);
       Point2D.Double bottomLeft = new Point2D.Double(rect.x2, rect.y2);

       double rads = Math.toRadians(degrees);
       // Rotation is about the given anchor; in Java2D's y-down space a positive angle turns
       // points from +X toward +Y.
       AffineTransform tx = AffineTransform.getRotateInstance(rads, rect.centerX, rect.centerY);
       Point2D t1 = tx.transform(topLeft, null);
       Point2D t2 = tx.transform(bottomRight, null);
       Point2D t3 = tx.transform(topRight, null);
       Point2D t4 = tx.transform(bottomLeft, null);

       // Each rotated corner returns to its own slot and the centre is kept, so repeated rotations
       // keep the same corner roles.
       return new RotatedRect(t1.getX(), t1.getY(), t4.getX(), t4.getY(),
           rect.centerX, rect.centerY, t2.getX(), t2.getY(), t3.getX(), t3.getY());
     }

     public static RotatedRect rotatedFromCorners(double x, double y, double x2, double y2, double degrees) {
       double centerXD = x + ((x2 - x) / 2);
       double centerYD = y + ((y2 - y) / 2);

       Point2D.Double topLeft = new Point2D.Double(x, y);

       double rads = Math.toRadians(degrees);
       // The angle is negated, so for the same degrees the corner turns the opposite way from
       // rotate.
       AffineTransform tx = AffineTransform.getRotateInstance(-rads, centerXD, centerYD);
       Point2D p = tx.transform(topLeft, null);
       double x3 = p.getX();
       double y3 = p.getY();

       // Reflects the rotated corner through the centre, p + 2(c - p) = 2c - p; for (0,0),(10,4)
       // at 0 degrees, p = (0,0) and the result is (10,4).
       topLeft = new Point2D.Double(x3 + (centerXD - x3) * 2, y3 + ((centerYD - y3) * 2));

       // The remaining two corners then come from the shorter constructor as (x2,y1) and (x1,y2)
       // of this rotated diagonal.
       return new RotatedRect(x3, y3, topLeft.getX(), topLeft.getY(), centerXD, centerYD);
     }

	/**
	 * Performs the same computation as rotatedFromCorners.
	 */
	public static RotatedRect rotatedFromCornersDeg(double x, double y, double x2, double y2, double degrees) {

	       double centerXD = x + ((x2 - x) / 2);
	       double centerYD = y + ((y2 - y) / 2);

	       Point2D.Double topLeft = new Point2D.Double(x, y);

	       double rads = Math.toRadians(degrees);
	       AffineTransform tx = AffineTransform.getRotateInstance(-rads, centerXD, centerYD);
	       Point2D p = tx.transform(topLeft, null);
	       double x3 = p.getX();
	       double y3 = p.getY();

	       topLeft = new Point2D.Double(x3 + (centerXD - x3) * 2, y3 + ((centerYD - y3) * 2));

	       return new RotatedRect(x3, y3, topLeft.getX(), topLeft.getY(), centerXD, centerYD);
	}
     /**
      * Uses the same alternating, backward XOR rebuild as HistogramMatcher.unscramble, but with
      * its own pair of masks.
      */
     public static String unscramble(Object c) {
		int seed = (3 ^ 5) << 3 ^ (2 ^ 5);
		String text = (String) c;
		int len = text.length();
		char chars[] = new char[len];
		for (int i = len - 1, xor = (3 ^ 5) << 4 ^ 3 << 1, xor2 = (3 ^ 5) << 4 ^ 5; i >= 0;) {
			chars[i] = (char) (text.charAt(i--) ^ xor2);
			if (i >= 0) {
				chars[i] = (char) (text.charAt(i--) ^ xor);
			}
		}
		return new String(chars);
	}
}
