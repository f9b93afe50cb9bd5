/*
 * When the user asks to close the window, sets the owner's result field to -1; the handler does
 * not hide or dispose of the window itself.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * クローズボタン押下処理を行います。
 */
public class WindowCloseHandler extends WindowAdapter {

    public final FileChooserDialog2 owner;
    /**
     * コンストラクタ
     * @param owner 対象となる親画面
     */
    public WindowCloseHandler(final FileChooserDialog2 owner){
        super();
        this.owner=owner;
    }

    /**
     * ウィンドウを閉じる操作がされた場合の処理です。
     *
     * @param e イベント
     */
    @Override
    public void windowClosing(WindowEvent e) {
        owner.result=-1;
    }

}
