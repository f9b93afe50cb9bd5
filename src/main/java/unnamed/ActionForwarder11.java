/*
 * Forwards every action event it receives, unchanged, to the dialog's onMarginStartDown handler,
 * so that one dialog method serves whichever component registers this listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 親画面へアクションイベントを転送します。
 */
public class ActionForwarder11 implements ActionListener {

    public final CompositionDialog dialog;
    /**
     * コンストラクタ
     * @param dialog 親画面
     */
    public ActionForwarder11(final CompositionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        dialog.onMarginStartDown(e);
    }

}
