/*
 * Builds a settings panel from four mutually exclusive radio buttons, a GraphPanel swatch over the
 * owner's graphModel and three labelled sliders, and caps its preferred and maximum widths at 800.
 * All three sliders share one SettingsSliderListener, while each radio button gets its own
 * listener class that holds this panel. The owner must supply uiFont, swatchLabel and swatchInfo
 * before construction, because buildUi reads them and moves both swatch components into this
 * panel. The sliders start disabled until setSliderState enables them.
 */
package unnamed;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiScale;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

public class ControlPanel extends BasePanel {
  JSlider thirdSlider;
  
  private JLabel thirdLabel;
  
  JSlider secondSlider;
  
  JSlider mainSlider;
  
  /**
   * Must be assigned before buildUi runs, because buildUi reads its font, its model and its swatch
   * components.
   */
  public MainWindow owner;
  
  GraphPanel swatch;
  
  private JLabel secondLabel;
  
  private JLabel mainLabel;
  
  public JSlider getMainSlider() {
    return this.mainSlider;
  }
  
  /**
   * A negative value leaves that slider where it is, so -1 changes only the enabled state. A
   * non-negative value goes through JSlider.setValue, which notifies the shared change listener
   * when the value actually changes. Enabling applies to all three sliders and their labels
   * together.
   */
  public void setSliderState(int value0, int value1, int value2, boolean enabled) {
    if (value0 > -1)
      this.mainSlider.setValue(value0); 
    if (value1 > -1)
      this.secondSlider.setValue(value1); 
    if (value2 > -1)
      this.thirdSlider.setValue(value2); 
    this.mainSlider.setEnabled(enabled);
    this.secondSlider.setEnabled(enabled);
    this.thirdSlider.setEnabled(enabled);
    this.mainLabel.setEnabled(enabled);
    this.secondLabel.setEnabled(enabled);
    this.thirdLabel.setEnabled(enabled);
    this.mainSlider.setEnabled(enabled);
    this.secondSlider.setEnabled(enabled);
    this.thirdSlider.setEnabled(enabled);
    this.mainLabel.setEnabled(enabled);
    this.secondLabel.setEnabled(enabled);
    this.thirdLabel.setEnabled(enabled);
    // Tooltips are refreshed last so they show the values just set.
    updateTooltips();
  }
  
  public JSlider getSecondSlider() {
    return this.secondSlider;
  }
  
  public JSlider getThirdSlider() {
    return this.thirdSlider;
  }
  
  /**
   * Both refresh and updateState do nothing in this panel.
   */
  @Override
  public void refresh() {}
  
  public ControlPanel(MainWindow owner) {
    this.owner = owner;
    buildUi();
  }
  
  public GraphPanel getSwatch() {
    return this.swatch;
  }
  
  public void updateTooltips() {
    // Each tooltip is the slider's current value as plain text, for example 50 for the main slider
    // at start.
    this.thirdSlider.setToolTipText("" + this.thirdSlider.getValue());
    this.secondSlider.setToolTipText("" + this.secondSlider.getValue());
    this.mainSlider.setToolTipText("" + this.mainSlider.getValue());
  }
  
  @Override
  public Dimension getPreferredSize() {
    Dimension preferredSize = super.getPreferredSize();
    // Caps only the width: a natural size of 950 by 120 is reported as 800 by 120.
    return new Dimension((preferredSize.width > 800) ? 800 : preferredSize.width, preferredSize.height);
  }
  
  @Override
  public void updateState() {}
  
