/*
 * Provides a panel that shows and changes the application's license state through the shared
 * licenseChecker. On open it reflects the current licensed flag. "Choose" loads a license file and
 * re-checks the flag. "Clear" asks for confirmation, then calls install(). Each outcome goes
 * through updateState, which fills the two HTML panes, toggles which of the two buttons is
 * enabled, and refreshes the main window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiScale;

public class FileSelectPanel extends JPanel
{

    public FileSelectPanel()
    {
        // Must run first, because every pane and button used below is created there.
        initComponents();
        statusPane.addHyperlinkListener(new HyperlinkOpener(this));
        // The cast relies on the content type set in initComponents yielding an HTMLEditorKit,
        // whose style sheet then takes the extra rules.
        StyleSheet s_ss = ((HTMLEditorKit)statusPane.getEditorKit()).getStyleSheet();
        s_ss.addRule(PanelStrings.decode(""));
        s_ss.addRule(PanelText.decode(""));
        StyleSheet s_ss1 = ((HTMLEditorKit)infoPane.getEditorKit()).getStyleSheet();
        s_ss1.addRule(PanelStrings.decode(""));
        s_ss1.addRule(PanelText.decode(""));
        s_ss1.addRule(PanelStrings.decode(""));
        // An alpha of 0 together with setOpaque(false) lets the panel background show through the
        // status text.
        statusPane.setBackground(new Color(0, 0, 0, 0));
        statusPane.setForeground(SolvaZoMain.colorBlue);
        updateState(SolvaZoMain.licenseChecker.isLicensed());
    }

    final void onClear(ActionEvent action)
    {
        int s_result = -1;
        // The 0 and 3 have the values of JOptionPane's YES_NO_OPTION and QUESTION_MESSAGE
        // constants. The result is the index of the chosen option.
        s_result = MessageDialogs.showOptionDialog(this, Messages.translate(PanelStrings.decode("")), Messages.translate(PanelText.decode("")), 0, 3, null, new String[] {
            Messages.translate("YES"), Messages.translate("")
        }, Messages.translate(""));
        switch(s_result)
        {
        // Any result other than the first option, including a dismissed dialog, leaves the state
        // unchanged.
        default:
            return;

        case 0: // '\0'
            // Only a true result from install() moves the panel to its unlicensed look. On false,
            // only a message is shown.
            if(SolvaZoMain.licenseChecker.install())
            {
                SolvaZoMain.mainWindow.showInfo("", Messages.translate(PanelStrings.decode("")));
                updateState(false);
            } else
            {
                SolvaZoMain.mainWindow.showInfo("", Messages.translate(PanelText.decode("")));
            }
            return;
        }
    }

    final void onChooseFile(ActionEvent action)
    {
        JFileChooser s_dlg = new JFileChooser();
        s_dlg.setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
        // The size and the preferred size are both set, so the dialog opens at the scaled size
        // whatever layout it would choose on its own.
        s_dlg.setSize(new Dimension(UiScale.getInstance().scale(800, 0.65F), UiScale.getInstance().scale(600, 0.45F)));
        s_dlg.setPreferredSize(new Dimension(UiScale.getInstance().scale(800, 0.65F), UiScale.getInstance().scale(600, 0.45F)));
        s_dlg.setFileFilter(new ChooserFileFilter(this));
        int s_status = s_dlg.showOpenDialog(this);
        // 0 is JFileChooser.APPROVE_OPTION, so cancelling the dialog does nothing.
        if(s_status == 0)
        {
            File s_file = s_dlg.getSelectedFile();
            boolean s_registered = false;
            try
            {
                // A failed load and a load that still leaves the product unlicensed are both
                // turned into an IOException. That way they share one error path with any
                // IOException from loading itself.
                if(!SolvaZoMain.licenseChecker.loadLicense(s_file.getAbsolutePath()))
                    throw new IOException();
                if(!SolvaZoMain.licenseChecker.isLicensed())
                    throw new IOException();
            }
            catch(IOException e)
            {
                infoPane.setText(PanelText.decode(""));
                SolvaZoMain.mainWindow.showError(Messages.translate(PanelStrings.decode("")), Messages.translate(PanelText.decode("")));
                updateState(false);
                return;
            }
            updateState(true);
            SolvaZoMain.mainWindow.showInfo(Messages.translate(PanelStrings.decode("")), Messages.translate(PanelText.decode("")));
        }
    }

    void onClose(ActionEvent e)
    {
        // Only hides the window holding this panel, so it can be shown again with its state
        // intact.
        getTopLevelAncestor().setVisible(false);
    }

    private void initComponents()
    {
        titleLabel = new JLabel();
        closeButton = new JButton();
        statusPane = new JEditorPane();
        chooseButton = new JButton();
        clearButton = new JButton();
        scrollPane = new JScrollPane();
        infoPane = new JEditorPane();
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        titleLabel.setText(Messages.translate(PanelStrings.decode("")));
        closeButton.setText(Messages.translate(PanelText.decode("")));
        closeButton.addActionListener(new CloseListener(this));
        statusPane.setEditable(false);
        statusPane.setBorder(null);
        statusPane.setContentType(PanelStrings.decode(""));
        statusPane.setText(Messages.translate(PanelText.decode("")));
        statusPane.setOpaque(false);
        chooseButton.setText(Messages.translate(PanelStrings.decode("")));
        // Both buttons are capped at 200×23, and linkSize below also gives them equal widths.
        chooseButton.setMaximumSize(new Dimension(200, 23));
        chooseButton.addActionListener(new ChooseFileListener(this));
        clearButton.setText(Messages.translate(PanelText.decode("")));
        clearButton.setMaximumSize(new Dimension(200, 23));
        clearButton.setName("");
        clearButton.addActionListener(new ActionDelegate9(this));
        // 21 is ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER.
        scrollPane.setVerticalScrollBarPolicy(21);
        infoPane.setEditable(false);
        infoPane.setContentType(PanelStrings.decode(""));
        scrollPane.setViewportView(infoPane);
        final GroupLayout s_layout = new GroupLayout(this);
        setLayout(s_layout);
        // In GroupLayout sizes, −1 is DEFAULT_SIZE, −2 is PREFERRED_SIZE and 32767 is
        // Short.MAX_VALUE. The status pane and scroll pane stretch; the close button is pushed to
        // the trailing edge.
        s_layout.setHorizontalGroup(s_layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(statusPane, javax.swing.GroupLayout.Alignment.TRAILING, -1, 594, 32767).addGroup(s_layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(closeButton)).addComponent(scrollPane).addComponent(titleLabel).addGroup(s_layout.createSequentialGroup().addComponent(chooseButton, -2, -1, -2).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(clearButton, -2, -1, -2)));
        // 0 is SwingConstants.HORIZONTAL, so only the two buttons' widths are linked.
        s_layout.linkSize(0, new Component[] {
            chooseButton, clearButton
        });
        s_layout.setVerticalGroup(s_layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(s_layout.createSequentialGroup().addComponent(statusPane, -2, -1, -2).addGap(18, 18, 18).addGroup(s_layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(chooseButton, -2, -1, -2).addComponent(clearButton, -2, -1, -2)).addGap(18, 18, 18).addComponent(titleLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(scrollPane, -1, 284, 32767).addGap(18, 18, 18).addComponent(closeButton)));
    }

    /**
     * Switches the panel between its licensed and unlicensed looks. It ends with a main-window
     * refresh in both cases.
     */
    private void updateState(boolean registered)
    {
        if(registered)
        {
            infoPane.setText(SolvaZoMain.licenseChecker.getSummary());
            String s_status = PanelText.decode("");
            // Only the first matching edition check adds its label, tested from top down to entry.
            // A license matching none gets the final fallback label.
            if(SolvaZoMain.licenseChecker.isTopEdition())
                s_status = s_status + " " + Messages.translate(PanelStrings.decode(""));
            else
            if(SolvaZoMain.licenseChecker.isUpperEdition())
                s_status = s_status + " " + Messages.translate(PanelText.decode(""));
            else
            if(SolvaZoMain.licenseChecker.isMiddleEdition())
                s_status = s_status + " " + Messages.translate(PanelStrings.decode(""));
            else
            if(SolvaZoMain.licenseChecker.isLowerEdition())
                s_status = s_status + " " + Messages.translate(PanelText.decode(""));
            else
            if(SolvaZoMain.licenseChecker.isBaseEdition())
                s_status = s_status + " " + Messages.translate(PanelStrings.decode(""));
            else
            if(SolvaZoMain.licenseChecker.isEntryEdition())
                s_status = s_status + " " + Messages.translate(PanelText.decode(""));
            else
                s_status = s_status + " " + Messages.translate(PanelStrings.decode(""));
            s_status = s_status + "" + Messages.translate(PanelText.decode("")) + "";
            statusPane.setText(s_status);
            // When licensed, only clearing is offered. In the other branch, only choosing a file
            // is offered.
            clearButton.setEnabled(true);
            chooseButton.setEnabled(false);
        } else
        {
            infoPane.setText(PanelStrings.decode(""));
            statusPane.setText("" + Messages.translate(PanelText.decode("")));
            clearButton.setEnabled(false);
            chooseButton.setEnabled(true);
        }
        SolvaZoMain.mainWindow.refreshView();
    }

    private JButton chooseButton;
    private JLabel titleLabel;
    private JEditorPane infoPane;
    private JEditorPane statusPane;
    private JButton closeButton;
    private JButton clearButton;
    private JScrollPane scrollPane;
}
