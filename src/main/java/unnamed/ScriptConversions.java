package unnamed;

import java.util.regex.Pattern;

public final class ScriptConversions {
	private static final String DIGIT_PATTERN = "(\\p{Digit}+)";
	private static final String EMPTY = "";
	  private static final String NUMBER_PATTERN =
	          "[\\x00-\\x20]*[+-]?" + // plus minus
	          "((((" +
	          DIGIT_PATTERN + "(\\.)?(" + DIGIT_PATTERN + "?)([eE][+-]?" + DIGIT_PATTERN + ")?)" +
	          "|(\\.(" + DIGIT_PATTERN + ")([eE][+-]?" + DIGIT_PATTERN + ")?)" +
	          ")" +
	          ")" +
	          ")" +
	          "[\\x00-\\x20]*";

	  /**
	   * Parses the given text as a number.
	   *
	   * @param pText a text.
	   * @return the double value for that text, or null, if it can't be parsed as
	   *         such
	   */
	  public static Double parseNumber(String pText) {

	      if (Pattern.matches(NUMBER_PATTERN, pText)) {
	          try {
	              return Double.parseDouble(pText);
	          } catch (NumberFormatException pError) {
	              // Ignore, return null
	          }
	      }

	      return null;
	  }

	  /**
	   * Gets the {@link String} value of the {@link FileEntry}. The blank value
	   * maps to the empty string.
	   *
	   * @param pResult the result object.
	   * @return {@link String} object
	   */
	  public static String toStringValue(FileEntry pResult) {
	      if (pResult instanceof Labeled2) {
	      	Labeled2 lString = (Labeled2) pResult;
	          return lString.getLabel();
	      } else if (pResult == NodeTypes.BLANK) {
	          return EMPTY;
	      } else {
	          throw new IllegalArgumentException(LogTag.decode("") + pResult.getClass().getName() +
	                  XfTable.decode(""));
	      }
	  }

	  public static String unscramble(Object pArguments) {
	      int mask0 = 4 << 4 ^ (3 ^ 5) << 1;
	      int mask1 = 5;
	      String lCipherText = (String) pArguments;
	      int lCipherTextLength = lCipherText.length();
	      char[] lClearText = new char[lCipherTextLength];
	      int mask2 = 5 << 4 ^ 3 << 2 ^ 3;
	      // Walks backwards, alternating between the two masks
	      for (int i = lCipherTextLength - 1; i >= 0; i--) {
	          lClearText[i] = (char) (lCipherText.charAt(i) ^ mask2);
	          if (i - 1 < 0) {
	              break;
	          }
	          lClearText[i - 1] = (char) (lCipherText.charAt(i - 1) ^ mask1);
	          i--;
	      }

	      return new String(lClearText);
	  }

	  /**
	   * Gets the {@link Boolean} value.
	   * For {@link Valued} we test for != 0; NaN is an error.
	   *
	   * @param pArgs the result object (may be null).
	   * @param pIsCondition if true, strings yield null
	   * @return {@link Boolean} object, or null for null, the blank value, or a
	   *         string when pIsCondition is set.
	   * @throws ParseFailure if the number is NaN or the string has no correct value
	   */
	  public static Boolean toBoolean(FileEntry pArgs, boolean pIsCondition)
	          throws ParseFailure {
	      if (pArgs == null || pArgs == NodeTypes.BLANK) {
	          return null;
	      } else if (pArgs instanceof BoolValue) {
	          return ((BoolValue) pArgs).booleanValue();
	      } else if (pArgs == NodeTypes.BLANK) {
	          return null;
	      } else if (pArgs instanceof StringValue) {
	          if (pIsCondition) {
	              return null;
	          } else {
	              String lArgument = ((StringValue) pArgs).getString();
	              if (lArgument.equalsIgnoreCase(LogTag.decode(""))) {
	                  return Boolean.TRUE;
	              }
	              if (lArgument.equalsIgnoreCase(XfTable.decode(""))) {
	                  return Boolean.FALSE;
	              }
	          }
	          throw new ParseFailure(MarkerType2.MEDIUM);
	      } else if (pArgs instanceof Valued) {
	          Valued lN = (Valued) pArgs;
	          double lValue = lN.getValue();
	          if (Double.isNaN(lValue)) {
	              throw new ParseFailure(MarkerType2.MEDIUM);
	          }
	          return lValue != 0;
	      } else if (pArgs instanceof MarkerType2) {
	          throw new ParseFailure((MarkerType2) pArgs);
	      } else {
	          throw new RuntimeException(LogTag.decode("") + pArgs.getClass().getName() +
	                  XfTable.decode(""));
	      }
	  }

