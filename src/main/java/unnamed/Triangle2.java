/*
 * Triangle of three Point3D vertices bound to XML field by field, with circumcenter stored and
 * centroid excluded. Static orientation tests compare a 2D cross product in one coordinate plane
 * with zero, and instance methods place points against the triangle: containment by angle sum,
 * barycentric weights and back, the closest point on the triangle and on its edges.
 * computeCircumcenter and computeCentroid cache their results in the matching fields.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class Triangle2 implements ButtonBackgroundPainter {
   @XmlElement(
      required = true
   )
   public Point3D vertexA;
   @XmlElement(
      required = true
   )
   public Point3D vertexC;
   @XmlElement(
      required = true
   )
   public Point3D circumcenter;
   @XmlElement(
      required = true
   )
   public Point3D vertexB;
   @XmlTransient
   public Point3D centroid;

   public Triangle2() {
   }

   public Triangle2(Point3D a, Point3D b, Point3D c) {
      this.vertexA = a;
      this.vertexB = b;
      this.vertexC = c;
   }

   public static Triangle2 fromEdge(Point3D v0, Point3D v1) {
      // The apex sits off the edge midpoint by edge length × SQRT_3 / 2, the height of an
      // equilateral triangle on that edge, along a direction perpendicular to the edge.
      Point3D mid = v0.lerp(v1, 0.5F);
      Point3D diff = v1.minus(v0);
      Point3D perp = v0.cross(diff.normalize()).scaleTo(diff.length() * MathUtil2.SQRT_3 / 2.0F);
      // The result of add is discarded, so the apex relies on add changing mid in place.
      mid.add(perp);
      return new Triangle2(v0, v1, mid);
   }

   public void set(Point3D v0, Point3D v1, Point3D v2) {
      this.vertexA = v0;
      this.vertexB = v1;
      this.vertexC = v2;
   }

   public Point3D computeCircumcenter() {
      // Stores the unit vector along (A − C) × (A − B), which is perpendicular to the triangle's
      // plane; collinear vertices make that cross product zero.
      Point3D planeDir = this.vertexA.minus(this.vertexC).crossWith(this.vertexA.minus(this.vertexB));
      this.circumcenter = planeDir.normalize();
      return this.circumcenter;
   }

   public Triangle2 flip() {
      // Swapping A and C reverses the winding order while B stays put.
      Point3D first = this.vertexA;
      this.vertexA = this.vertexC;
      this.vertexC = first;
      return this;
   }

   public static boolean isLeft(Point3D p0, Point3D p1, Point3D p2) {
      // Sign of the 2D cross product in the y-z plane; collinear points give zero and return
      // false.
      return (p1.y - p0.y) * (p2.z - p0.z) - (p2.y - p0.y) * (p1.z - p0.z) < 0.0;
   }

   public static boolean isClockwiseOf(Point3D v0, Point3D v1, Point3D v2) {
      // Same test in the x-y plane: A = (0,0), B = (1,0), C = (0,1) gives 1·1 − 0·0 = 1, so false.
      return (v1.x - v0.x) * (v2.y - v0.y) - (v2.x - v0.x) * (v1.y - v0.y) < 0.0;
   }

   public static boolean isLeftTurn(Point3D a, Point3D b, Point3D c) {
      // Same test in the x-z plane.
      return (b.x - a.x) * (c.z - a.z) - (c.x - a.x) * (b.z - a.z) < 0.0;
   }

   public String toString() {
      return Base64Codec.decode("") + this.vertexA + "" + this.vertexB + "" + this.vertexC;
   }

   public Predicate toBoundingSphere() {
      // Passes the results of Point3D.min and Point3D.max folded over all three vertices.
      return Predicate.ofCenterAndRadius(
         Point3D.min((CurveSegment) Point3D.min((CurveSegment) this.vertexA, (CurveSegment) this.vertexB), (CurveSegment) this.vertexC),
         Point3D.max(Point3D.max(this.vertexA, this.vertexB), this.vertexC)
      );
   }

   public boolean accepts(CurveSegment pt) {
      if (!pt.equals(this.vertexA) && !pt.equals(this.vertexB) && !pt.equals(this.vertexC)) {
         // From a point inside, the angles to each pair of vertices sum to 2π; off the triangle or
         // its plane the sum is smaller, and 0.005 radians of slack absorbs float error. Vertices
         // are accepted up front because their direction vector to themselves would be zero.
         Point3D da = pt.minus(this.vertexA).normalize();
         Point3D db = pt.minus(this.vertexB).normalize();
         Point3D dc = pt.minus(this.vertexC).normalize();
         float angle = (float)(Math.acos(da.dot(db)) + Math.acos(db.dot(dc)) + Math.acos(dc.dot(da)));
         return MathUtil2.absFloat(angle - 6.2831855F) <= 0.005F;
      } else {
         return true;
      }
   }

   public Point3D barycentric(CurveSegment point) {
      Point3D e01 = this.vertexB.minus(this.vertexA);
      Point3D e02 = this.vertexC.minus(this.vertexA);
      Point3D normal = e01.cross(e02);
      Point3D normalSquared = normal.perpendicular();
      float normalSqrLength = normalSquared.dot(normal);
      // Weights for A and B come from cross products of the point's offsets to the other two
      // vertices, projected on normalSquared and divided by normalSqrLength; C's weight is what
      // remains of one.
      float weightA = normalSquared.dot(this.vertexB.minus(point).cross(this.vertexC.minus(point))) / normalSqrLength;
      float weightB = normalSquared.dot(this.vertexC.minus(point).cross(this.vertexA.minus(point))) / normalSqrLength;
      float weightC = 1.0F - weightA - weightB;
      return new Point3D(weightA, weightB, weightC);
   }

   public Point3D closestPoint(Point3D point) {
      Point3D ab = this.vertexB.minus(this.vertexA);
      Point3D ac = this.vertexC.minus(this.vertexA);
      Point3D bc = this.vertexC.minus(this.vertexB);
      CurveSegment pa = point.minus(this.vertexA);
      CurveSegment pb = point.minus(this.vertexB);
      CurveSegment pc = point.minus(this.vertexC);
      Point3D ap = this.vertexA.minus(point);
      Point3D bp = this.vertexB.minus(point);
      Point3D cp = this.vertexC.minus(point);
      float paDotAb = pa.dot(ab);
      float paDotAc = pa.dot(ac);
      float bpDotBa = pb.dot(this.vertexA.minus(this.vertexB));
      float cpDotCa = pc.dot(this.vertexA.minus(this.vertexC));
      float bpDotBc = pb.dot(bc);
      float cpDotCb = pc.dot(this.vertexB.minus(this.vertexC));
      // Vertex regions first: the point lies beyond A when it projects behind A on both edges AB
      // and AC, and likewise for B and C.
      if (paDotAb <= 0.0F && paDotAc <= 0.0F) {
         return this.vertexA;
      } else if (bpDotBa <= 0.0F && bpDotBc <= 0.0F) {
         return this.vertexB;
      } else if (cpDotCa <= 0.0F && cpDotCb <= 0.0F) {
         return this.vertexC;
      } else {
         CurveSegment normal = ab.cross(ac);
         float crossAb = normal.dot(ap.crossWith(bp));
         // factorAb is the point's projection fraction along AB: A = (0,0,0), B = (2,0,0), C =
         // (0,2,0), P = (0.5,−1,0) give 1 / (1 + 3) = 0.25 and the result (0.5,0,0).
         float factorAb = paDotAb / (paDotAb + bpDotBa);
         // The edge region needs the point outside AB, seen as a non-positive signed area against
         // the normal, and projecting between A and B.
         if (crossAb <= 0.0F && paDotAb >= 0.0F && bpDotBa >= 0.0F) {
            return this.vertexA.plus(ab.scaleBy(factorAb));
         } else {
            float crossBc = normal.dot(bp.crossWith(cp));
            float factorBc = bpDotBc / (bpDotBc + cpDotCb);
            if (crossBc <= 0.0F && bpDotBc >= 0.0F && cpDotCb >= 0.0F) {
               return this.vertexB.plus(bc.scaleBy(factorBc));
            } else {
               float crossCa = normal.dot(cp.crossWith(ap));
               float factorAc = paDotAc / (paDotAc + cpDotCa);
               if (crossCa <= 0.0F && paDotAc >= 0.0F && cpDotCa >= 0.0F) {
                  return this.vertexA.plus(ac.scaleBy(factorAc));
               } else {
                  // Inside the triangle the three signed areas become barycentric weights for A, B
                  // and C.
                  float denom = crossBc + crossCa + crossAb;
                  float u = crossBc / denom;
                  float v = crossCa / denom;
                  float w = 1.0F - u - v;
                  return this.vertexA.scale(u).add(this.vertexB.scale(v)).add(this.vertexC.scale(w));
               }
            }
         }
      }
   }

   public Point3D pointAt(CurveSegment coord) {
      // Inverse of barycentric: the weights from coord scale each vertex coordinate and are
      // summed.
      float x = this.vertexA.x * coord.weightA() + this.vertexB.x * coord.weightB() + this.vertexC.x * coord.weightC();
      float y = this.vertexA.y * coord.weightA() + this.vertexB.y * coord.weightB() + this.vertexC.y * coord.weightC();
      float z = this.vertexA.z * coord.weightA() + this.vertexB.z * coord.weightB() + this.vertexC.z * coord.weightC();
      return new Point3D(x, y, z);
   }

   public Point3D nearestEdgePoint(CurveSegment target) {
      Segment edge = new Segment(this.vertexA, this.vertexB);
      Point3D p0 = edge.closestPointTo(target);
      Point3D p1 = edge.set(this.vertexB, this.vertexC).closestPointTo(target);
      Point3D p2 = edge.set(this.vertexC, this.vertexA).closestPointTo(target);
      // Squared distances suffice for comparing; strict < keeps the earlier edge on ties, in the
      // order AB, BC, CA.
      float d0 = target.minus(p0).lengthSquared();
      float d1 = target.minus(p1).lengthSquared();
      float d2 = target.minus(p2).lengthSquared();
      Point3D best = p0;
      if (d1 < d0) {
         d0 = d1;
         best = p1;
      }

      if (d2 < d0) {
         best = p2;
      }

      return best;
   }

   public boolean isClockwiseCheck() {
      // Same test as isClockwise and checkOrientation.
      return isClockwiseOf(this.vertexA, this.vertexB, this.vertexC);
   }

   public boolean isClockwise() {
      return isClockwiseOf(this.vertexA, this.vertexB, this.vertexC);
   }

   public boolean checkOrientation() {
      return isClockwiseOf(this.vertexA, this.vertexB, this.vertexC);
   }

   public Point3D computeCentroid() {
      // 0.33333334F is the float nearest one third; the result is cached in the transient centroid
      // field.
      this.centroid = this.vertexA.plus(this.vertexB).add(this.vertexC).scaleBy(0.33333334F);
      return this.centroid;
   }
}
