package unnamed;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Tile option parser
 */
public class TileOptionParser extends jj2000.j2k.nUl {

	/**
	 * Default value
	 */
	private String defaultValue = "";

	/**
	 * constructor
	 *
	 * @param nc    number of components
	 * @param nt    number of tiles
	 * @param props the specification type
	 */
	public TileOptionParser(int nc, int nt, byte props) {
		super(nc, nt, props);
	}

	/**
	 * constructor
	 *
	 * @param nc     number of components
	 * @param nt     number of tiles
	 * @param props  the specification type
	 * @param param  options
	 * @param defdef the option string to parse
	 */
	public TileOptionParser(int nc,
							int nt,
							byte props,
							J2KImageWriteParamJava param,
							String defdef) {
		// initialize with defaults
		super(nc, nt, props);
		if (defdef == null) {
			K_6(new Integer(defaultValue));
			return;
		}
		// Separate each word
		StringTokenizer st = new StringTokenizer(defdef);
		// Parse each word
		byte specType = 0x00;
		String word;
		char c;
		Integer iobj;
		int i, t2, c2;
		float tval;
		boolean[] tileSpec = null, compSpec = null;
		while (st.hasMoreTokens()) {
			word = st.nextToken().toLowerCase();
			c = word.charAt(0);
			switch (c) {
				case 'c':
					compSpec = K(word, A);
					if (specType == 0x02) {
						specType = 0x03;
					} else { // 0x00 or 0x01
						specType = 0x01;
					}
					break; // do not lose current tile spec
				case 't':
					tileSpec = K(word, I);
					if (specType == 0x01) {
						specType = 0x03;
					} else { // 0x00 or 0x02
						specType = 0x02;
					}
					break; // do not lose current comp spec
				default: { // Number
					try {
						iobj = new Integer(word);
					} catch (NumberFormatException nfe) {
						throw new IllegalArgumentException(
								SequenceExporter.decryptString("") + word);
					}
					tval = iobj.floatValue();
					if (tval <= 0.0f) {
						throw new IllegalArgumentException(
								RangeMessages.decode("") +
										iobj);
					}
					if (specType == 0x00) { // default value
						K_6(iobj);
					} else if (specType == 0x02) { // specific tiles
						for (t2 = tileSpec.length - 1; t2 >= 0; t2--) {
							if (tileSpec[t2]) {
								h(t2, iobj);
							}
						}
					} else if (specType == 0x01) { // specific comps
						for (c2 = compSpec.length - 1; c2 >= 0; c2--) {
							if (compSpec[c2]) {
								K(c2, iobj);
							}
						}
					} else { // general case
						for (t2 = tileSpec.length - 1; t2 >= 0; t2--) {
							for (c2 = compSpec.length - 1; c2 >= 0; c2--) {
								if (tileSpec[t2] && compSpec[c2]) {
									K(t2, c2, iobj);
								}
							}
						}
					}
					specType = 0x00;
					tileSpec = null;
					compSpec = null;
					break;
				}
			}
		}
		// If there is no default value, count the entries that rely on it
		if (K() == null) {
			int cnt = 0;
			t2 = nc - 1;
			c2 = nt - 1;
			for (; t2 >= 0; t2--) {
				for (i = c2; i >= 0; i--) {
					if (F[t2][i] == 0) {
						cnt++;
					}
				}
			}
			if (cnt == 0) { // No entry uses the default value
				// Let take the first specified value as the default value
				K_6(K_4(0, 0));
				switch (F[0][0]) {
					case 1: // Component specification
						t2 = nc - 1;
						for (; t2 >= 0; t2--) {
							if (F[t2][0] == 1) {
								F[t2][0] = 0;
							}
						}
						B[0] = null;
						break;
					case 2: // Tile specification
						i = nt - 1;
						for (; i >= 0; i--) {
							if (F[0][i] == 2) {
								F[0][i] = 0;
							}
						}
						L[0] = null;
						break;
					case 3: // Tile-component specification
						F[0][0] = 0;
						b.put(SequenceExporter.decryptString(""),
								null);
						break;
					default:
						break;
				}
			} else {
				K_6(new Integer(defaultValue));
			}
		}
	}

}
