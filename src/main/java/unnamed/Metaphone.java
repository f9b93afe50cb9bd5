package unnamed;

import java.util.Locale;

/**
 * <p>Encodes a string into a metaphone value.</p>
 *
 * <p>A metaphone is a phonetic code for indexing
 * words by their English pronunciation, so that words
 * which are pronounced similarly get the same encoding.</p>
 */
public class Metaphone implements StringEncoder
{
	/**
	 * Letter set checked by isInLetterSet
	 */
	private static final String          LETTER_SET               = "";

	/**
	 * Letter set checked for the letter after C, D and G
	 */
	private static final String          FOLLOWING_LETTER_SET         = "";

	/**
	 * Letter set checked for a letter before H
	 */
	private static final String          SPARE_LETTER_SET     =
		"";

	/**
	 * Maximum length of an encoding, default
	 * is 4
	 */
	private              int             maxLength            = 4;



	/**
	 * <p>Creates an instance of the Metaphone encoder</p>
	 */
	public Metaphone()
	{
		super();
	}

	/**
	 * <p>Find the metaphone value of a String.
	 * All input is converted to upper case.</p>
	 *
	 * @param pString  String to find the metaphone code for
	 * @return A metaphone code corresponding to the String supplied
	 */
	public String metaphone(String pString)
	{
		boolean lv_hard = false;
		if (pString == null || pString.length() == 0)
		{
			return "";
		}
		if (pString.length() == 1)
		{
			return pString.toUpperCase( Locale.ENGLISH);
		}

		char[] lv_inwd = pString.toUpperCase( Locale.ENGLISH).toCharArray();

		StringBuffer lv_local = new StringBuffer(40); // manipulate
		StringBuffer lv_code = new StringBuffer(10); // output

		// handle initial 2 characters exceptions
		switch (lv_inwd[0])
		{
			case 'K':
			case 'G':
			case 'P': /* looking for KN, etc */
				if (lv_inwd[1] == 'N')
				{
					lv_local.append(lv_inwd, 1, lv_inwd.length - 1);
				}
				else
				{
					lv_local.append(lv_inwd);
				}
				break;

			case 'A': /* looking for AE */
				if (lv_inwd[1] == 'E')
				{
					lv_local.append(lv_inwd, 1, lv_inwd.length - 1);
				}
				else
				{
					lv_local.append(lv_inwd);
				}
				break;

			case 'W': /* looking for WR or WH */
				if (lv_inwd[1] == 'R')
				{ // WR -> R
					lv_local.append(lv_inwd, 1, lv_inwd.length - 1);
					break;
				}
				if (lv_inwd[1] == 'H')
				{
					lv_local.append(lv_inwd, 1, lv_inwd.length - 1);
					lv_local.setCharAt(0, 'W'); // WH -> W
				}
				else
				{
					lv_local.append(lv_inwd);
				}
				break;

			case 'X': /* initial X becomes S */
				lv_inwd[0] = 'S';
				lv_local.append(lv_inwd);
				break;

			default :
				lv_local.append(lv_inwd);
				break;
		} // now local has working string with initials fixed

		int lv_wdsz = lv_local.length();
		int lv_n = 0;

		while (lv_code.length() < this.getMaxLength() && lv_n < lv_wdsz)
		{
			char symb = lv_local.charAt(lv_n);
			// remove duplicate letters except C
			if (symb != 'C' && isPrecededBy(lv_local, lv_n, symb))
			{
				lv_n++;
			}
			else
			{ // not dup
				switch (symb)
				{
					case 'A' :
					case 'E' :
					case 'I' :
					case 'O' :
					case 'U' :
						if (lv_n == 0)
						{
							lv_code.append(symb);
						} // only use vowel if leading char
						break;

					case 'B' :
						if (isPrecededBy(lv_local, lv_n, 'M') && isLastIndex(lv_wdsz, lv_n))
						{ // B is silent if word ends in MB
							break;
						}
						lv_code.append(symb);
						break;

					case 'C' : // lots of C special cases
						if (isPrecededBy(lv_local, lv_n, 'S') &&
								!isLastIndex(lv_wdsz, lv_n) && FOLLOWING_LETTER_SET.indexOf(lv_local.charAt(lv_n + 1)) >= 0)
						{
							break;
						}
						if (startsWithAt(lv_local, lv_n, CharCodec.xorChars("")))
						{
							lv_code.append('X');
						}
						else if (!isLastIndex(lv_wdsz, lv_n) &&
								FOLLOWING_LETTER_SET.indexOf(lv_local.charAt(lv_n + 1)) >= 0)
						{
							lv_code.append('S');
						}
						else if (isPrecededBy(lv_local, lv_n, 'S') &&
								isFollowedBy(lv_local, lv_n, 'H'))
						{ // SCH->sk
							lv_code.append('K');
						}
						else if (isFollowedBy(lv_local, lv_n, 'H'))
						{ // detect CH
							if (lv_n == 0 && lv_wdsz >= 3 && isInLetterSet(lv_local, 2))
							{
								lv_code.append('K');
							}
							else
							{
								lv_code.append('X');
							}
						}
						else
						{
							lv_code.append('K');
						}
						break;

					case 'D' :
						// DG before a letter of FOLLOWING_LETTER_SET -> J
						if (!isLastIndex(lv_wdsz, lv_n + 1) && isFollowedBy(lv_local, lv_n, 'G') &&
								FOLLOWING_LETTER_SET.indexOf(lv_local.charAt(lv_n + 2)) >= 0)
						{
							lv_code.append('J');
							lv_n += 2;
						}
						else
						{
							lv_code.append('T');
						}
						break;

					case 'G' : // GH silent at end or before a letter outside LETTER_SET
						/* silent if at end */
						if ((isLastIndex(lv_wdsz, lv_n + 1) &&
								isFollowedBy(lv_local, lv_n, 'H')) ||
								(!isLastIndex(lv_wdsz, lv_n + 1) && isFollowedBy(lv_local, lv_n, 'H') &&
								!isInLetterSet(lv_local, lv_n + 2)))
						{
							break;
						}
						if ((lv_n > 0) && (startsWithAt(lv_local, lv_n, StringCodec.decodeString("")) ||
								startsWithAt(lv_local, lv_n, CharCodec.xorChars(""))))
						{
							break;
						}
						if (isPrecededBy(lv_local, lv_n, 'G'))
						{
							lv_hard = true;
						}
						else
						{
							lv_hard = false;
						}
						if (!isLastIndex(lv_wdsz, lv_n) && FOLLOWING_LETTER_SET.indexOf(lv_local.charAt(lv_n + 1)) >= 0 && !lv_hard)
						{
							lv_code.append('J');
						}
						else
						{
							lv_code.append('K');
						}
						break;

					case 'H' : // H silent at end, after a letter of SPARE_LETTER_SET or before a letter outside LETTER_SET
						if (isLastIndex(lv_wdsz, lv_n) ||
								(lv_n > 0) && SPARE_LETTER_SET.indexOf(lv_local.charAt(lv_n - 1)) >= 0 ||
								!isInLetterSet(lv_local, lv_n + 1))
						{
							break;
						}
						lv_code.append('H');
						break;

					case 'F' :
					case 'J' :
					case 'L' :
					case 'M' :
					case 'N' :
					case 'R' :
						lv_code.append(symb);
						break;

					case 'K' :
						if (lv_n > 0) // not initial
						{
							if (!isPrecededBy(lv_local, lv_n, 'C'))
							{
								lv_code.append(symb); // silent after C
							}
						}
						else
						{
							lv_code.append(symb);
						}
						break;

					case 'P' :
						if (isFollowedBy(lv_local, lv_n, 'H'))
						{ // PH -> F
							lv_code.append('F');
						}
						else
						{
							lv_code.append(symb);
						}
						break;

					case 'Q' :
						lv_code.append('K');
						break;

					case 'S' :
						if (startsWithAt(lv_local, lv_n, StringCodec.decodeString("")) ||
								startsWithAt(lv_local, lv_n, CharCodec.xorChars("")) ||
								startsWithAt(lv_local, lv_n, StringCodec.decodeString("")))
						{
							lv_code.append('X');
						}
						else
						{
							lv_code.append('S');
						}
						break;

					case 'T' :
						if (startsWithAt(lv_local, lv_n, CharCodec.xorChars("")) ||
								startsWithAt(lv_local, lv_n, StringCodec.decodeString("")))
						{
							lv_code.append('X');
							break;
						}
						if (startsWithAt(lv_local, lv_n, CharCodec.xorChars("")))
						{
							break;
						}
						if (startsWithAt(lv_local, lv_n, StringCodec.decodeString("")))
						{
							lv_code.append('0');
							break;
						}
						lv_code.append('T');
						break;

					case 'V' :
						lv_code.append('F');
						break;

					case 'W' :
					case 'Y' : /* silent unless followed by a letter of LETTER_SET */
						if (!isLastIndex(lv_wdsz, lv_n) && isInLetterSet(lv_local, lv_n + 1))
						{
							lv_code.append(symb);
						}
						break;

					case 'X' :
						lv_code.append('K');
						lv_code.append('S');
						break;

					case 'Z' :
						lv_code.append('S');
						break;
				} // end switch
				lv_n++;
			} // end else from symb != 'C'
			// prevent encoding growth
			if (lv_code.length() > this.getMaxLength())
			{
				lv_code.setLength(this.getMaxLength());
			}
		} // end while
		return lv_code.toString();
	}

