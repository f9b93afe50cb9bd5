/*
 * Plane stored as a point, the Point3D this class extends, plus a normal vector. JAXB field access
 * marshals the normal as a required element. The class classifies points by the sign of a dot
 * product with the normal, intersects rays, measures and steps point distances, and builds a
 * two-triangle quad for display. Three static planes pass through the origin with the unit axes as
 * normals.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Plane extends Point3D implements ButtonBackgroundPainter {

	public static final Plane PLANE_X = new Plane(new Point3D(), Point3D.UNIT_X);
	public static final Plane PLANE_Y = new Plane(new Point3D(), Point3D.UNIT_Y);
	public static final Plane PLANE_Z = new Plane(new Point3D(), Point3D.UNIT_Z);

	@XmlElement(required = true)
	public Point3D normal;

	public boolean accepts(CurveSegment p) {
		// The tolerance is the float machine epsilon, 2^-23.
		return this.classify(p, 1.1920929e-07F) == PlaneSide.ON;
	}

	public PlaneSide classify(CurveSegment p, float distance) {
		// The offset is the plane point minus p and is normalized, so the threshold compares a
		// cosine, not a distance. A point lying in the normal's direction gives a negative value
		// and is classified NEGATIVE.
		float d = this.minus(p).normalize().dot(this.normal);
		if (d < -distance) {
			return PlaneSide.NEGATIVE;
		} else {
			return d > distance ? PlaneSide.POSITIVE : PlaneSide.ON;
		}
	}

	public CurveSegment intersect(Ray r) {
		float dot = this.normal.dot(r.getDirection());
		// Only rays whose direction has a positive dot product with the normal are intersected;
		// parallel rays and rays facing against the normal give null.
		if (dot > 1.1920929e-07F) {
			CurveSegment mirrored = this.minus(r);
			float d = this.normal.dot(mirrored);
			// u = n·(plane point - origin) / n·dir is the ray parameter of the hit.
			float u = d / dot;
			return r.pointAt(u);
		} else {
			return null;
		}
	}

	public Plane(Point3D position, CurveSegment normal) {
		super(position);
		this.normal = normal.getPoint();
	}

	public Plane() {
		this.normal = Point3D.UNIT_Y.copy();
	}

	public TabPainterA tessellate(float scale) {
		return this.tessellateInto((TabPainterA) null, scale);
	}

	public TabPainterA tessellateInto(TabPainterA taskStatus, float scale) {
		if (taskStatus == null) {
			// A default model is created when no target is passed, which is the path tessellate
			// always takes.
			taskStatus = new DefaultModel(
					ImplSuffixes.decrypt(""),
					4,
					2);
		}

		CurveSegment p = this;
		// Near the origin the cross product with the position would vanish, so the position is
		// shifted by 0.01 on each axis before the in-plane axes are built.
		boolean normalize = this.isNear(Point3D.ORIGIN, 0.01F);
		if (normalize) {
			p = this.translate(0.01F, 0.01F, 0.01F);
		}

		scale *= 0.5F;
		// s is a unit in-plane direction scaled by half the scale, and u is perpendicular to both
		// s and the normal.
		Point3D s = p.getPoint().cross(this.normal).normalize().scale(scale);
		Point3D u = s.cross(this.normal).scale(scale);
		Point3D v1 = this.plus(s).add(u);
		Point3D v2 = this.plus(s).subtract(u);
		Point3D v3 = this.minus(s).subtract(u);
		Point3D v4 = this.minus(s).add(u);
		// The four corners are emitted as two triangles sharing the v2–v4 diagonal.
		taskStatus.addTriangle(v1, v4, v2);
		taskStatus.addTriangle(v2, v4, v3);
		return taskStatus;
	}

	public float distanceTo(Point3D p) {
		// The signed offset along the normal, divided by the normal's squared length, gives the
		// step to the foot point, so the normal need not be unit length. E.g. normal (0,2,0)
		// through the origin and p = (1,3,0): d = -6/4 = -1.5, foot (1,0,0), result 3.
		float d = -this.normal.dot(p.minus(this));
		float length = this.normal.lengthSquared();
		d /= length;
		Point3D s = p.plus(this.normal.scale(d));
		float result = s.distance(p);
		return result;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append(RandomPicker2.decrypt(""))
				.append(super.toString()).append(ImplSuffixes.decrypt("")).append(this.normal.toString());
		return result.toString();
	}

	public float intersectionParameter(Ray ray) {
		float d = -this.normal.dot(this);
		float f3 = this.normal.dot(ray) + d;
		float f4 = this.normal.dot(ray.direction);
		// Returns -1 when the ray is within float epsilon of parallel; otherwise t = -(n·o +
		// d)/(n·dir).
		return MathUtil2.absFloat(f4) < 1.1920929e-07F ? -1.0F : -(f3 / f4);
	}

	public Plane(Triangle2 triangle) {
		this(triangle.computeCentroid(), triangle.computeCircumcenter());
	}

	public Point3D reflect(Point3D p) {
		float dot = this.normal.dot(this.minus(p));
		// The normal is flipped to point from p toward the plane, and the result is the point one
		// plane-distance from p along that direction.
		Point3D vector = dot < 0.0F ? this.normal.copy().negate() : this.normal;
		float d = this.distanceTo(p);
		Ray ray = new Ray(p, vector);
		return ray.pointAt(d);
	}
}
