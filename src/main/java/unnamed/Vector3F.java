/*
 * Mutable vector of three floats plus two extra public float slots, which the constructor leaves
 * at zero.
 */
package unnamed;

public class Vector3F {
	public float x;
	public float y;
	public float z;
	public float extraA;
	public float extraB;

	public Vector3F(float xx, float yy, float zz) {
		this.x = xx;
		this.y = yy;
		this.z = zz;
	}
}
