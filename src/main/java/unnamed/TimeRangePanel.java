/*
 * A Swing panel that keeps a start time, an end time (each as hour and minute) and seven day flags
 * in fields mirrored from its spinners and check boxes. Both change handlers call
 * syncFromSpinners, which copies the widget values into the fields and then clamps them: a time
 * past 24:00 becomes 24:00, and an end before the start is raised to the start. Two mouse handlers
 * reset the start to 00:00 or the end to 24:00 on a double click. Getters and formatRange read the
 * fields, so they reflect the last sync, not the widgets directly.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/* Panel showing a daily time range (start/end spinners) and weekday toggles. */
public class TimeRangePanel extends JPanel
{

    public TimeRangePanel()
    {
        // These defaults cover the whole day, 00:00 to 24:00, with every day enabled. They match
        // the spinner models and selected boxes that initComponents creates.
        startHour = 0;
        startMinute = 0;
        endHour = 24;
        endMinute = 0;
        firstDayEnabled = true;
        secondDayEnabled = true;
        thirdDayEnabled = true;
        fourthDayEnabled = true;
        fifthDayEnabled = true;
        sixthDayEnabled = true;
        seventhDayEnabled = true;
        initComponents();
    }

    /**
     * Acts only on clicks with a count above one. It writes just the spinners, so the start fields
     * change only when a sync runs afterwards.
     */
    void onResetMouse(MouseEvent mouseevent)
    {
        if(mouseevent.getClickCount() > 1)
        {
            startHourSpinner.setValue(0);
            startMinuteSpinner.setValue(0);
        }
    }

    public boolean isFirstEnabled()
    {
        return firstDayEnabled;
    }

    public boolean isSixthEnabled()
    {
        return sixthDayEnabled;
    }

    public TimeRangePanel(int i, int j, int k, int l, boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, 
            boolean flag6)
    {
        // this() first builds the widgets with default values. The fields are then overwritten and
        // pushed into the widgets. SpinnerNumberModel.setValue does no bounds check, so values
        // outside 0–24 or 0–59 are shown as given until a sync clamps them.
        this();
        startHour = i;
        startMinute = j;
        endHour = k;
        endMinute = l;
        firstDayEnabled = flag;
        secondDayEnabled = flag1;
        thirdDayEnabled = flag2;
        fourthDayEnabled = flag3;
        fifthDayEnabled = flag4;
        sixthDayEnabled = flag5;
        seventhDayEnabled = flag6;
        startHourSpinner.setValue(startHour);
        startMinuteSpinner.setValue(j);
        endHourSpinner.setValue(k);
        endMinuteSpinner.setValue(l);
        firstBox.setSelected(flag);
        secondBox.setSelected(flag1);
        thirdBox.setSelected(flag2);
        fourthBox.setSelected(flag3);
        fifthBox.setSelected(flag4);
        sixthBox.setSelected(flag5);
        seventhBox.setSelected(flag6);
    }

    public boolean isFourthEnabled()
    {
        return fourthDayEnabled;
    }

    public int getEndHour()
    {
        return endHour;
    }

    public int getStartHour()
    {
        return startHour;
    }

    public boolean isSeventhEnabled()
    {
        return seventhDayEnabled;
    }

    public int getEndMinute()
    {
        return endMinute;
    }

    /**
     * Ignores the event and resyncs every field from every widget, not just the spinner that
     * changed.
     */
    void onSpinnerChanged(ChangeEvent changeevent)
    {
        syncFromSpinners();
    }

    public boolean isFifthEnabled()
    {
        return fifthDayEnabled;
    }

    public int getStartMinute()
    {
        return startMinute;
    }

    private void syncFromSpinners()
    {
        // These casts assume each spinner still holds an Integer, which the SpinnerNumberModel
        // instances with int arguments provide.
        startHour = ((Integer)startHourSpinner.getValue()).intValue();
        startMinute = ((Integer)startMinuteSpinner.getValue()).intValue();
        endHour = ((Integer)endHourSpinner.getValue()).intValue();
        endMinute = ((Integer)endMinuteSpinner.getValue()).intValue();
        // Compares totals in minutes against 1440 (24 × 60). Exactly 24:00 passes, while 24:30,
        // which is 1470, becomes 24:00.
        if(startHour * 60 + startMinute > 1440)
        {
            startHour = 24;
            startMinute = 0;
            startHourSpinner.setValue(startHour);
            startMinuteSpinner.setValue(startMinute);
        }
        // The end is clamped the same way, before the ordering check below, so that check never
        // sees an end past 24:00.
        if(endHour * 60 + endMinute > 1440)
        {
            endHour = 24;
            endMinute = 0;
            endHourSpinner.setValue(endHour);
            endMinuteSpinner.setValue(endMinute);
        }
        // Runs after both clamps, so it compares against the corrected start. For example, start
        // 10:30 with end 09:00 moves the end to 10:30, and an end equal to the start is kept.
        if(endHour * 60 + endMinute < startHour * 60 + startMinute)
        {
            endHour = startHour;
            endMinute = startMinute;
            endHourSpinner.setValue(endHour);
            endMinuteSpinner.setValue(endMinute);
        }
        // The day flags are refreshed on every sync, whichever widget triggered it.
        firstDayEnabled = firstBox.isSelected();
        secondDayEnabled = secondBox.isSelected();
        thirdDayEnabled = thirdBox.isSelected();
        fourthDayEnabled = fourthBox.isSelected();
        fifthDayEnabled = fifthBox.isSelected();
        sixthDayEnabled = sixthBox.isSelected();
        seventhDayEnabled = seventhBox.isSelected();
    }