	/**
	 * <p>Tests is the given index is the last index of the StringBuffer
	 * given a length.</p>
	 *
	 * @param pLength
	 * @param pIndex
	 * @return true is the given index is the last index of the StringBuffer
	 */
	private boolean isLastIndex(int pLength, int pIndex) {
		return pIndex + 1 == pLength;
	}

	/**
	 * <p>Returns <code>metaphone</code> encoding of a string.</p>
	 * @param pString
	 */
	public String encodeString(String pString)
	{
		return metaphone(pString);
	}

	/**
	 * <p>Returns <code>metaphone</code> encoding of a string object.</p>
	 * @param pObject
	 * @throws EncoderException if the object is not a String
	 */
	public Object encode(Object pObject) throws EncoderException {
		if (!(pObject instanceof String))
		{
			throw new EncoderException(CharCodec.xorChars(""));
		}
		return metaphone((String) pObject);
	}

	/* Private methods */

	private boolean isInLetterSet(StringBuffer pString, int pIndex) {
		return LETTER_SET.indexOf(pString.charAt(pIndex)) >= 0;
	}

	private boolean startsWithAt(StringBuffer pString, int pStart, String pStr) {
		boolean lv_answer = false;
		if (pStart >= 0 && pStart + pStr.length() - 1 < pString.length()) {
			String lv_target = pString.substring(pStart, pStart + pStr.length());
			lv_answer = lv_target.equals(pStr);
		}
		return lv_answer;
	}

	private boolean isFollowedBy(StringBuffer pString, int pIndex, char pChar) {
		boolean lv_answer = false;
		if (pIndex >= 0 && pIndex < pString.length() - 1)
		{
			lv_answer = pString.charAt(pIndex + 1) == pChar;
		}
		return lv_answer;
	}

	private boolean isPrecededBy(StringBuffer pString, int pIndex, char pChar) {
		boolean lv_answer = false;
		if (pIndex > 0 && pIndex < pString.length())
		{
			lv_answer = pString.charAt(pIndex - 1) == pChar;
		}
		return lv_answer;
	}

	/**
	 * <p>Returns the maxCodeLen.</p>
	 * @return int
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * <p>Sets the maxCodeLen.</p>
	 * @param pMaxCodeLen The maxCodeLen to set
	 */
	public void setMaxLength(int pMaxCodeLen) {
		this.maxLength = pMaxCodeLen;
	}

	/**
	 * <p>Tests if the metaphones of two strings are identical.</p>
	 * <p/>
	 * @return Return true if the metaphones of the two strings are identical, false otherwise.
	 */
	public boolean isMetaphoneEqual(String str1, String str2) {
		return metaphone(str1).equals(metaphone(str2));
	}
}
