/*
 * Checks how a sheet name is written in front of a cell reference, and when that name has to be
 * quoted.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ReferenceFormatterTest {

	/**
	 * Index 0 is an entry for an external book; 1 and 2 are plain labels; any other index gives a
	 * label made only of digits.
	 */
	static final Table NAMES = new Table() {
		public KeyValuePair getEntry(int index) {
			return index == 0 ? new KeyValuePair("Book 1.xls", "Data") : null;
		}

		public String getLabel(int index) {
			return index == 1 ? "Frames" : index == 2 ? "Tom's list" : "2024";
		}
	};

	@Test
	void writesTheSheetOfAReferenceQuotedWhereItsNameNeedsIt() {
		assertEquals("Frames!A1", ReferenceFormatter.formatReference(NAMES, 1, "A1"));
		// The apostrophe in the name is doubled, and the whole name is quoted.
		assertEquals("'Tom''s list'!B2", ReferenceFormatter.formatReference(NAMES, 2, "B2"));
		// A name made only of digits is quoted.
		assertEquals("'2024'!C3", ReferenceFormatter.formatReference(NAMES, 3, "C3"));
		// The book name, which has a space, goes in brackets, and the whole is quoted.
		assertEquals("'[Book 1.xls]Data'!D4", ReferenceFormatter.formatReference(NAMES, 0, "D4"));
	}
}
