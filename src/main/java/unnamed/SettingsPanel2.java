/*
 * Builds a two-row toolbar of toggles, buttons and labels over a collapsible section group, whose
 * option panels come from the create methods and are registered with addSection. The constructor
 * fixes both the row layout and the order of sections: main and help options first, the bba option
 * once row 0 is filled, then the uv option while row 1 is built. The first three sections are
 * added with 0 and the uv panel with 1. Each toggle is bound to an action of the parent window and
 * gets a listener built from this panel. refresh hides every section and deselects all five toggle
 * fields, while applyLowerMode only hides the sections.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Section group with two rows of toolbar controls and their option panels.
 */
public class SettingsPanel2 extends CollapsibleSectionGroup
{
    /**
     * Each option panel is null until its create method runs. The constructor runs all four, so
     * the getters return panels once construction finishes.
     */
    private IntervalSettingsPanel mainOptions = null;
    private ActionHandler bbaOption = null;
    private SettingsPanel uvOption = null;
    AdjustmentPanel helpOption = null;

    /**
     * The constructor assigns this from the parent window before creating any control, because
     * every toolbar icon below is read from it.
     */
    private solvazo.IconSet prefs;

    /**
     * These toggles are fields so that refresh can deselect them; resetToggle, uvToggle and
     * exportButton exist only as locals in the constructor.
     */
    ToolbarToggle upperToggle;
    ToolbarToggle secondToggle;
    ToolbarToggle thirdToggle;
    ToolbarToggle firstToggle;
    ToolbarToggle lowerToggle;

    public ActionHandler getBbaOption() {
        return bbaOption;
    }
    public IntervalSettingsPanel getMainOptions() {
        return mainOptions;
    }

    public ToolbarToggle getLowerToggle() {
        return lowerToggle;
    }
    public ToolbarToggle getSecondToggle() {
        return secondToggle;
    }
    public ToolbarToggle getThirdToggle() {
        return thirdToggle;
    }
    public ToolbarToggle getUpperToggle() {
        return upperToggle;
    }
    public ToolbarToggle getFirstToggle() {
        return firstToggle;
    }
    public SettingsPanel getUvOption() {
        return uvOption;
    }

