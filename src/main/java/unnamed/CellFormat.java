/*
 * Picks one of up to four parsed format sections for a value and hands it the formatting,
 * returning a NamedColor with text and an optional color. The private constructor splits the
 * source with SECTION_PATTERN, parses each match as a FormatPart and fills positive, zero,
 * negative and text slots by how many matches were found. Numbers are routed by sign and anything
 * else goes to the text slot, while the cell methods first turn a TimelapseSettings into a value
 * through sectionOf. Instances come from of, which caches them by source string; equality and
 * hashing use only that string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JLabel;

public class CellFormat {
	private static final FormatPart fallbackPart;
	private final String source;
	private final FormatPart positivePart;
	private static final Pattern SECTION_PATTERN;
	private final FormatPart zeroPart;
	private final FormatPart textPart;
	private final FormatPart negativePart;
	public static final CellFormat DEFAULT;
	private static final Map<String, CellFormat> CACHE;

	/**
	 * NaN is neither above nor below zero, so it falls to the zero section, and null or non-Number
	 * values go to the text section.
	 */
	public NamedColor format(Object value) {
		if (value instanceof Number) {
			Number a = (Number) value;
			double b = a.doubleValue();
			if (b > 0) {
				return this.positivePart.format(value);
			} else if (b < 0) {
				// The negative section gets the absolute value as a Double, so -2.5 is formatted
				// as 2.5.
				return this.negativePart.format(-b);
			} else {
				return this.zeroPart.format(value);
			}
		} else {
			return this.textPart.format(value);
		}
	}

	public NamedColor formatLabel(JLabel label, Object value) {
		NamedColor currentColor = this.format(value);
		label.setText(currentColor.name);
		// When the part gives no color, the label keeps its previous foreground.
		if (currentColor.color != null) {
			label.setForeground(currentColor.color);
		}
		return currentColor;
	}

	public static int sectionOf(TimelapseSettings a) {
		int kind = a.getKind();
		// Kind 2 is replaced by the setting's number, so the switches in formatCell and
		// formatLabelCell dispatch on that number instead, and other kinds pass through unchanged.
		return kind == 2 ? a.getNumber() : kind;
	}

	public NamedColor formatCell(TimelapseSettings a) {
		switch (sectionOf(a)) {
		case 0: {
			return this.format(a.getDouble());
		}
		case 1: {
			return this.format(a.getString());
		}
		case 3: {
			return this.format("");
		}
		case 4: {
			return this.format(a.getString());
		}
		default: {
			return this.format(Wave.unscramble(""));
		}

		}
	}

	@Override
	public boolean equals(Object value) {
		if (this == value) {
			return true;
		}

		if (value instanceof CellFormat) {
			CellFormat a = (CellFormat) value;
			return this.source.equals(a.source);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.source.hashCode();
	}

	public CellFormat(String source, ObjectToTextConverter a) {
		this(source);
	}

	private CellFormat(String source) {
		this.source = source;
		Matcher matcher = SECTION_PATTERN.matcher(source);
		List<FormatPart> formatParts = new ArrayList<FormatPart>();

		while (matcher.find()) {
			try {
				String section = matcher.group();
				String text = section;
				if (text.endsWith(Wave.unscramble(""))) {
					text = text.substring(0, text.length() - 1);
				}

				FormatPart parsed = new FormatPart(text);
				FormatPart part = parsed;
				formatParts.add(part);
			} catch (RuntimeException thrown) {
				RuntimeException e = thrown;
				FormatSupport.LOGGER.log(Level.WARNING, ObjectsEx.xorChars("") + FormatSupport.escape(matcher.group()), e);
				formatParts.add(((FormatPart) null));
			}
		}

		int count = formatParts.size();
		FormatPart first;
		// One section serves all numbers. Two give positive-and-zero, then negative. Three give
		// positive, zero and negative. Four or more also fill the text slot, and any later
		// sections are ignored. Without a fourth section, text uses fallbackPart.
		switch (count) {
		case 1: {
			first = formatParts.get(0);
			FormatPart shared = first;
			this.positivePart = shared;
			this.negativePart = shared;
			this.zeroPart = shared;
			this.textPart = CellFormat.fallbackPart;
			break;
		}
		case 2: {
			this.positivePart = formatParts.get(0);
			this.zeroPart = this.positivePart;
			this.negativePart = formatParts.get(1);
			this.textPart = CellFormat.fallbackPart;
			break;
		}
		case 3: {
			this.positivePart = formatParts.get(0);
			this.zeroPart = formatParts.get(1);
			this.negativePart = formatParts.get(2);
			this.textPart = CellFormat.fallbackPart;
			break;
		}
		default: {
			this.positivePart = formatParts.get(0);
			this.zeroPart = formatParts.get(1);
			this.negativePart = formatParts.get(2);
			this.textPart = formatParts.get(3);
			break;
		}

		}
	}

	public NamedColor formatLabelCell(JLabel label, TimelapseSettings a) {
		switch (sectionOf(a)) {
		case 0: {
			return this.formatLabel(label, a.getDouble());
		}
		case 1: {
			return this.formatLabel(label, a.getString());
		}
		case 3: {
			return this.formatLabel(label, "");
		}
		case 4: {
			return this.formatLabel(label, a.getString());
		}
		default: {
			return this.formatLabel(label, ObjectsEx.xorChars(""));
		}
		}
	}

	public static CellFormat of(String source) {
		// A source equal to the xorChars text maps to the shared DEFAULT instead of being parsed,
		// and either result is cached under that source.
		CellFormat cf = (CellFormat) CACHE.get(source);
		if (cf == null) {
			if (source.equals(ObjectsEx.xorChars(""))) {
				cf = DEFAULT;
			} else {
				cf = new CellFormat(source);
			}

			CACHE.put(source, cf);
		}

		return cf;
	}

	static {
		fallbackPart = new FormatPart(ObjectsEx.xorChars(""));
		// Flag value 6 combines Pattern.CASE_INSENSITIVE (2) and Pattern.COMMENTS (4).
		SECTION_PATTERN = Pattern.compile(FormatPart.PATTERN.pattern() + Wave.unscramble(""), 6);
		DEFAULT = new ObjectToTextConverter(Wave.unscramble(""));
		CACHE = new WeakHashMap<String, CellFormat>();
	}
}
