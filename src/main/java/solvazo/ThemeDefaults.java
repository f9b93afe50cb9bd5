/*
 * Sets up Swing look-and-feel defaults and offers a few helpers that work with them.
 * installDefaults writes a long run of colors, painters, insets, sizes, booleans and fonts through
 * putDefault, which stores each value both in UIManager and in the current look-and-feel table.
 * The FontSpec fields it reads are set when the class is initialized, and that always happens
 * before any static method here runs. Pixel sizes go through the UiScale singleton so that they
 * follow the display scale. getStyleSheet2 builds an HTML style sheet with extra rules on first
 * use and caches it, while printPainterDefaults and printLookAndFeels write the current defaults
 * to standard output for inspection.
 */
package solvazo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.ColoredBorder;
import unnamed.TintPainter;
import unnamed.SolidFill;
import unnamed.PropertyKeys;
import unnamed.TonedColor;
import unnamed.ControlKeys;
import unnamed.FontSpec;

/**
 * Has only static members, and nothing shown creates an instance. All state lives in the static
 * font fields and the style sheet cache.
 */
public class ThemeDefaults
{
    /**
     * Each of these final fields gets its one assignment in the static block below. There it gets
     * a name from ControlKeys or PropertyKeys and a number of 16, 8, 14 or 10, and installDefaults
     * then registers several of them as default values.
     */
    public static final FontSpec buttonFont16;
    public static final FontSpec tableFont16;
    public static final FontSpec smallFont8;
    /**
     * Filled by getStyleSheet2 on its first call and returned unchanged after that. A null value
     * means the extra rules have not been added yet.
     */
    private static StyleSheet cachedStyleSheet;
    public static final FontSpec font10e;
    public static final FontSpec panelFont16;
    public static final FontSpec font10b;
    public static final FontSpec listFont16;
    public static final FontSpec titleFont16;
    public static final FontSpec font10f;
    public static final FontSpec iconFont16;
    public static final FontSpec font14a;
    public static final FontSpec font10c;
    public static final FontSpec font10a;
    public static final FontSpec labelFont16;
    public static final FontSpec tinyFont8;

    // Stores the value in the UIManager and in the current look-and-feel defaults.
    public static void putDefault(String key, Object val) {
        // UIManager.get checks values set through UIManager.put before it checks the look-and-feel
        // table, and those values survive a later look-and-feel change. Code that reads
        // getLookAndFeelDefaults directly sees only the second copy, so writing both keeps the two
        // views the same.
        UIManager.put(key, val);
        // A null val removes the key from each table, because UIDefaults.put treats null as a
        // removal. The null puts in installDefaults therefore clear entries rather than store
        // null.
        UIManager.getLookAndFeelDefaults().put(key, val);
    }

