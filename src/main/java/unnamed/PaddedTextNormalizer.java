/*
 * Builds a fixed ten-character key from a string. Null or empty input gives PADDING directly.
 * Other input is lowercased and passed through a long chain of regex replaceAll calls whose
 * patterns and replacements come from nUl.K and StringTable.lookup; the result is then padded with
 * '1' characters and cut to ten.
 */
package unnamed;

import com.drew.metadata.gif.nUl;

import java.util.Locale;

public class PaddedTextNormalizer extends EqualityMatcher
{
	private static final String PADDING = "1111111111";

	/**
	 * Each replaceAll works on the output of the one before, so reordering the calls changes the
	 * keys produced. The first argument is a regex, and $ and \ are special in the replacement.
	 */
	@Override
	public String keyOf(String value)
	{
		String s = value;
		if(s == null || s.length() == 0)
			return PADDING;
		// Locale.ENGLISH keeps lowercasing the same on every default locale; the Turkish dotted
		// and dotless i is the well-known case where it would otherwise differ.
		s = s.toLowerCase(Locale.ENGLISH);

		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));

		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), nUl.K(""));
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");
		s = s.replaceAll(nUl.K(""), StringTable.lookup(""));
		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll(StringTable.lookup(""), "");

		s = s.replaceAll("", "");


		s = s.replaceAll(nUl.K(""), "");
		s = s.replaceAll("", "");

		// Appending ten '1' characters and keeping the first ten always yields length 10. For
		// example, "abc" becomes "abc1111111", a 14-character result keeps only its first ten
		// characters, and a string emptied by the replacements becomes PADDING, the same key as
		// empty input.
		s = s + PADDING;
		return s.substring(0, PADDING.length());
	}
}
