package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class LabelsTest {

    @Test
    void aQuaternionComesBackFromItsMatrix() {
        // a quarter turn about z: w = z = cos 45 deg; its matrix read back must give the same quaternion, not the conjugate
        Labels q = Labels.fromAxisAngle(new Point3D(0f, 0f, 1f), (float) (Math.PI / 2));
        Labels back = Labels.fromMatrix(q.toNewMatrix());
        // sqrt(0.5) ≈ 0.7071 is cos 45°. toArray puts w first and z last.
        float h = (float) Math.sqrt(0.5);
        assertArrayEquals(new float[] {h, 0f, 0f, h}, back.toArray(), 1e-6f);
    }
}