    public SettingsPanel2(final solvazo.MainWindow parent) {
        // The constructor uses only rows 0 and 1 of getRow, the same count as the 2 passed here.
        super(parent, 2);

        prefs = parent.iconSet;
        {
            // The braces keep each id local to one section, so the same name can be reused for the
            // next section.
            final BasePanel id = createMainOptions();
            this.addSection(PixelWriter.decodeString(""), id, 0);
        }
        {
            final BasePanel id = createHelpOption();
            this.addSection(StringDecoderE.decode(""), id, 0);
        }

        firstToggle = new ToolbarToggle(
                parent.actions.enableAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot23);
        // Like the listeners of the second, mode, uv and main controls, this one is given both
        // this panel and the parent; only ResetSelectionListener gets this panel alone.
        firstToggle.addItemListener(new FirstToggleListener(this, parent));
        getRow(0).add(firstToggle);
        // A new separator JLabel is created each time because a Swing component can sit in only
        // one container; the same pattern recurs between controls in both rows.
        getRow(0).add(new JLabel(this.icon));

        secondToggle = new ToolbarToggle(
                parent.actions.secondAction,
                solvazo.Messages.translate(StringDecoderE.decode("")),
                prefs.iconSlot10);
        secondToggle.addItemListener(new SecondToggleListener(this, parent));
        getRow(0).add(secondToggle);
        getRow(0).add(new JLabel(this.icon));

        final ToolbarButton2 resetToggle = new ToolbarButton2(
                parent.actions.refreshAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot106);
        resetToggle.addActionListener(new ResetSelectionListener(this));

        getRow(0).add(resetToggle);
        getRow(0).add(new JLabel(this.icon));
        // Swing moves a component that is added to a second container, so the parent's extraPanel
        // leaves any container it was in before.
        getRow(0).add(parent.extraPanel);
        getRow(0).add(new JLabel(this.icon));

        TooltipLabel label = new TooltipLabel(solvazo.Messages
                .translate(StringDecoderE.decode("")));
        label.setToolTipText(solvazo.Messages
                .translate(PixelWriter.decodeString("")));
        getRow(0).add(label);

        // The glue takes up spare width, so the mode toggle added after it follows a stretchable
        // gap.
        getRow(0).add(Box.createHorizontalGlue());
        {
            // The bba section is registered only after row 0 is filled, so among the sections it
            // comes after main and help.
            final BasePanel id = createBbaOption();
            this.addSection(StringDecoderE.decode(""), id, 0);
        }
        lowerToggle = new ToolbarToggle(
                parent.actions.modeAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot105);
        // This replaces the text given to the constructor; updateStatus and restoreStatus later
        // replace it again.
        lowerToggle.setText(""
                + solvazo.Messages.translate(StringDecoderE.decode("")) + "");
        lowerToggle.addItemListener(new ModeToggleListener(this, parent));
        getRow(0).add(lowerToggle);

        // A fixed 20-pixel strut starts row 1 with an indent.
        getRow(1).add(Box.createHorizontalStrut(20));
        getRow(1).add(new TooltipLabel(
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                solvazo.Messages.translate(StringDecoderE.decode(""))));
        getRow(1).add(new JLabel(this.icon));
        final ToolbarButton2 uvToggle = new ToolbarButton2(
                parent.actions.helpAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot77);

        uvToggle.addActionListener(new UvActionListener(this, parent));
        this.getRow(1).add(uvToggle);
        this.getRow(1).add(new JLabel(this.icon));

        // Unlike the other sections, the uv panel is stored by assignment here, because
        // createUvOption does not keep it, and it is added with 1 instead of 0.
        uvOption = createUvOption();
        this.addSection(StringDecoderE.decode(""), uvOption, 1);

        thirdToggle = new ToolbarToggle(
                parent.actions.overlayAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot25);
        // Icons are set explicitly for the normal, rollover, selected and rollover-selected
        // states, replacing the icon passed to the constructor; this toggle gets no item listener
        // here.
        thirdToggle.setIcon(prefs.iconSlot52);
        thirdToggle.setRolloverIcon(prefs.iconSlot52);
        thirdToggle.setSelectedIcon(prefs.iconSlot91);
        thirdToggle.setRolloverSelectedIcon(prefs.iconSlot91);

        upperToggle = new ToolbarToggle(
                parent.actions.mainAction,
                solvazo.Messages.translate(StringDecoderE.decode("")),
                prefs.iconSlot09);
        upperToggle.addItemListener(new ItemSelectionListener(this, parent));
        getRow(1).add(thirdToggle);
        getRow(1).add(new JLabel(this.icon));
        getRow(1).add(upperToggle);
        getRow(1).add(new JLabel(this.icon));

        label = new TooltipLabel(solvazo.Messages
                .translate(PixelWriter.decodeString("")));
        label.setToolTipText(solvazo.Messages
                .translate(StringDecoderE.decode("")));
        getRow(1).add(label);

        // The translated text is upper-cased and padded with two spaces on each side.
        getRow(1).add(new TooltipLabel(
                "  "
                        + solvazo.Messages.translate(PixelWriter.decodeString("")).toUpperCase()
                        + "  "));

        getRow(1).add(new ToolbarButton2(parent.actions.extraAction, solvazo.Messages.translate(StringDecoderE.decode(""))));
        // The glue takes spare width, so the export button follows a gap at the end of row 1.
        getRow(1).add(Box.createHorizontalGlue());

        final ToolbarButton2 exportButton = new ToolbarButton2(parent.actions.exportAction,
                solvazo.Messages.translate(PixelWriter.decodeString("")),
                prefs.iconSlot06);
        getRow(1).add(exportButton);
    }

    @Override
    public void refresh() {

        // The sections are hidden first; if deselecting fires the item listeners added in the
        // constructor, they run with the sections already hidden.
        this.hideAll();

        this.lowerToggle.setSelected(false);
        this.secondToggle.setSelected(false);
        this.thirdToggle.setSelected(false);
        this.upperToggle.setSelected(false);
        this.firstToggle.setSelected(false);
    }

    // the lower mode closes the option sections
    public void applyLowerMode() {
        // Unlike refresh, this leaves the selection of every toggle as it is.
        this.hideAll();
    }

    // the toggle of the lower mode shows the state
    public void updateStatus(String text) {
        lowerToggle.setText(solvazo.Messages.translate(text));
    }

    /**
     * Has the same effect as updateStatus: either one translates the key and sets it as the mode
     * toggle's text.
     */
    public void restoreStatus(String text) {
        lowerToggle.setText(solvazo.Messages.translate(text));
    }

    public BasePanel createHelpOption() {
        // Stores the panel in helpOption, which is package-visible and has no getter, then returns
        // it for registration.
        helpOption = new AdjustmentPanel(this.context);
        return helpOption;
    }

    public SettingsPanel createUvOption() {
        final SettingsPanel dataPanel = new SettingsPanel(this.context);
        return dataPanel;
    }

    public BasePanel createBbaOption() {
        bbaOption = new ActionHandler(context);
        return bbaOption;
    }

    /**
     * Creates an instance of the {@link IntervalSettingsPanel} for use within this
     * instance of {@link SettingsPanel2}.
     *
     * @return A new instance, never {@code null}.
     */
    public BasePanel createMainOptions() {

        // Each call replaces mainOptions, and only the constructor registers the panel, so a later
        // call would leave getMainOptions pointing at a panel that is not a section.
        this.mainOptions = new IntervalSettingsPanel(this.context, true, false);
        return this.mainOptions;
    }

}