    public String formatRange()
    {
        return formatTimes(startHour, startMinute, endHour, endMinute);
    }

    public boolean isSecondEnabled()
    {
        return secondDayEnabled;
    }

    /**
     * Same double-click rule as onResetMouse, but it resets the end spinners to 24:00, the upper
     * limit of the hour model.
     */
    final void onEndMouseClick(MouseEvent mouseevent)
    {
        if(mouseevent.getClickCount() > 1)
        {
            endHourSpinner.setValue(24);
            endMinuteSpinner.setValue(0);
        }
    }

    /**
     * A day box change also re-reads and re-clamps the times, because it shares the sync path with
     * the spinners.
     */
    void onCheckChanged(ItemEvent itemevent)
    {
        syncFromSpinners();
    }

    public static String formatTimes(int i, int j, int k, int l)
    {
        // Joins the four numbers in the order start hour, start minute, end hour, end minute, each
        // converted by StringUtil2.intToString.
        return StringUtil2.intToString(i) + "" + StringUtil2.intToString(j) + "" + StringUtil2.intToString(k) + "" + StringUtil2.intToString(l);
    }

    public boolean isThirdEnabled()
    {
        return thirdDayEnabled;
    }

    private void initComponents()
    {
        startLabel = new JLabel();
        endLabel = new JLabel();
        startHourSpinner = new JSpinner();
        startMinuteSpinner = new JSpinner();
        startSpacer = new JLabel();
        endHourSpinner = new JSpinner();
        endMinuteSpinner = new JSpinner();
        endSpacer = new JLabel();
        firstBox = new JCheckBox();
        secondBox = new JCheckBox();
        thirdBox = new JCheckBox();
        fourthBox = new JCheckBox();
        fifthBox = new JCheckBox();
        sixthBox = new JCheckBox();
        seventhBox = new JCheckBox();
        // Both labels use a font two points smaller than their default. Alignment 4 is
        // SwingConstants.RIGHT and text position 2 is SwingConstants.LEFT.
        startLabel.setFont(startLabel.getFont().deriveFont(startLabel.getFont().getSize() - 2.0F));
        startLabel.setHorizontalAlignment(4);
        startLabel.setText(solvazo.Messages.translate(HslColor2.flipCharacters("")));
        startLabel.setHorizontalTextPosition(2);
        startLabel.addMouseListener(new ClickListenerAdapter(this));
        endLabel.setFont(endLabel.getFont().deriveFont(endLabel.getFont().getSize() - 2.0F));
        endLabel.setHorizontalAlignment(4);
        endLabel.setText(solvazo.Messages.translate(DecodingException.xorDecode("")));
        endLabel.setHorizontalTextPosition(2);
        endLabel.addMouseListener(new EndLabelMouseListener(this));
        // Each spinner copies a plain JLabel's font so spinner text matches label text.
        startHourSpinner.setFont((new JLabel()).getFont());
        // The hour models allow 0–24 so 24:00 can mark the end of the day. The minute models step
        // by 5, so the arrows run 0, 5, … 55 and then stop, because 60 would exceed the maximum of
        // 59.
        startHourSpinner.setModel(new SpinnerNumberModel(0, 0, 24, 1));
        startHourSpinner.addChangeListener(new StartHourChangeListener(this));
        startMinuteSpinner.setFont((new JLabel()).getFont());
        startMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
        startMinuteSpinner.addChangeListener(new StartMinuteChangeListener(this));
        startSpacer.setText("");
        endHourSpinner.setFont((new JLabel()).getFont());
        // The end hour model starts at 24, matching the endHour field default.
        endHourSpinner.setModel(new SpinnerNumberModel(24, 0, 24, 1));
        endHourSpinner.addChangeListener(new EndHourChangeListener(this));
        endMinuteSpinner.setFont((new JLabel()).getFont());
        endMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
        endMinuteSpinner.addChangeListener(new EndMinuteChangeListener(this));
        endSpacer.setText("");
        // Each day box starts selected to match the all-enabled defaults. The rollover icons for
        // hover and hover-while-selected come from ThemeDefaults.
        firstBox.setSelected(true);
        firstBox.setText(HslColor2.flipCharacters(""));
        firstBox.setToolTipText("");
        firstBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        firstBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        firstBox.addItemListener(new FirstDayListener(this));
        secondBox.setSelected(true);
        secondBox.setText(DecodingException.xorDecode(""));
        secondBox.setToolTipText("");
        secondBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        secondBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        secondBox.addItemListener(new SecondDayListener(this));
        thirdBox.setSelected(true);
        thirdBox.setText(HslColor2.flipCharacters(""));
        thirdBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        thirdBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        thirdBox.addItemListener(new ThirdDayListener(this));
        fourthBox.setSelected(true);
        fourthBox.setText(DecodingException.xorDecode(""));
        fourthBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        fourthBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        fourthBox.addItemListener(new FourthDayListener(this));
        fifthBox.setSelected(true);
        fifthBox.setText(HslColor2.flipCharacters(""));
        fifthBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        fifthBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        fifthBox.addItemListener(new FifthDayListener(this));
        sixthBox.setSelected(true);
        sixthBox.setText(DecodingException.xorDecode(""));
        sixthBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        sixthBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        sixthBox.addItemListener(new SixthDayListener(this));
        seventhBox.setSelected(true);
        seventhBox.setText(HslColor2.flipCharacters(""));
        seventhBox.setRolloverIcon(solvazo.ThemeDefaults.menuFont16);
        seventhBox.setRolloverSelectedIcon(solvazo.ThemeDefaults.tooltipFont16);
        seventhBox.addItemListener(new SeventhDayListener(this));
        GroupLayout grouplayout = new GroupLayout(this);
        setLayout(grouplayout);
        // Horizontally, the labels, hour spinners, spacers and minute spinners form four columns,
        // with the seven boxes in one row below. In the size arguments, -1 is
        // GroupLayout.DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE, so gaps may
        // grow without limit.
        grouplayout.setHorizontalGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(grouplayout.createSequentialGroup().addContainerGap(8, 32767).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(grouplayout.createSequentialGroup().addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(startLabel, javax.swing.GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(endLabel, javax.swing.GroupLayout.Alignment.LEADING, -1, -1, 32767)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(endHourSpinner, -2, -1, -2).addComponent(startHourSpinner, -2, -1, -2)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(startSpacer).addComponent(endSpacer)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(startMinuteSpinner, -2, -1, -2).addComponent(endMinuteSpinner, -2, -1, -2)).addContainerGap(-1, 32767)).addGroup(grouplayout.createSequentialGroup().addComponent(firstBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(secondBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(thirdBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(fourthBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(fifthBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(sixthBox).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(seventhBox).addContainerGap(22, 32767)))));
        // linkSize axis 0 is SwingConstants.HORIZONTAL. The four spinners share one width, and the
        // seven boxes share another.
        grouplayout.linkSize(0, new Component[] {
            endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner
        });
        grouplayout.linkSize(0, new Component[] {
            fifthBox, firstBox, sixthBox, seventhBox, fourthBox, secondBox, thirdBox
        });
        // Vertically, there are two rows of label and spinners, a fixed 18-pixel gap, and then the
        // boxes aligned on their text baseline.
        grouplayout.setVerticalGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(grouplayout.createSequentialGroup().addContainerGap().addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(startMinuteSpinner, -2, -1, -2).addComponent(startHourSpinner, -2, -1, -2).addComponent(endLabel).addComponent(startSpacer)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(startLabel).addComponent(endHourSpinner, -2, -1, -2).addComponent(endSpacer).addComponent(endMinuteSpinner, -2, -1, -2)).addGap(18, 18, 18).addGroup(grouplayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(firstBox).addComponent(secondBox).addComponent(thirdBox).addComponent(fourthBox).addComponent(fifthBox).addComponent(sixthBox).addComponent(seventhBox)).addContainerGap(35, 32767)));
        // Axis 1 is SwingConstants.VERTICAL. The labels, the spinners and the boxes each share a
        // height within their own group.
        grouplayout.linkSize(1, new Component[] {
            startLabel, endLabel
        });
        grouplayout.linkSize(1, new Component[] {
            endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner
        });
        grouplayout.linkSize(1, new Component[] {
            fifthBox, firstBox, sixthBox, seventhBox, fourthBox, secondBox, thirdBox
        });
    }

    private JCheckBox sixthBox;
    private JSpinner endHourSpinner;
    private JSpinner startHourSpinner;
    private JSpinner endMinuteSpinner;
    /**
     * After a sync, endHour lies between 0 and 24, and 24 occurs only with endMinute 0.
     */
    private int endHour;
    private JLabel endSpacer;
    private JCheckBox firstBox;
    private int startMinute;
    private boolean thirdDayEnabled;
    private boolean fourthDayEnabled;
    private JSpinner startMinuteSpinner;
    private JLabel startLabel;
    private JCheckBox seventhBox;
    private int endMinute;
    private boolean seventhDayEnabled;
    private boolean firstDayEnabled;
    private boolean fifthDayEnabled;
    private JCheckBox thirdBox;
    private JCheckBox fifthBox;
    private JCheckBox secondBox;
    private int startHour;
    private JLabel endLabel;
    private JLabel startSpacer;
    private JCheckBox fourthBox;
    private boolean sixthDayEnabled;
    private boolean secondDayEnabled;
}
