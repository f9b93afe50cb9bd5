/*
 * Builds a fixed, ordered table of ChartSeries rows and serves it by position or by id. Each row
 * holds an id, a label, a description, a unit, a color and a minimum–maximum range. The
 * constructor appends every row through addItem in a set order: 164 single calls first, then six
 * loops that stack the private block helpers. A row's index is therefore just its position in that
 * sequence, and every index-based getter depends on it. getInstance builds one shared table on
 * first use. getMinimum and getMaximum can replace the stored range with ±10 for one computed
 * index.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Vector;

import com.drew.lang.cOn;
import com.drew.metadata.bmp.nUl;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.Palette;
import solvazo.PhotoTableModel;
import solvazo.photo.PhotoAdjustments;

/**
 * Each object owns its own row list, so a directly constructed registry is separate from the one
 * getInstance returns.
 */
public class SliderRegistry {

	public static int kindSix;
	public static int kindTwo;
	public static final double DEFAULT_SIZE = 14;
	public static final double SMALL_STEP = 5.7;
	/**
	 * kindOne is set here and kindTwo to kindSix in the static block, giving kinds 1 to 6 beside
	 * this 0. All of them are public and non-final, so other code can reassign them.
	 */
	public static int defaultKind = 0;
	/**
	 * Row store. A row's position here is the index the getters take, so adding, removing or
	 * reordering an addItem call shifts every later index.
	 */
	private ArrayList<ChartSeries> items = new ArrayList<>();
	public static int kindOne = 1;
	public static int kindFour;
	public static int kindFive;
	public static final double DEFAULT_SCALE = 6.6;
	public static int kindThree;
	/**
	 * Shared table for getInstance. It stays null until the first getInstance call.
	 */
	private static SliderRegistry instance;

	static {
		// Runs once when the class is initialised, before any getInstance call can read or set
		// instance.
		kindTwo = 2;
		kindThree = 3;
		kindFour = 4;
		kindFive = 5;
		kindSix = 6;
		instance = null;
	}

