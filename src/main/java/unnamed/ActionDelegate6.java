package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class {@code ActionDelegate6} forwards action events to a
 * {@link CompositionDialog}.
 */
public class ActionDelegate6
        implements ActionListener {

    /**
     * The dialog that receives the action events.
     */
    public final CompositionDialog handler;


    /**
     * Constructs a default {@code ActionDelegate6} object.
     *
     * @param compositionDialog the dialog {@link #handler} that receives
     *                              the action events.
     */
    public ActionDelegate6(CompositionDialog compositionDialog) {
        this.handler = compositionDialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.handler.onMarginEndDown(event);
    }
}
