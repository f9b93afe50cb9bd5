/*
 * Builds a collapsible toolbar group with two sections for the main window. Section 0 holds an
 * IntervalSettingsPanel and a row with a toggle, a deselect button, the window's shared control
 * and a hint label. Section 1 holds a SettingsPanel and a row with two action buttons, a second
 * toggle, a clear button and another hint label. Controls are wired to the window's action objects
 * and to listener classes that receive this panel. refresh() calls hideAll and then unselects both
 * toggles.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;
import solvazo.MainWindow;
import solvazo.Messages;

public class OptionsPanel extends CollapsibleSectionGroup
{
  private solvazo.IconSet options;
  private IntervalSettingsPanel leftPanel = null;
  private SettingsPanel rightPanel = null;
  ToolbarToggle second;
  ToolbarToggle first;
  
  public OptionsPanel(MainWindow mainWindow)
  {
    // The 2 matches the two sections added below, indexed 0 and 1 in addSection and getRow.
    super(mainWindow, 2);
    this.options = mainWindow.iconSet;
    // Panels are built through the create methods, which also store them, so getLeftPanel and
    // getRightPanel return these exact instances afterward.
    BasePanel leftSection = createLeftPanel();
    addSection(ExifEntry.decode(""), leftSection, 0);
    this.first = new ToolbarToggle(mainWindow.actions.toggleFirstAction, Messages.translate(EncodedStrings.decode("")), this.options.iconSlot23);
    // The ItemListener receives both this panel and the window, and is notified when the toggle's
    // selection state changes.
    this.first.addItemListener(new ToggleItemListener(this, mainWindow));
    getRow(0).add(this.first);
    // Icon-only labels separate neighboring controls, and the same icon is reused for every
    // separator.
    getRow(0).add(new JLabel(icon));
    ToolbarButton2 deselectButton = new ToolbarButton2(mainWindow.actions.deselectAction, Messages.translate(ExifEntry.decode("")), this.options.deselectIcon);
    // A DeselectListener bound to this panel is attached in addition to the deselectAction passed
    // at construction.
    deselectButton.addActionListener(new DeselectListener(this));
    getRow(0).add(deselectButton);
    getRow(0).add(new JLabel(icon));
    // A Swing component can have only one parent, so adding the window's shared control here
    // removes it from any container it was in before.
    getRow(0).add(mainWindow.sharedControl);
    getRow(0).add(new JLabel(icon));
    JLabel hintLabel = new TooltipLabel(Messages.translate(EncodedStrings.decode("")));
    // The hint's tooltip is a second translated string, set after the label is built.
    hintLabel.setToolTipText(Messages.translate(ExifEntry.decode("")));
    getRow(0).add(hintLabel);
    // Glue ends the row so spare horizontal space collects after the controls.
    getRow(0).add(Box.createHorizontalGlue());
    BasePanel rightSection = createRightPanel();
    addSection(EncodedStrings.decode(""), rightSection, 1);
    this.second = new ToolbarToggle(mainWindow.actions.toggleSecondAction, Messages.translate(ExifEntry.decode("")), this.options.iconSlot09);
    // The toggle's text is set to another translated string after construction.
    this.second.setText(Messages.translate(EncodedStrings.decode("")));
    this.second.addItemListener(new ComboSelectionListener(this, mainWindow));
    // A fixed 20-pixel strut indents row 1 before its first label.
    getRow(1).add(Box.createHorizontalStrut(20));
    // This TooltipLabel form takes its text and tooltip together, unlike the hint labels, which
    // set the tooltip afterward.
    getRow(1).add(new TooltipLabel(Messages.translate(ExifEntry.decode("")), Messages.translate(EncodedStrings.decode(""))));
    getRow(1).add(new JLabel(icon));
    getRow(1).add(new ToolbarButton2(mainWindow.actions.firstButtonAction, Messages.translate(ExifEntry.decode("")), this.options.iconSlot06));
    getRow(1).add(new JLabel(icon));
    getRow(1).add(new ToolbarButton2(mainWindow.actions.secondButtonAction, Messages.translate(EncodedStrings.decode("")), this.options.secondButtonIcon));
    getRow(1).add(new JLabel(icon));
    getRow(1).add(this.second);
    getRow(1).add(new JLabel(icon));
    // Reuses row 0's deselectAction and icon but attaches ClearSelectionListener2 instead of
    // DeselectListener.
    ToolbarButton2 clearButton = new ToolbarButton2(mainWindow.actions.deselectAction, Messages.translate(ExifEntry.decode("")), this.options.deselectIcon);
    clearButton.addActionListener(new ClearSelectionListener2(this));
    getRow(1).add(clearButton);
    getRow(1).add(new JLabel(icon));
    JLabel hintLabel2 = new TooltipLabel(Messages.translate(EncodedStrings.decode("")));
    hintLabel2.setToolTipText(Messages.translate(ExifEntry.decode("")));
    getRow(1).add(hintLabel2);
    getRow(1).add(Box.createHorizontalGlue());
  }
  
  public BasePanel createLeftPanel()
  {
    // Each call builds a new panel from the inherited context and overwrites leftPanel. Only the
    // instance made in the constructor is placed in section 0.
    this.leftPanel = new IntervalSettingsPanel(this.context, false, false);
    return this.leftPanel;
  }
  
  @Override
  public void refresh()
  {
    // Sections are hidden first, and then both toggles are cleared, the second before the first.
    hideAll();
    this.second.setSelected(false);
    this.first.setSelected(false);
  }
  
  public ToolbarToggle getSecondToggle()
  {
    return this.second;
  }
  
  public ToolbarToggle getFirstToggle()
  {
    return this.first;
  }
  
  public BasePanel createRightPanel()
  {
    this.rightPanel = new SettingsPanel(this.context);
    return this.rightPanel;
  }
  
  public IntervalSettingsPanel getLeftPanel()
  {
    return this.leftPanel;
  }
  
  public SettingsPanel getRightPanel()
  {
    return this.rightPanel;
  }
}
