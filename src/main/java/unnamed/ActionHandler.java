package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

import solvazo.MainWindow;

/**
 * Section of the toolbar with two command buttons: the first hands its event to
 * the window's own command handling, the second puts the values of the photos
 * back and shows the view again.
 */
public class ActionHandler extends BasePanel {

    public final MainWindow context;

    private final JButton applyButton = new JButton();
    private final JButton resetButton = new JButton();

    public ActionHandler(MainWindow context) {
        this.context = context;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        // Each listener holds this panel and calls back handleAction or handle.
        applyButton.addActionListener(new HandlerActionListener(this));
        resetButton.addActionListener(new MethodActionListener(this));
        add(applyButton);
        add(resetButton);
    }

    // the first button, through a HandlerActionListener
    public void handleAction(ActionEvent event) {
        context.handleAction(event);
    }

    // the second button, through a MethodActionListener
    public void handle(ActionEvent event) {
        // Resets the values first, so the view that is shown again has the values put back.
        context.getPhotos().resetAll();
        context.refreshView();
    }

    @Override
    public void refresh() {
        // Refreshing only updates which buttons are enabled.
        updateState();
    }

    // the buttons work only on a loaded sequence
    @Override
    public void updateState() {
        // getPhotos is tested for null before size. With no photos or an empty sequence, both
        // buttons are disabled.
        boolean loaded = context.getPhotos() != null && context.getPhotos().size() > 0;
        applyButton.setEnabled(loaded);
        resetButton.setEnabled(loaded);
    }
}