    /**
     * Each call stores one key and value through putDefault, in order, so if two calls produce the
     * same key, the later value replaces the earlier one. Insets and sizes are read from UiScale
     * at the moment of the call, so they do not follow a later scale change unless this method
     * runs again. Any exception from a painter, border or font constructor propagates to the
     * caller.
     */
    public static void installDefaults(SolvaZoMain _this) throws Exception {
        putDefault(ControlKeys.decode(""), Boolean.TRUE);
        putDefault("", new Color(200, 200, 200));
        putDefault(PropertyKeys.decode((Object) ""), new Color(70, 70, 70));
        putDefault(ControlKeys.decode(""), new Color(30, 30, 30));
        putDefault(PropertyKeys.decode((Object) ""), new Color(50, 50, 50));
        // An alpha of 80 out of 255 makes this color about 31 percent opaque, so whatever lies
        // underneath shows through.
        putDefault(ControlKeys.decode(""), new Color(20, 100, 150, 80));
        putDefault(PropertyKeys.decode((Object) ""), new Color(200, 170, 30));
        putDefault(ControlKeys.decode(""), new Color(40, 40, 40));
        putDefault(PropertyKeys.decode((Object) ""), new Color(80, 80, 80));
        putDefault(ControlKeys.decode(""), new Color(20, 100, 150));
        // An alpha of 120 out of 255 gives about 47 percent opacity.
        putDefault(PropertyKeys.decode((Object) ""), new Color(120, 120, 120, 120));
        putDefault(ControlKeys.decode(""), new Color(90, 90, 90));
        putDefault(PropertyKeys.decode((Object) ""), new Color(60, 60, 60));
        putDefault(ControlKeys.decode(""), new Color(50, 50, 50));
        putDefault(PropertyKeys.decode((Object) ""), new Color(60, 60, 60));
        // Each TintPainter here is a new object built around one color, so the keys that get one
        // do not share an instance.
        putDefault(ControlKeys.decode(""), new TintPainter(new Color(60, 60, 60)));
        putDefault(PropertyKeys.decode((Object) ""), new Color(220, 220, 220));
        putDefault(ControlKeys.decode(""), new Color(190, 190, 190));
        putDefault(PropertyKeys.decode((Object) ""), new Color(120, 120, 120));
        putDefault(ControlKeys.decode(""), new TintPainter(new Color(70, 130, 175)));
        putDefault(PropertyKeys.decode((Object) ""), new Color(220, 220, 220));
        putDefault(ControlKeys.decode(""), new Color(90, 150, 195));
        putDefault(PropertyKeys.decode((Object) ""), new Color(150, 150, 150));
        putDefault(ControlKeys.decode(""), new Color(130, 130, 130));
        putDefault(PropertyKeys.decode((Object) ""), new TintPainter(new Color(70, 130, 175)));
        putDefault(ControlKeys.decode(""), new TintPainter(new Color(70, 130, 175)));
        putDefault(PropertyKeys.decode((Object) ""), new TintPainter(new Color(50, 50, 50)));
        putDefault(ControlKeys.decode(""), new ColoredBorder(new Color(50, 50, 50)));
        // Insets takes top, left, bottom and right, and each value is scaled on its own through
        // scaleInt. Here the vertical padding is 2 and the horizontal padding is 4 before scaling.
        putDefault(PropertyKeys.decode((Object) ""), new Insets(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(4)));
        putDefault(ControlKeys.decode(""), new Insets(UiScale.getInstance().scaleInt(1), UiScale.getInstance().scaleInt(4), UiScale.getInstance().scaleInt(1), UiScale.getInstance().scaleInt(4)));
        putDefault(PropertyKeys.decode((Object) ""), new Insets(UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(6), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(6)));
        putDefault(ControlKeys.decode(""), new Insets(UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(6), UiScale.getInstance().scaleInt(3), UiScale.getInstance().scaleInt(6)));
        putDefault(PropertyKeys.decode((Object) ""), new Insets(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
        putDefault(ControlKeys.decode(""), new ThemeDefaultValue());
        putDefault(PropertyKeys.decode((Object) ""), new Insets(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
        putDefault(ControlKeys.decode(""), new ThemeDefaultExtraValue());
        putDefault(PropertyKeys.decode((Object) ""), new Color(190, 190, 190));
        putDefault(ControlKeys.decode(""), new Color(130, 130, 130));
        // FontSpec objects are stored as values directly, and one instance such as defaultFont16
        // or iconFont16 is reused under several keys.
        putDefault(PropertyKeys.decode((Object) ""), defaultFont16);
        putDefault(ControlKeys.decode(""), buttonFont16);
        putDefault(PropertyKeys.decode((Object) ""), defaultFont16);
        putDefault(ControlKeys.decode(""), defaultFont16);
        putDefault(PropertyKeys.decode((Object) ""), tooltipFont16);
        putDefault(ControlKeys.decode(""), menuFont16);
        putDefault(PropertyKeys.decode((Object) ""), tooltipFont16);
        putDefault(ControlKeys.decode(""), menuFont16);
        putDefault(PropertyKeys.decode((Object) ""), tooltipFont16);
        putDefault(ControlKeys.decode(""), defaultFont16);
        putDefault(PropertyKeys.decode((Object) ""), menuFont16);
        putDefault(ControlKeys.decode(""), tooltipFont16);
        putDefault(PropertyKeys.decode((Object) ""), labelFont16);
        putDefault(ControlKeys.decode(""), labelFont16);
        putDefault(PropertyKeys.decode((Object) ""), labelFont16);
        putDefault(ControlKeys.decode(""), listFont16);
        putDefault(PropertyKeys.decode((Object) ""), titleFont16);
        putDefault(ControlKeys.decode(""), titleFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        putDefault(ControlKeys.decode(""), titleFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        putDefault(ControlKeys.decode(""), iconFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        putDefault(ControlKeys.decode(""), titleFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        putDefault(ControlKeys.decode(""), titleFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        putDefault(ControlKeys.decode(""), iconFont16);
        putDefault(PropertyKeys.decode((Object) ""), iconFont16);
        // One TriangleArrowPainter and one TrianglePainter2 are created and registered in turn
        // under several keys. Every component using those keys paints through the same two objects
        // and shares any state they keep.
        Painter primaryPainter = new TriangleArrowPainter();
        Painter secondaryPainter = new TrianglePainter2();
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        putDefault(ControlKeys.decode(""), Color.LIGHT_GRAY);
        putDefault(PropertyKeys.decode((Object) ""), Color.DARK_GRAY);
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        putDefault(ControlKeys.decode(""), primaryPainter);
        putDefault(PropertyKeys.decode((Object) ""), secondaryPainter);
        // The sharing works the same way here: sharedPainter alone goes into eighteen calls,
        // pairedPainter into two and sharedAccentPainter into eight.
        Painter sharedPainter = new RectOutlinePainter();
        Painter sharedAccentPainter = new TrianglePainter();
        Painter pairedPainter = new PairedPainter();
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), sharedPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedPainter);
        putDefault(ControlKeys.decode(""), pairedPainter);
        putDefault(PropertyKeys.decode((Object) ""), pairedPainter);
        putDefault(ControlKeys.decode(""), sharedAccentPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedAccentPainter);
        putDefault(ControlKeys.decode(""), sharedAccentPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedAccentPainter);
        putDefault(ControlKeys.decode(""), sharedAccentPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedAccentPainter);
        putDefault(ControlKeys.decode(""), sharedAccentPainter);
        putDefault(PropertyKeys.decode((Object) ""), sharedAccentPainter);
        // These seven painters are made up front and then spread across the following keys.
        // fillPainter goes into three calls, shadePainter into three and areaPainter into five, so
        // each is one shared object.
        Painter areaPainter = new RoundedFillPainter();
        Painter accentPainter = new BackgroundPainter2();
        Painter outlinePainter = new ImagePainter();
        Painter highlightPainter = new BackgroundImagePainter();
        Painter bevelPainter = new BarPainter();
        Painter fillPainter = new ImagePainter2();
        Painter shadePainter = new RoundRectPainter2();
        // scale takes a base number and a float factor, and its int result is boxed before it is
        // stored. Later calls pass the same base-then-factor order with factors 0.7, 0.3 and 0.5.
        putDefault(ControlKeys.decode(""), Integer.valueOf(UiScale.getInstance().scale(12, 1.0F)));
        putDefault(PropertyKeys.decode((Object) ""), Integer.valueOf(UiScale.getInstance().scale(12, 1.0F)));
        putDefault(ControlKeys.decode(""), accentPainter);
        putDefault(PropertyKeys.decode((Object) ""), highlightPainter);
        putDefault(ControlKeys.decode(""), fillPainter);
        putDefault(PropertyKeys.decode((Object) ""), fillPainter);
        putDefault(ControlKeys.decode(""), fillPainter);
        putDefault(PropertyKeys.decode((Object) ""), outlinePainter);
        putDefault(ControlKeys.decode(""), bevelPainter);
        putDefault(PropertyKeys.decode((Object) ""), shadePainter);
        putDefault(ControlKeys.decode(""), shadePainter);
        putDefault(PropertyKeys.decode((Object) ""), shadePainter);
        // These ten null values remove their keys from both tables (see putDefault), so neither
        // table keeps an entry for them afterwards.
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), new Insets(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2)));
        putDefault(PropertyKeys.decode((Object) ""), areaPainter);
        putDefault(ControlKeys.decode(""), areaPainter);
        putDefault(PropertyKeys.decode((Object) ""), areaPainter);
        putDefault(ControlKeys.decode(""), areaPainter);
        putDefault(PropertyKeys.decode((Object) ""), areaPainter);
        // glossPainter is used once and flatPainter in six calls, so flatPainter is a single
        // object shared by all of those keys.
        Painter flatPainter = new FilledOutlinePainter();
        Painter glossPainter = new BorderPainter();
        putDefault(ControlKeys.decode(""), glossPainter);
        putDefault(PropertyKeys.decode((Object) ""), flatPainter);
        putDefault(ControlKeys.decode(""), flatPainter);
        putDefault(PropertyKeys.decode((Object) ""), flatPainter);
        putDefault(ControlKeys.decode(""), flatPainter);
        putDefault(PropertyKeys.decode((Object) ""), flatPainter);
        putDefault(ControlKeys.decode(""), flatPainter);
        Painter framePainter = new FramePainter();
        Painter edgePainter = new ImagePainter3();
        putDefault(PropertyKeys.decode((Object) ""), framePainter);
        putDefault(ControlKeys.decode(""), edgePainter);
        // Unlike the 16-size fonts used above, these two FontSpec values were built with 8.
        putDefault(PropertyKeys.decode((Object) ""), smallFont8);
        putDefault(ControlKeys.decode(""), tinyFont8);
        // The literal 12 is stored without UiScale, so unlike the nearby sizes it stays the same
        // at every display scale.
        putDefault(PropertyKeys.decode((Object) ""), Integer.valueOf(12));
        putDefault(ControlKeys.decode(""), Integer.valueOf(UiScale.getInstance().scale(4, 0.7F)));
        // Each SolidFill is a new object built from a gray whose channels lie between 70 and 120,
        // and none of them is shared between keys.
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(110, 110, 110)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(110, 110, 110)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(110, 110, 110)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(120, 120, 120)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(90, 90, 90)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(120, 120, 120)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(80, 80, 80)));
        // A plain Color is stored here rather than a SolidFill, so the code that reads this key
        // receives a Color.
        putDefault(ControlKeys.decode(""), new Color(150, 150, 150));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(105, 105, 105)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(105, 105, 105)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(110, 110, 110)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(110, 110, 110)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(110, 110, 110)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(120, 120, 120)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(90, 90, 90)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(120, 120, 120)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(70, 70, 70)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(70, 70, 70)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(80, 80, 80)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(80, 80, 80)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(105, 105, 105)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(80, 80, 80)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(105, 105, 105)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(70, 70, 70)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(70, 70, 70)));
        putDefault(PropertyKeys.decode((Object) ""), new SolidFill(new Color(70, 70, 70)));
        putDefault(ControlKeys.decode(""), new SolidFill(new Color(80, 80, 80)));
        // Both null values remove their keys, as the earlier null puts do.
        putDefault(PropertyKeys.decode((Object) ""), null);
        putDefault(ControlKeys.decode(""), null);
        putDefault(PropertyKeys.decode((Object) ""), Boolean.valueOf(true));
        putDefault(ControlKeys.decode(""), new ColoredBorder(new Color(50, 50, 50)));
        putDefault(PropertyKeys.decode((Object) ""), new ColoredBorder(new Color(50, 50, 50)));
        // Each TonedColor wraps a fresh gray, and the two keys given 100 still get separate
        // objects.
        putDefault(ControlKeys.decode(""), new TonedColor(new Color(90, 90, 90)));
        putDefault(PropertyKeys.decode((Object) ""), new TonedColor(new Color(100, 100, 100)));
        putDefault(ControlKeys.decode(""), new TonedColor(new Color(100, 100, 100)));
        putDefault(PropertyKeys.decode((Object) ""), new TonedColor(new Color(60, 60, 60)));
        // Zero insets and the zero integers below are stored as they are, without going through
        // UiScale.
        putDefault(ControlKeys.decode(""), new Insets(0, 0, 0, 0));
        putDefault(PropertyKeys.decode((Object) ""), Integer.valueOf(0));
        putDefault(ControlKeys.decode(""), Integer.valueOf(0));
        putDefault(PropertyKeys.decode((Object) ""), new ColoredBorder(new Color(70, 70, 70)));
        putDefault(ControlKeys.decode(""), new ColoredBorder(new Color(70, 70, 70)));
        putDefault(PropertyKeys.decode((Object) ""), new ColoredBorder(new Color(70, 70, 70)));
        putDefault(ControlKeys.decode(""), new ColoredBorder(new Color(70, 70, 70)));
        // Dimension takes width and then height, so this is 29 wide by 35 high before each side is
        // scaled.
        putDefault(PropertyKeys.decode((Object) ""), new Dimension(UiScale.getInstance().scaleInt(29), UiScale.getInstance().scaleInt(35)));
        putDefault(ControlKeys.decode(""), Integer.valueOf(UiScale.getInstance().scale(10, 0.3F)));
        putDefault(PropertyKeys.decode((Object) ""), Integer.valueOf(0));
        putDefault(ControlKeys.decode(""), Color.RED);
        putDefault(PropertyKeys.decode((Object) ""), Color.RED);
        putDefault(ControlKeys.decode(""), new TintPainter(new Color(50, 50, 50)));
        // A single BackgroundPainter serves two keys, and the same holds for the BorderPainter2
        // and RoundRectPainter that follow.
        Painter backgroundPainter = new BackgroundPainter();
        putDefault(PropertyKeys.decode((Object) ""), backgroundPainter);
        putDefault(ControlKeys.decode(""), backgroundPainter);
        Painter borderPainter = new BorderPainter2();
        putDefault(PropertyKeys.decode((Object) ""), borderPainter);
        putDefault(ControlKeys.decode(""), borderPainter);
        putDefault(PropertyKeys.decode((Object) ""), Integer.valueOf(UiScale.getInstance().scale(6, 0.5F)));
        putDefault(ControlKeys.decode(""), Integer.valueOf(UiScale.getInstance().scale(6, 0.5F)));
        Painter roundRectPainter = new RoundRectPainter();
        putDefault(PropertyKeys.decode((Object) ""), roundRectPainter);
        putDefault(ControlKeys.decode(""), roundRectPainter);
        // The vertical padding is 5 and the horizontal padding is 8, each scaled separately.
        putDefault(PropertyKeys.decode((Object) ""), new Insets(UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(8), UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(8)));
        // A new JLabel supplies the font that the current look and feel gives labels. Only its
        // style is kept: the name comes from ControlKeys or PropertyKeys and the size from
        // UiScale.
        JLabel labelReference = new JLabel();
        Font defaultFont = labelReference.getFont();
        // FontUIResource marks these fonts as supplied by the look and feel, so UI delegates may
        // replace them on a later updateUI while fonts set explicitly by code stay. The float
        // sizes from UiScale are cast to int, which drops any fraction, so 13.8 becomes 13.
        FontUIResource largeFont = new FontUIResource(ControlKeys.decode(""), defaultFont.getStyle(), (int) UiScale.getInstance().getBaseSize());
        FontUIResource smallFont = new FontUIResource(PropertyKeys.decode((Object) ""), defaultFont.getStyle(), (int) UiScale.getInstance().getSlightlySmallerSize());
        new FontUIResource(ControlKeys.decode(""), defaultFont.getStyle(), (int) UiScale.getInstance().getSmallSize());
        FontUIResource tabsFont = new FontUIResource(PropertyKeys.decode((Object) ""), defaultFont.getStyle(), (int) UiScale.getInstance().getThreeQuarterSize());
        // java.awt.Font objects are immutable, so one largeFont or smallFont instance can be
        // stored under many keys without one user's change reaching another.
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), new Color(255, 80, 80));
        putDefault(ControlKeys.decode(""), new Color(255, 80, 80));
        putDefault(PropertyKeys.decode((Object) ""), new Color(255, 80, 80));
        // This stores a String value taken from PropertyKeys, not a color or font.
        putDefault(ControlKeys.decode(""), PropertyKeys.decode((Object) ""));
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), tabsFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), Boolean.valueOf(true));
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        putDefault(ControlKeys.decode(""), smallFont);
        putDefault(PropertyKeys.decode((Object) ""), smallFont);
        // An alpha of 100 out of 255 gives about 39 percent opacity. The next color has alpha 0,
        // so it draws nothing whatever its RGB values are.
        putDefault(ControlKeys.decode(""), new Color(255, 100, 100, 100));
        putDefault(PropertyKeys.decode((Object) ""), new Color(100, 100, 100, 0));
        putDefault(ControlKeys.decode(""), largeFont);
        putDefault(PropertyKeys.decode((Object) ""), largeFont);
    }

    /**
     * Java runs static field initializers and static blocks from top to bottom, so this one is set
     * before the static block below. installDefaults stores it under several keys.
     */
    public static final FontSpec defaultFont16 = new FontSpec(ControlKeys.decode(""), 16);
    // the icons of check boxes under the mouse
    public static final FontSpec rolloverIcon = new FontSpec(ControlKeys.decode(""), 16);
    public static final FontSpec rolloverSelectedIcon = new FontSpec(PropertyKeys.decode((Object) ""), 16);
    /**
     * Like the fields near the top of the class, these four final fields get their single
     * assignment in the static block.
     */
    public static final FontSpec tooltipFont16;
    public static final FontSpec font10d;
    public static final FontSpec menuFont16;
    public static final FontSpec font14b;

    static {
        // Runs once when the class is initialized, which happens before the first call to any
        // static method here, so installDefaults always sees these fonts set. Most get 16, one
        // pair gets 8, two get 14 and six get 10.
        labelFont16 = new FontSpec(PropertyKeys.decode((Object) ""), 16);
        buttonFont16 = new FontSpec(ControlKeys.decode(""), 16);
        menuFont16 = new FontSpec(PropertyKeys.decode((Object) ""), 16);
        tooltipFont16 = new FontSpec(ControlKeys.decode(""), 16);
        titleFont16 = new FontSpec(PropertyKeys.decode((Object) ""), 16);
        iconFont16 = new FontSpec(ControlKeys.decode(""), 16);
        listFont16 = new FontSpec(PropertyKeys.decode((Object) ""), 16);
        tableFont16 = new FontSpec(ControlKeys.decode(""), 16);
        panelFont16 = new FontSpec(PropertyKeys.decode((Object) ""), 16);
        smallFont8 = new FontSpec(ControlKeys.decode(""), 8);
        tinyFont8 = new FontSpec(PropertyKeys.decode((Object) ""), 8);
        font14a = new FontSpec(ControlKeys.decode(""), 14);
        font14b = new FontSpec(PropertyKeys.decode((Object) ""), 14);
        font10a = new FontSpec(ControlKeys.decode(""), 10);
        font10b = new FontSpec(PropertyKeys.decode((Object) ""), 10);
        font10c = new FontSpec(ControlKeys.decode(""), 10);
        font10d = new FontSpec(PropertyKeys.decode((Object) ""), 10);
        font10e = new FontSpec(ControlKeys.decode(""), 10);
        font10f = new FontSpec(PropertyKeys.decode((Object) ""), 10);
        // Starts the cache empty, so the first call to getStyleSheet2 builds it.
        cachedStyleSheet = null;
    }

    /**
     * For each entry in UIManager's combined defaults, prints the key and the value's class name
     * when the value is a Painter. Otherwise it prints the key alone when the key's text contains
     * a fixed substring. Lines come out in the table's iteration order, which a hash table does
     * not define.
     */
    public static void printPainterDefaults() {
        for (Map.Entry entry : UIManager.getDefaults().entrySet()) {
            Object key = entry.getKey();
            // Looking the key up again, instead of taking the entry's own value, lets UIDefaults
            // turn lazy and active values into the objects they create. The Painter test then sees
            // the real value.
            Object value = UIManager.get(key);
            if (value != null && value instanceof Painter) {
                // The continue keeps a painter key from being printed a second time by the
                // substring test below.
                System.out.println(key + " " + value.getClass().getName()); continue;
            }
            // Lowercasing the key text makes the match ignore the case of the key.
            if (value != null && key.toString().toLowerCase().contains(ControlKeys.decode("")))
                System.out.println(key);
        }
    }

    /**
     * Creates the style sheet lazily: the first call builds it and adds seven rules, and later
     * calls skip straight to the return.
     */
    public static StyleSheet getStyleSheet2() {
        if (cachedStyleSheet == null) {
            // JEditorPane picks its editor kit from the content type given as the first argument,
            // and the empty second argument leaves the pane without text.
            JEditorPane p = new JEditorPane(ControlKeys.decode(""), "");
            // The cast requires the chosen kit to be an HTMLEditorKit, or a ClassCastException is
            // thrown. By default HTMLEditorKit shares one style sheet among its instances, so the
            // rules added next also reach other HTML panes that use that default.
            cachedStyleSheet = ((HTMLEditorKit)p.getEditorKit()).getStyleSheet();
            // Rules are added only inside the null check, so they go in once per class load and
            // not on every call.
            cachedStyleSheet.addRule(PropertyKeys.decode((Object) ""));
            cachedStyleSheet.addRule(ControlKeys.decode(""));
            cachedStyleSheet.addRule(PropertyKeys.decode((Object) ""));
            cachedStyleSheet.addRule(ControlKeys.decode(""));
            cachedStyleSheet.addRule(PropertyKeys.decode((Object) ""));
            cachedStyleSheet.addRule(ControlKeys.decode(""));
            cachedStyleSheet.addRule(PropertyKeys.decode((Object) ""));
        }
        // Every call after the first returns the same StyleSheet object, so later callers see any
        // changes a caller makes to it.
        return cachedStyleSheet;
    }

    /**
     * Prints the name of each installed look and feel, then a heading line, then every defaults
     * key as sorted text.
     */
    public static void printLookAndFeels() {
        UIManager.LookAndFeelInfo[] schemes = UIManager.getInstalledLookAndFeels();
        // A TreeSet keeps the key strings in natural string order and holds one copy of each
        // string, however often it is added.
        SortedSet<String> l = new TreeSet<>();

        for (UIManager.LookAndFeelInfo s : schemes) {
            System.out.println("" + s.getName());
            // UIManager.getDefaults returns the defaults of the look and feel in use, and nothing
            // in this loop switches to s. Each pass therefore adds the same keys, and the set
            // keeps one copy of each.
            UIDefaults d = UIManager.getDefaults();
            Enumeration e = d.keys();

            while (e.hasMoreElements()) {
                // Keys are stored by their toString text, so two keys of different types with the
                // same text become one entry.
                l.add(e.nextElement().toString());
            }
        }

        // The empty line separates the list of look-and-feel names from the heading and the keys.
        System.out.println();
        System.out.println(PropertyKeys.decode((Object) ""));

        // The keys print in the set's sorted order, so the output is the same whatever order the
        // defaults table iterates in.
        for (String i : l) {
            System.out.println(i);
        }
    }
}
