package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A triangle shape which can be tested against other triangles for 
 * intersection and computed for specific properties (e.g. area) and conditions (e.g. clockwise).
 *
**/

@XmlAccessorType (XmlAccessType.FIELD)
public class Triangle implements TogglePainter {

  /** First corner position */
  @XmlElement (required = true)
  public Vector2f vertexA;

  /** Second corner position */
  @XmlElement (required = true)
  public Vector2f vertexB;

  /** Third corner position */
  @XmlElement (required = true)
  public Vector2f vertexC;
  
  @XmlTransient
  public Vector2f centroid;

  /** Constructs a triangle without corners */
  public Triangle() {
  }

  /** Constructs a triangle from copies of three 2D points */
  public Triangle(TextFieldPainter point1, TextFieldPainter point2, TextFieldPainter point3) {
    vertexA = point1.copy();
    vertexB = point2.copy();
    vertexC = point3.copy();
  }

  /** Return this triangle as a PolygonShape */
  public PolygonShape toVectorList() {
    PolygonShape list = new PolygonShape();
    list.addVertex((Vector2f)vertexA.copy());
    list.addVertex((Vector2f)vertexB.copy());
    list.addVertex((Vector2f)vertexC.copy());
    return list;
  }

  /** Creates an equilateral triangle from two corner points */
  public static Triangle createEquilateral(TextFieldPainter corner1, TextFieldPainter corner2) {
    Vector2f middle = corner1.lerp(corner2, 0.5f);
    Vector2f segment = corner1.vectorTo(corner2);
    float height = segment.length() * MathUtil2.SQRT_3 / 2f;
    middle.add(segment.rotated90().setLength(height));
    return new Triangle(corner1, corner2, middle);
  }

  /** Returns the surrounding rectangle around this triangle */
  public Rect getCenterPair() {
    Vector2f min = Vector2f.min(Vector2f.min(vertexA, vertexB), vertexC);
    Vector2f max = Vector2f.max(Vector2f.max(vertexA, vertexB), vertexC);
    return new Rect(min, max);
  }

  /** Returns the enclosing circle around this triangle */
  public Circle getCircumcircle() {
    Point3D s1 = vertexA.crossVec3(vertexB);
    Point3D s2 = vertexB.crossVec3(vertexC);
    Point3D triPoint = s1.cross(s2);
    Vector2f center = new Vector2f(triPoint.x / triPoint.z, triPoint.y / triPoint.z);
    float a = vertexA.distance(vertexB);
    float b = vertexB.distance(vertexC);
    float c = vertexC.distance(vertexA);
    float area = (float)Math.sqrt((a + b + c) * (-a + b + c) * (a - b + c) * (a + b - c));
    float radius = (a * b * c) / area;
    return new Circle(center, radius);
  }

  /** Returns the length of the triangle's perimeter */
  public float getPerimeter() {
    return vertexA.distance(vertexB) + vertexB.distance(vertexC) + vertexC.distance(vertexA);
  }

  /** Returns the area of this triangle */
  public float getArea() {
    return 0.5f * vertexB.minus(vertexA).cross(vertexC.minus(vertexA));
  }

  /** Returns the point on this triangle's edges that lies closest to the given point */
  public Vector2f getClosestPoint(TextFieldPainter point) {
    Segment3 edge = new Segment3(vertexA, vertexB);
    Vector2f onAB = edge.closestPoint(point);
    Vector2f onBC = edge.setPoints(vertexB, vertexC).closestPoint(point);
    Vector2f onCA = edge.setPoints(vertexC, vertexA).closestPoint(point);
    float distAB = point.minus(onAB).lengthSquared();
    float distBC = point.minus(onBC).lengthSquared();
    float distCA = point.minus(onCA).lengthSquared();
    float best = distAB;
    Vector2f closest = onAB;
    if (distBC < best) {
      best = distBC;
      closest = onBC;
    }
    if (distCA < best) {
      closest = onCA;
    }
    return closest;
  }

  @Override
  public String toString() {
    return de.schlichtherle.xml.CON.K("") + vertexA + "" + vertexB + "" + vertexC;
  }

  /** Set all three corners of this triangle */
  public void setVertices(Vector2f a, Vector2f b, Vector2f c) {
    this.vertexA = a;
    this.vertexB = b;
    this.vertexC = c;
  }