	/**
	 * Appends six rows that share the given id and color. The label argument lands in addItem's
	 * description slot, not its label slot. The first row spans 0 to 5, the next four span 0 to 1,
	 * and the last has the zero-width range 0 to 0. Each constructor block calls this last.
	 */
	private void addPrimaryRows(String name, String label, Color color) {
		addItem(name + "", "", "" + label + "", nUl.K(""), color, 0, 5);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, 0, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, 0, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, 0, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, 0, 1);
		addItem(name + "", cOn.K(""), "" + label + "", nUl.K(""), color, 0, 0);
	}

	/**
	 * Appends twenty-three rows and always runs first in each constructor block, so it fills that
	 * block's first 23 indices. The order is three 0–1 rows, one 0–0 row, sixteen rows from -1 to
	 * 1, then -100 to 100, 0 to 360 and 0 to 1.
	 */
	private void addSecondaryRows(String name, String label, Color color) {
		addItem(name + "", cOn.K(""), "" + label + "", nUl.K(""), color, 0, 1);
		addItem(name + "", cOn.K(""), "" + label + "", nUl.K(""), color, 0, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, 0, 1);
		addItem(name + "", nUl.K(""), "" + label + "", cOn.K(""), color, 0, 0);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -100, 100);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, 0, 360);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, 0, 1);
	}

	/**
	 * Returns the stored series object itself. The index must lie in 0 to getCount() − 1, or
	 * ArrayList.get throws IndexOutOfBoundsException.
	 */
	public ChartSeries getItem(int index) {
		return this.items.get(index);
	}

	/**
	 * The order of the calls below fixes every index. The 164 direct calls fill indices 0 to 163,
	 * and the loops add 616 more, for 780 rows in all.
	 */
	public SliderRegistry(double scale) {
		// Only the first five direct rows pass their description through Messages.translate. The
		// first four also have the zero-width range 0 to 0.
		addItem(cOn.K(""), nUl.K(""), Messages.translate(cOn.K("")),
				nUl.K(""), Palette.white, 0, 0);
		addItem(cOn.K(""), nUl.K(""), Messages.translate(cOn.K("")),
				nUl.K(""), Palette.white, 0, 0);
		addItem(cOn.K(""), nUl.K(""), Messages.translate(cOn.K("")),
				nUl.K(""), Palette.white, 0, 0);
		addItem(cOn.K(""), nUl.K(""), Messages.translate(cOn.K("")),
				nUl.K(""), Palette.white, 0, 0);
		// Row 4 is the first direct row with a non-zero range, -5 to 5. Row 5 (the next call)
		// keeps the same range but uses an untranslated description.
		addItem(cOn.K(""), "", Messages.translate(nUl.K("")),
				cOn.K(""), Color.LIGHT_GRAY, -5, 5);
		addItem(nUl.K(""), "", cOn.K(""),
				nUl.K(""), Palette.yellow, -5, 5);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, 0, 0);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, 0, 0);
		addItem(cOn.K(""), "", nUl.K(""),
				cOn.K(""), Palette.lightBlue, 0, 20);
		addItem(nUl.K(""), "", cOn.K(""),
				nUl.K(""), Palette.teal, 0, 1);
		addItem(cOn.K(""), "", nUl.K(""),
				cOn.K(""), Palette.teal, 0, 1);
		addItem(nUl.K(""), "", cOn.K(""),
				nUl.K(""), Palette.teal, 0, 1);
		addItem(cOn.K(""), "", nUl.K(""),
				cOn.K(""), Palette.teal, 0, 1);
		addItem(nUl.K(""), "", cOn.K(""),
				nUl.K(""), Palette.teal, -45, 45);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, 0, 0);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, 0, 0);
		// Unlike most rows, this range starts well above zero, at 2000, and ends at 50000.
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, 2000, 50000);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.pink, -150, 150);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.white, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.white, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.white, -150, 150);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.white, -50, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, 10, 70);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, 20, 80);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, 30, 90);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.darkPlaceholder, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.darkPlaceholder, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.darkPlaceholder, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.teal, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.teal, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.teal, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.pink, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.pink, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.pink, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, 0, 360);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, 0, 360);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, 0, 360);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightPurple, 0, 360);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightBlue, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.yellow, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.teal, 0, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""),
				nUl.K(""), Palette.lightGray, 0, 150);
		// addItem takes doubles, so fractional bounds such as 0.5 to 3.0 are kept as given.
		addItem(cOn.K(""), "", nUl.K(""), cOn.K(""),
				Palette.lightGray, 0.5D, 3.0D);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightPurple, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightPurple, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightPurple, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 1);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 200);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 200);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 200);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.brightGreen, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.brightGreen, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.brightGreen, -100, 100);
		addItem(nUl.K(""), "", cOn.K(""), nUl.K(""),
				Palette.brightGreen, -10, 10);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, 50, 150);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, 0, 0);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, 0, 0);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, 0, 0);
		addItem(cOn.K(""), "", nUl.K(""), cOn.K(""),
				Palette.lightBlue, -1, 1);
		addItem(nUl.K(""), "", cOn.K(""), nUl.K(""),
				Palette.lightBlue, -1, 1);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, 0, 0);
		addItem(cOn.K(""), "", nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 2000);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightBlue, 0, 0);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.brightGreen, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.brightGreen, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.yellow, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, -100, 100);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0.0D, 3.0D);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.lightGray, 0, 100);
		// -0.0D == 0.0D is true for doubles, so these rows behave like any other zero-width 0 to 0
		// range.
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.coral, -0.0D, 0.0D);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.coral, -0.0D, 0.0D);
		addItem(nUl.K(""), cOn.K(""), nUl.K(""), cOn.K(""),
				Palette.yellow, -0.0D, 0.0D);
		addItem(nUl.K(""), "", cOn.K(""), nUl.K(""),
				Palette.yellow, -0.0D, 2.0D);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.coral, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.teal, 0, 1);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.pink, 0, 20);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.pink, 0, 90);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.pink, 10, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, 0, 20);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, 0, 90);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, 10, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, 0, 9);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightGray, 0, 0);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.teal, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightBlue, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.brightGreen, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.pink, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.amber, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.lightPurple, -100, 100);
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""),
				Palette.coral, -100, 100);
		// Last direct row, at index 163; the loop rows start at 164.
		addItem(cOn.K(""), nUl.K(""), cOn.K(""), nUl.K(""), Palette.darkPlaceholder, -100, 100);
		// Four blocks of 34 rows each (23 + 5 + 6), with block i starting at 164 + 34·(i − 1). For
		// example, i = 2 starts at 198, and the loop ends at index 299. Id and label are both the
		// loop number as text, and the color is Palette.getPaletteColor(i).
		for (int i = 1; i <= 4; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i);
			String index = "" + i;
			addSecondaryRows(key, index, color);
			addExtraRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
		// Two blocks of 39 rows each (23 + 10 + 6), covering indices 300 to 377. Ids and labels
		// restart at 1, but the colors are palette entries 8 and 9.
		for (int i = 1; i <= 2; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i + 7);
			String index = "" + i;
			addSecondaryRows(key, index, color);
			addHueRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
		// Two blocks of only 29 rows each (secondary plus primary), covering indices 378 to 435,
		// colored with palette entries 10 and 11.
		for (int i = 1; i <= 2; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i + 9);
			String index = "" + i;
			addSecondaryRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
		// Four blocks of 43 rows each (23 + 14 + 6), covering indices 436 to 607. They reuse the
		// first loop's ids "1" to "4", so findItem on those ids still returns the earlier rows.
		for (int i = 1; i <= 4; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i);
			String index = "" + i;
			addSecondaryRows(key, index, color);
			addRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
		// Ids keep the loop value (8 and 9), while labels subtract 3 to give 5 and 6. Two 43-row
		// blocks cover indices 608 to 693.
		for (int i = 8; i <= 9; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i);
			String index = "" + (i - 3);
			addSecondaryRows(key, index, color);
			addRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
		// Continues the same numbering with ids 10 and 11, labels 7 and 8, and palette entries 10
		// and 11. These last two blocks end at index 779.
		for (int i = 10; i <= 11; i++) {
			String key = "" + i + "";
			Color color = Palette.getPaletteColor(i);
			String index = "" + (i - 3);
			addSecondaryRows(key, index, color);
			addRows(key, index, color);
			addPrimaryRows(key, index, color);
		}
	}

	/**
	 * Returns the live list, not a copy; findItem and copyItems iterate it directly.
	 */
	private ArrayList<ChartSeries> getItems() {
		return this.items;
	}

	/**
	 * For the one index equal to PhotoTableModel.dynamicColumnOffset + PhotoAdjustments.tagOffset,
	 * the lower bound becomes -10 while SolvaZoMain.hasSelectedPhotoWithTag() is true. Because &&
	 * short-circuits, that method is only called for the matching index. The check runs on every
	 * call, so the result can change between calls. Any other index returns the stored minimum and
	 * must be in range.
	 */
	public double getMinimum(int index) {
		if ((index == (PhotoTableModel.dynamicColumnOffset + PhotoAdjustments.tagOffset))
				&& (SolvaZoMain.hasSelectedPhotoWithTag())) {
			return -10.0D;
		}
		return this.items.get(index).getMinValue();
	}

	/**
	 * Appends five rows, the first spanning -1 to 1 and the rest -2 to 2. Only the first
	 * constructor loop uses this, between the secondary and primary groups.
	 */
	private void addExtraRows(String name, String label, Color color) {
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
	}

	/**
	 * Reads the label slot, which the block helpers mostly fill with an empty string.
	 */
	public String getLabel(int index) {
		return this.items.get(index).getLabel();
	}

	/**
	 * Builds the table on the first call and returns the same object afterwards. The 6.6 passed in
	 * equals DEFAULT_SCALE. Rows later appended to this object through addItem are seen by every
	 * caller of getInstance.
	 */
	public static SliderRegistry getInstance() {
		if (instance == null) {
			instance = new SliderRegistry(6.6D);
		}
		return instance;
	}

	/**
	 * Appends ten rows: -1 to 1, four at -2 to 2, -180 to 180, 0 to 100, -100 to 100, 0 to 100,
	 * and a final 0–0 row. Only the second constructor loop uses it.
	 */
	private void addHueRows(String name, String label, Color color) {
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -180, 180);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, 0, 100);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -100, 100);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -0.0D, 100);
		addItem(name + "", cOn.K(""), "" + label + "", nUl.K(""), color, -0.0D, 0);
	}

	/**
	 * Same index rule as getItem: outside 0 to getCount() − 1, ArrayList.get throws.
	 */
	public Color getColor(int index) {
		return this.items.get(index).getColor();
	}

	/**
	 * Mirrors getMinimum and returns +10 under the same condition, so while a tagged photo is
	 * selected that index spans -10 to 10. Each method checks the condition on its own call.
	 */
	public double getMaximum(int index) {
		if ((index == (PhotoTableModel.dynamicColumnOffset + PhotoAdjustments.tagOffset))
				&& (SolvaZoMain.hasSelectedPhotoWithTag())) {
			return 10.0D;
		}
		return this.items.get(index).getMaxValue();
	}

	/**
	 * Despite its name, this reads ChartSeries.getName, while getName below reads getId.
	 */
	public String getDescription(int index) {
		return this.items.get(index).getName();
	}

	/**
	 * Returns the unit slot, which for helper-built rows is the fourth addItem argument.
	 */
	public String getUnit(int index) {
		return this.items.get(index).getUnit();
	}

	/**
	 * Appends fourteen rows: -1 to 1, eight at -2 to 2, -180 to 180, 0 to 100, -100 to 100, 0 to
	 * 100, and a final 0–0 row. The last three constructor loops use it.
	 */
	private void addRows(String name, String label, Color color) {
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -1, 1);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -2, 2);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -180, 180);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, 0, 100);
		addItem(name + "", "", "" + label + "", nUl.K(""), color, -100, 100);
		addItem(name + "", "", "" + label + "", cOn.K(""), color, -0.0D, 100);
		addItem(name + "", nUl.K(""), "" + label + "", cOn.K(""), color, -0.0D, 0);
	}

	/**
	 * Scans in insertion order and returns the first row whose id matches, ignoring case. Every
	 * row of a helper block shares one id, so the block's first row, or an earlier block with the
	 * same id, always wins. A null argument or no match yields null, because
	 * equalsIgnoreCase(null) is false.
	 */
	public ChartSeries findItem(String name) {
		for (ChartSeries item : getItems()) {
			if (item.getId().equalsIgnoreCase(name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Appends at the end, so the new row's index is getCount() − 1 right after the call. It does
	 * not check that minimum ≤ maximum, and it does not reject duplicate ids. The registry itself
	 * is passed to every series it creates.
	 */
	public void addItem(String name, String label, String description, String unit, Color color, double minimum,
			double maximum) {
		this.items.add(new ChartSeries(this, name, label, description, unit, color, minimum, maximum));
	}

	/**
	 * Builds a new Vector holding the same ChartSeries objects. Adding to or removing from the
	 * copy leaves the registry unchanged, but changes made to a series are seen through both.
	 */
	public Vector<ChartSeries> copyItems() {
		Vector<ChartSeries> copy = new Vector<>();
		for (ChartSeries item : getItems()) {
			copy.add(item);
		}
		return copy;
	}

	/**
	 * Truncates both values toward zero before comparing. For example, 6.9 and 6.1 both become 6,
	 * so the result is true. 10.9 and 6.2 become 10 and 6, which also gives true through the
	 * second rule. 6.0 and 10.0 give false, because the rule is one-way.
	 */
	public static boolean isCompatible(double left, double right) {
		int l = (int) left;
		int r = (int) right;
		return (l == r) || ((l >= 10) && (r == 6));
	}

	/**
	 * Returns 780 after construction, plus any rows added later through addItem.
	 */
	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the id, which is the value findItem matches against.
	 */
	public String getName(int index) {
		return this.items.get(index).getId();
	}

}
