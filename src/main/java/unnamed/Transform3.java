/*
 * Represents a base point, inherited from Vector2f, together with a direction vector that JAXB
 * serializes as a required element. It computes points along that direction, segments starting at
 * the base point, and distances to the line.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Transform3 extends Vector2f {
	
	@XmlElement(required = true)
	public Vector2f transform;
	
	public Transform3() {
		
		transform = Vector2f.UNIT_Y.copy();
		
	}
	
	public Transform3(Position position0, Position position1) {
		
		this(position0.getX(), position0.getY(), position1);
		
	}
	
	public Transform3(float x, float y, Position position) {
		
		super(x, y);
		// The direction is stored as given and is not normalized, unlike in appendTo, so
		// applyScale steps in multiples of its length.
		transform = position.toVector();
		
	}
	
	public Vector2f applyScale(float length) {
		
		return plus(transform.scaled(length));
		
	}
	
	public Transform3 appendTo(Position position) {
		
		transform.set(position).normalize();
		return this;
		
	}
	
	public float measureAgainst(Vector2f vector) {
		
		final Vector2f difference = vector.minus(this);
		// Subtracts from difference its projection onto the direction, leaving the perpendicular
		// part; this is the true distance to the line only while the direction has unit length.
		return difference.distance((Position) transform.scaled(difference.dot(transform)));
		
	}
	
	public Vector2f invert2() {
		
		return transform.copy();
		
	}
	
	@Override
	public String toString() {
		
		return Labels.xorString("") + super.toString() + NameStrings.xorDecode("") + transform;
		
	}
	
	public Segment3 createShape(float scale) {
		
		return new Segment3(this, applyScale(scale));
		
	}
	
}
