package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class LabelsTest {

    @Test
    void aQuaternionComesBackFromItsMatrix() {
        // a quarter turn about z: w = z = cos 45 deg; its matrix read back must give the same quaternion, not the conjugate
        Labels q = Labels.fromAxisAngle(new Point3D(0f, 0f, 1f), (float) (Math.PI / 2));
        Labels back = Labels.fromMatrix(q.toNewMatrix());
        float h = (float) Math.sqrt(0.5);
        assertArrayEquals(new float[] {h, 0f, 0f, h}, back.toArray(), 1e-6f);
    }

    @Test
    void slerpTowardsAQuaternionOfTheOtherSignTakesTheShortPath() {
        // -q is the same quarter turn about z; half way from no turn is an eighth turn
        float h = (float) Math.sqrt(0.5);
        Labels mid = new Labels(1f, 0f, 0f, 0f).slerp(new Labels(-h, 0f, 0f, -h), 0.5f);
        assertArrayEquals(new float[] {(float) Math.cos(Math.PI / 8), 0f, 0f, (float) Math.sin(Math.PI / 8)}, mid.toArray(), 1e-6f);
    }
}