	  /**
	   * Gets the double value of the first argument.  We map from
	   * numbers and strings, where possible.  The blank value maps to 0.0.
	   *
	   * @param pArgument the argument descriptor.
	   * @return double value.
	   * @throws ParseFailure if the argument could not be converted to a
	   * numeric type.
	   */
	  public static double toNumber(FileEntry pArgument)
	          throws ParseFailure {
	      if (pArgument == NodeTypes.BLANK) {
	          return 0;
	      }

	      if (pArgument instanceof Valued) {
	          return ((Valued) pArgument).getValue();
	      }
	      if (pArgument instanceof StringValue) {
	          StringValue lString = (StringValue) pArgument;
	          Double lValue = parseNumber(lString.getString());
	          if (lValue == null) {
	              throw ParseFailure.invalidValue();
	          } else {
	              return lValue.doubleValue();
	          }
	      }
	      throw new RuntimeException(LogTag.decode("") + pArgument.getClass().getName() +
	        XfTable.decode(""));
	  }

	/**
	 * Resolves a multi-cell range to a single cell for the given column and row.
	 *
	 * @param pArea the area reference.
	 * @param pCol the current column.
	 * @param pRow the current row.
	 * @return the resolved value.  Must not be null.
	 * @throws ParseFailure if the arguments are invalid for this range type.
	 */
	private static FileEntry resolveRegion(IntHolder pArea, int pCol, int pRow)
			throws ParseFailure {


		if (pArea.isSingleRow()) {
			if (pArea.isSingleColumn()) {
				return pArea.valueAt(0, 0);
			}
			if (pArea.containsX(pCol)) {
				return pArea.getValue(pCol, pArea.getMinY());
			}
			throw ParseFailure.invalidValue();
		}
		if (pArea.isSingleColumn()) {
			if (pArea.containsY(pRow)) {
				return pArea.getValue(pArea.getMinX(), pRow);
			}
			throw ParseFailure.invalidValue();
		} else if (pArea.containsX(pCol) && pArea.containsY(pRow)) {
			return pArea.getValue(pArea.getMinX(), pArea.getMinY());
		} else {
			throw ParseFailure.invalidValue();
		}
	}

	/**
	 * Private constructor to prevent instantiation.
	 */
	private ScriptConversions() {
	}

	public static FileEntry getValueOf(
			FileEntry pArgument,
			int pCol,
			int pRow)
		throws ParseFailure {

		FileEntry lArgument = pArgument;

		if (lArgument instanceof IntTypeValue) {
			lArgument = ((IntTypeValue) lArgument).getInnerValue();
		} else if (lArgument instanceof IntHolder) {
			IntHolder lAB = (IntHolder) lArgument;
			lArgument = getRegionValue(lAB, pCol, pRow);
		}

		if (lArgument instanceof MarkerType2) {
			throw new ParseFailure((MarkerType2) lArgument);
		}
		return lArgument;
	}

	/**
	 * Converts the value to an int, rounding down.
	 */
	public static int toInt32(FileEntry pText)
			throws ParseFailure {

		if (pText == NodeTypes.BLANK) {
			return 0;
		}

		double lNumber = toNumber(pText);
		int lInteger = (int) Math.floor(lNumber);

		return lInteger;
	}

	/**
	 * Gets the value of the referenced multi-cell range for the given
	 * column and row.
	 *
	 * @param pArea the reference
	 * @param pCol the current column.
	 * @param pRow the current row.
	 * @return any FileEntry, except another reference.  Must not be null.
	 * @throws ParseFailure if the referenced area could not be
	 * dereferenced.
	 */
		public static FileEntry getRegionValue(IntHolder pArea, int pCol, int pRow)
	      throws ParseFailure {

		FileEntry lResult = resolveRegion(pArea, pCol, pRow);

		if (lResult instanceof MarkerType2) {
			throw new ParseFailure((MarkerType2) lResult);
		}
		return lResult;
	}
}