  public void buildUi() {
    setLayout(new BorderLayout(10, 10));
    setOpaque(false);
    JPanel northPanel = new JPanel(new BorderLayout(10, 10));
    northPanel.setOpaque(false);
    // createEmptyBorder takes top, left, bottom and right in that order, so this gives a scaled 5
    // on three sides and 20 on the right.
    setBorder(BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(5), 
          UiScale.getInstance().scaleInt(5), UiScale.getInstance().scaleInt(20)));
    JPanel northWrapperPanel = new JPanel(new BorderLayout());
    northWrapperPanel.setOpaque(false);
    add(northWrapperPanel, TextDecoder.decode(""));
    // One row of four cells, with 10 pixels between columns and 5 between rows, one cell per radio
    // button.
    JPanel radioPanel = new JPanel(new GridLayout(1, 4, 10, 5));
    radioPanel.setOpaque(false);
    JRadioButton jRadioButtonA = new JRadioButton(Messages.translate(ReplayException.decryptString("")), true);
    jRadioButtonA.setFont(this.owner.uiFont);
    jRadioButtonA.setToolTipText(Messages.translate(TextDecoder.decode("")));
    JRadioButton jRadioButtonB = new JRadioButton(Messages.translate(ReplayException.decryptString("")), false);
    jRadioButtonB.setToolTipText(Messages.translate(TextDecoder.decode("")));
    jRadioButtonB.setFont(this.owner.uiFont);
    JRadioButton jRadioButtonC = new JRadioButton(Messages.translate(ReplayException.decryptString("")), false);
    jRadioButtonC.setToolTipText(Messages.translate(TextDecoder.decode("")));
    jRadioButtonC.setFont(this.owner.uiFont);
    JRadioButton jRadioButtonD = new JRadioButton(Messages.translate(ReplayException.decryptString("")), false);
    jRadioButtonD.setToolTipText(Messages.translate(TextDecoder.decode("")));
    jRadioButtonD.setFont(this.owner.uiFont);
    // The group makes the four buttons exclusive; button A starts selected.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(jRadioButtonA);
    buttonGroup.add(jRadioButtonB);
    buttonGroup.add(jRadioButtonC);
    buttonGroup.add(jRadioButtonD);
    radioPanel.add(jRadioButtonA);
    radioPanel.add(jRadioButtonB);
    radioPanel.add(jRadioButtonC);
    radioPanel.add(jRadioButtonD);
    this.swatch = new GraphPanel(this.owner.graphModel);
    this.swatch.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(30), 
          UiScale.getInstance().scaleInt(20)));
    this.swatch.setBackground(new Color(85, 85, 85));
    this.swatch.setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70)));
    // Three rows, one for each labelled slider.
    JPanel sliderPanel = new JPanel(new GridLayout(3, 1));
    sliderPanel.setOpaque(false);
    ChangeListener listener = new SettingsSliderListener(this);
    // Horizontal slider from 0 to 100, starting at 50; the other two run from 0 to 90 and start at
    // 0.
    this.mainSlider = new JSlider(0, 0, 100, 50);
    this.mainSlider.setFont(this.owner.uiFont);
    this.mainSlider.addChangeListener(listener);
    // Capping the width at a scaled 250 while keeping the preferred height stops the X-axis
    // BoxLayout from stretching the slider; the glue after it takes the spare width.
    this.mainSlider.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(250), this.mainSlider
          .getPreferredSize().height));
    JPanel mainSliderPanel = new JPanel();
    mainSliderPanel.setOpaque(false);
    mainSliderPanel.setLayout(new BoxLayout(mainSliderPanel, 0));
    this.mainLabel = new JLabel(Messages.translate(ReplayException.decryptString("")));
    this.mainLabel.setFont(this.owner.uiFont);
    // SwingConstants value 1 is TOP, and the fixed scaled 90 by 15 label size keeps the three
    // sliders lined up in their rows.
    this.mainLabel.setVerticalAlignment(1);
    this.mainLabel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(90), 
          UiScale.getInstance().scaleInt(15)));
    mainSliderPanel.add(this.mainLabel);
    mainSliderPanel.add(this.mainSlider);
    mainSliderPanel.add(Box.createGlue());
    this.secondSlider = new JSlider(0, 0, 90, 0);
    this.secondSlider.setFont(this.owner.uiFont);
    this.secondSlider.addChangeListener(listener);
    this.secondSlider.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(250), this.secondSlider
          .getPreferredSize().height));
    JPanel secondSliderPanel = new JPanel();
    secondSliderPanel.setOpaque(false);
    secondSliderPanel.setLayout(new BoxLayout(secondSliderPanel, 0));
    this.secondLabel = new JLabel(Messages.translate(TextDecoder.decode("")));
    this.secondLabel.setFont(this.owner.uiFont);
    this.secondLabel.setVerticalAlignment(1);
    this.secondLabel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(90), 
          UiScale.getInstance().scaleInt(15)));
    secondSliderPanel.add(this.secondLabel);
    secondSliderPanel.add(this.secondSlider);
    secondSliderPanel.add(Box.createGlue());
    this.thirdSlider = new JSlider(0, 0, 90, 0);
    this.thirdSlider.setFont(this.owner.uiFont);
    this.thirdSlider.addChangeListener(listener);
    this.thirdSlider.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(250), this.thirdSlider
          .getPreferredSize().height));
    JPanel thirdSliderPanel = new JPanel();
    thirdSliderPanel.setOpaque(false);
    thirdSliderPanel.setLayout(new BoxLayout(thirdSliderPanel, 0));
    this.thirdLabel = new JLabel(Messages.translate(ReplayException.decryptString("")));
    this.thirdLabel.setFont(this.owner.uiFont);
    this.thirdLabel.setVerticalAlignment(1);
    this.thirdLabel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(90), 
          UiScale.getInstance().scaleInt(15)));
    thirdSliderPanel.add(this.thirdLabel);
    thirdSliderPanel.add(this.thirdSlider);
    thirdSliderPanel.add(Box.createGlue());
    // Passing -1 for every value sets nothing, so no change event fires while the panel is still
    // being built; the call only disables the sliders and labels and sets the tooltips.
    setSliderState(-1, -1, -1, false);
    sliderPanel.add(mainSliderPanel);
    sliderPanel.add(secondSliderPanel);
    sliderPanel.add(thirdSliderPanel);
    JPanel centerPanel = new JPanel(new BorderLayout(10, 10));
    centerPanel.setOpaque(false);
    JPanel northInnerPanel = new JPanel(new BorderLayout());
    northInnerPanel.setOpaque(false);
    northInnerPanel.add(radioPanel, TextDecoder.decode(""));
    centerPanel.add(northInnerPanel, ReplayException.decryptString(""));
    JPanel bottomPanel = new JPanel();
    bottomPanel.setOpaque(false);
    bottomPanel.setLayout(new BoxLayout(bottomPanel, 0));
    northPanel.add(bottomPanel, TextDecoder.decode(""));
    // The owner's swatchLabel gets a BorderLayout and hosts the swatch, then it is added to
    // bottomPanel, which takes it out of any earlier parent.
    this.owner.swatchLabel.setLayout(new BorderLayout());
    this.owner.swatchLabel.add(this.swatch, ReplayException.decryptString(""));
    // Value 2 is SwingConstants.LEFT.
    this.owner.swatchLabel.setHorizontalAlignment(2);
    bottomPanel.add(this.owner.swatchLabel);
    bottomPanel.add(Box.createHorizontalStrut(5));
    bottomPanel.add(this.owner.swatchInfo);
    bottomPanel.add(Box.createHorizontalGlue());
    centerPanel.add(sliderPanel, TextDecoder.decode(""));
    northPanel.add(centerPanel, ReplayException.decryptString(""));
    add(northPanel, TextDecoder.decode(""));
    jRadioButtonA.addActionListener(new ClickListener(this));
    jRadioButtonB.addActionListener(new SecondOptionListener(this));
    jRadioButtonC.addActionListener(new ButtonActionListener(this));
    jRadioButtonD.addActionListener(new FourthOptionListener(this));
  }
  
  /**
   * Caps the maximum width at 800, as getPreferredSize does, and leaves the height unchanged.
   */
  @Override
  public Dimension getMaximumSize() {
    Dimension maximumSize = super.getMaximumSize();
    return new Dimension((maximumSize.width > 800) ? 800 : maximumSize.width, maximumSize.height);
  }
}
