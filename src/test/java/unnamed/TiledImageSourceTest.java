package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TiledImageSourceTest {

	@TempDir
	Path dir;

	/** A 3 x 2 grey image, samples 0, 128, 255 / 10, 20, 30. */
	private PgmImageSource image() throws IOException {
		File f = dir.resolve("a.pgm").toFile();
		// Binary PGM: width 3, height 2, maximum 255, then one whitespace byte before the samples.
		byte[] h = "P5 3 2 255 ".getBytes(StandardCharsets.US_ASCII);
		byte[] all = new byte[h.length + 6];
		System.arraycopy(h, 0, all, 0, h.length);
		System.arraycopy(new byte[] { 0, (byte) 128, (byte) 255, 10, 20, 30 }, 0, all, h.length, 6);
		Files.write(f.toPath(), all);
		return new PgmImageSource(new RandomAccessFile(f, "r"));
	}

	@Test
	void placesTheImageOnTheCanvasAndReadsItThroughTheTile() throws IOException {
		// image at (2, 1) on the canvas, one tile from the canvas origin
		TiledImageSource tiles = new TiledImageSource(image(), 2, 1, 0, 0, 0, 0);
		assertEquals(1, tiles.getNumTiles());
		tiles.setTile(0, 0);
		assertEquals(3, tiles.getTileWidth());
		assertEquals(2, tiles.getTileHeight());
		assertEquals(2, tiles.getCompULX(0));
		assertEquals(1, tiles.getCompULY(0));
		// A two-sample region on canvas row 2, from column 2.
		IntComponentData region = new IntComponentData(2, 2, 2, 1);
		// Samples come back shifted by 128: 10 - 128 = -118 and 20 - 128 = -108.
		tiles.getCompData(region, 0);
		// canvas row 2 is image row 1, from its first sample
		assertArrayEquals(new int[] { -118, -108 }, region.getIntData());
		assertEquals(2, region.x);
	}

	@Test
	void cutsTheCanvasIntoTilesFromTheTilingOrigin() throws IOException {
		// image from x = 3 to 6, tiles of 4 x 2 from (0, 0): two columns and one row
		TiledImageSource tiles = new TiledImageSource(image(), 3, 0, 0, 0, 4, 2);
		// The image covers canvas columns 3 to 5; tiles 4 wide from 0 cut it at 4, so two columns.
		assertEquals(2, tiles.getNumTiles());
		tiles.setTile(0, 0);
		// the first tile holds only canvas column 3 of the image
		assertEquals(1, tiles.getTileWidth());
		assertEquals(2, tiles.getTileHeight());
		// a tiling origin far before the image moves up by whole tiles: to 8, the image spans 10 to 13
		TiledImageSource moved = new TiledImageSource(image(), 10, 0, 0, 0, 4, 2);
		// 10 rounded down to a multiple of 4 is 8; tiles 8 to 11 and 12 to 15 cover columns 10 to
		// 12.
		assertEquals(8, moved.getTilePartULX());
		assertEquals(2, moved.getNumTiles());
	}

	@Test
	void rejectsATilingOriginAfterTheImageOrigin() throws IOException {
		PgmImageSource src = image();
		// A tiling origin at x 1 lies after the image origin at x 0; a negative tile width is
		// refused too.
		assertThrows(IllegalArgumentException.class, () -> new TiledImageSource(src, 0, 0, 1, 0, 4, 2));
		assertThrows(IllegalArgumentException.class, () -> new TiledImageSource(src, 0, 0, 0, 0, -1, 2));
	}
}
