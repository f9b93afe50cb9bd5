/*
 * Tests the value reader in each of its modes: numbers read line by line from a URL, wrapping back
 * to the first line at the end; a fixed current value returned as set; values drawn from a seeded
 * random source around the current value; and a missing series, an empty file or an unknown mode
 * refused on read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SourceReaderTest {

    @Test
    void readsTheLinesOfTheUrlAndStartsAgainAtTheEnd(@TempDir File dir) throws Exception {
        File f = new File(dir, "values.txt");
        Files.writeString(f.toPath(), "1.5\n-2\n4\n");
        SourceReader reader = new SourceReader();
        reader.setUrl(f.toURI().toURL());
        reader.setMode(SourceReader.LINE);
        // Three lines are read five times: after 4 the reader starts over at 1.5, so the fourth
        // and fifth values repeat the first two.
        assertArrayEquals(new double[] {1.5, -2, 4, 1.5, -2}, reader.readArray(5), 0.0);
        reader.closeReader();

        // Current-value mode needs no open URL, so it still works after closeReader; the value set
        // with setCurrent comes back as is.
        reader.setMode(SourceReader.CURRENT);
        reader.setCurrent(7.25);
        assertEquals(7.25, reader.nextValue(), 0.0);
    }

    @Test
    void drawsFromTheRandomSourceAroundTheCurrentValue() throws Exception {
        // The fixed seed 42 makes every drawn value the same from run to run.
        SourceReader reader = new SourceReader(new DefaultRandomSource(new Random(42)));
        reader.setCurrent(3.0);
        reader.setMode(SourceReader.SOURCE);
        // All 20000 draws must be non-negative and average within 0.1 of the current value 3.0, so
        // the current value acts as their mean.
        double[] exp = reader.readArray(20000);
        double sum = 0;
        for (double v : exp) {
            assertTrue(v >= 0);
            sum += v;
        }
        assertEquals(3.0, sum / exp.length, 0.1);

        // Squared mode keeps each value strictly between 0 and twice the current value.
        reader.setMode(SourceReader.SQUARED);
        for (double v : reader.readArray(2000)) {
            assertTrue(v > 0 && v < 6.0);
        }

        reader.setMode(SourceReader.DERIVATIVE);
        // With the last value set to 0.5, derivative mode still averages within 0.05 of the
        // current value 3.0 over 20000 draws.
        reader.setLast(0.5);
        double[] g = reader.readArray(20000);
        double mean = 0;
        for (double v : g) {
            mean += v / g.length;
        }
        assertEquals(3.0, mean, 0.05);
    }

    @Test
    void refusesAMissingSeriesAnEmptyUrlAndAnUnknownMode(@TempDir File dir) throws Exception {
        SourceReader reader = new SourceReader();
        // Series mode with no series set fails at the first read instead of returning a value.
        reader.setMode(SourceReader.SERIES);
        assertThrows(IllegalStateException.class, reader::nextValue);

        File empty = new File(dir, "empty.txt");
        Files.writeString(empty.toPath(), "");
        reader.setUrl(empty.toURI().toURL());
        reader.setMode(SourceReader.LINE);
        // An empty file has no first line to wrap back to, so the read ends with EOFException.
        assertThrows(EOFException.class, reader::nextValue);

        // 99 is refused at read time, not when it is set.
        reader.setMode(99);
        assertThrows(IllegalStateException.class, reader::nextValue);
    }
}