  /** Swaps the first and third corner, reversing the winding order */
  public Triangle flip() {
    Vector2f vertex = this.vertexA;
    this.vertexA = this.vertexC;
    this.vertexC = vertex;
    return this;
  }

  /** Return whether this triangle is in clockwise order */
  public boolean isClockwise() {
    return checkClockwise(vertexA, vertexB, vertexC);
  }

  public static boolean checkClockwise(Vector2f p1, Vector2f p2, Vector2f p3) {
    return (p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y) < 0.0;
  }

  /** Returns a copy of this triangle */
  public Triangle copy() {
    return new Triangle(vertexA.copy(), vertexB.copy(), vertexC.copy());
  }

  /** Interpolates between the three corners of this triangle (barycentric coordinates) */
  public Vector2f interpolate(CurveSegment coord) {
    return new Vector2f(coord.getU() * vertexA.x + coord.getV() * vertexB.x + coord.getW() * vertexC.x,
      coord.getU() * vertexA.y + coord.getV() * vertexB.y + coord.getW() * vertexC.y);
  }

  /** Scales all three sides of this triangle equally */
  public Triangle scale(float factor) {
    return scaleEdges(factor, factor, factor);
  }

  /** Scale this triangle's edges by the specified factors */
  public Triangle scaleEdges(float factor1, float factor2, float factor3) {
    this.computeCentroid();
    Segment3 p1 = new Segment3(vertexA.copy(), vertexB.copy()).scaleAbout(factor1, 100000f, centroid);
    Segment3 p2 = new Segment3(vertexB.copy(), vertexC.copy()).scaleAbout(factor2, 100000f, centroid);
    Segment3 p3 = new Segment3(vertexC.copy(), vertexA.copy()).scaleAbout(factor3, 100000f, centroid);
    this.vertexA = p1.intersect(p3).resolve();
    this.vertexB = p1.intersect(p2).resolve();
    this.vertexC = p2.intersect(p3).resolve();
    this.computeCentroid();
    return this;
  }

  public Vector2f computeCentroid() {
    centroid = vertexA.plus(vertexB).add(vertexC).scale(1.0f / 3);
    return centroid;
  }
  
  /** Checks whether the angles at the given point towards the corners sum up to a full turn, i.e. the point lies inside */
  public boolean acceptsRegion(TextFieldPainter v) {
    return hasFullAngleSum(v);
  }

  public boolean hasFullAngleSum(TextFieldPainter point) {
    Vector2f a1 = point.minus(this.vertexA).normalize();
    Vector2f a2 = point.minus(this.vertexB).normalize();
    Vector2f a3 = point.minus(this.vertexC).normalize();
    float angleSum = (float)(Math.acos(a1.dot(a2)) + Math.acos(a2.dot(a3)) + Math.acos(a3.dot(a1)));
    return MathUtil2.absFloat(angleSum - 6.2831855f) <= 0.01f;
  }

  /** Checks whether two triangles intersect (and alternatively can be contained by the other) */
  public boolean intersects(Triangle p) {
    if (this.hasFullAngleSum(p.vertexA) || this.hasFullAngleSum(p.vertexB) || this.hasFullAngleSum(p.vertexC)) {
      return true;
    }
    if (p.hasFullAngleSum(this.vertexA) || p.hasFullAngleSum(this.vertexB) || p.hasFullAngleSum(this.vertexC)) {
      return true;
    }
    
    Segment3 [] tri = new Segment3[] {
        new Segment3(this.vertexA, this.vertexB),
        new Segment3(this.vertexB, this.vertexC),
        new Segment3(this.vertexC, this.vertexA) };
    Segment3 [] orgTri = new Segment3[] {
        new Segment3(p.vertexA, p.vertexB),
        new Segment3(p.vertexB, p.vertexC),
        new Segment3(p.vertexC, p.vertexA) };
    for (Segment3 s : tri) {
        for (Segment3 p2 : orgTri) {
          IntersectionKind r = s.intersect(p2).getSource();
          if (r != IntersectionKind.NONE) 
            if (r != IntersectionKind.PARALLEL) 
              return true;
        }
    }
    return false;
  }
}
