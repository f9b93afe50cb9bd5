/*
 * Shows a dialog whose title ends with the output directory and whose list holds the given file
 * paths, and lets the user open one with the desktop's default application. The constructor builds
 * the components through initComponents, then replaces the packed size and fills the list model.
 * The Open button and a left double-click both call openSelectedFile, which reads the current
 * selection. Opening is skipped without notice when the path does not exist or the platform has no
 * Desktop support, and an IOException from the open call is shown to the user and logged.
 */
package unnamed;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import solvazo.SolvaZoMain;
import solvazo.Logger;
import solvazo.Messages;
import solvazo.UiScale;

public class FileListDialog extends JDialog
{
	public FileListDialog(Frame parent, boolean modal, String[] fileList, String outputDir)
	{
		super(parent, Messages.translate(Transformer.decodeText("")) + "" + outputDir + "", modal);
		initComponents();

		// This runs after initComponents so it replaces the size that pack() computed there.
		setSize(new Dimension(UiScale.getInstance().scaleInt(600), UiScale.getInstance().scaleSize(350, 0.5f)));

		// The fileList parameter shadows the field, so the array is read as fileList and the
		// component as this.fileList; the cast holds because initComponents installs a
		// DefaultListModel.
		for(int i=0; i <fileList.length; ++i)
		{
			((DefaultListModel)this.fileList.getModel()).addElement(fileList[i]);
		}

		this.addWindowListener(new HideOnCloseListener(this));
		// Preselecting the first path lets Open work without a click; for an empty array JList
		// ignores the out-of-range index and nothing is selected.
		this.fileList.setSelectedIndex(0);
	}

	void onListMouseClicked(MouseEvent e)
	{
		JList list = (JList)e.getSource();
		// Only a left-button double-click opens the file, and null is passed because
		// openSelectedFile never reads its event argument.
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2)
		{
			openSelectedFile(null);
		}
	}

	private void initComponents()
	{
		scrollPane = new JScrollPane();
		messageLabel = new JLabel();
		listScrollPane = new JScrollPane();
		fileList = new JList<>();
		openButton = new JButton();
		closeButton = new JButton();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		//---- messageLabel ----
		messageLabel.setText(Messages.translate(CorruptDocumentException.K("")));
		messageLabel.setToolTipText("");

		//---- fileList ----
		fileList.setModel(new DefaultListModel<String>());
		fileList.addMouseListener(new ListClickListener(this));
		listScrollPane.setViewportView(fileList);

		//---- openButton ----
		openButton.setText(Messages.translate(Transformer.decodeText("")));
		openButton.addActionListener(this::openSelectedFile);

		//---- closeButton ----
		closeButton.setText(Messages.translate(CorruptDocumentException.K("")));
		closeButton.addActionListener(new OpenFileListener(this));

		// Horizontally the list stretches to the full width, a flexible gap pushes Close and then
		// Open to the right, and the label sits on the left. Vertically the label comes first,
		// then the list, which absorbs extra height, then both buttons on a shared baseline.
		javax.swing.GroupLayout contentPaneLayout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
				contentPaneLayout.createParallelGroup()
						.addGroup(contentPaneLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(contentPaneLayout.createParallelGroup()
										.addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
										.addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
												.addGap(0, 0, Short.MAX_VALUE)
												.addComponent(closeButton)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(openButton))
										.addGroup(contentPaneLayout.createSequentialGroup()
												.addComponent(messageLabel)
												.addGap(0, 0, Short.MAX_VALUE)))
								.addContainerGap())
		);
		contentPaneLayout.setVerticalGroup(
				contentPaneLayout.createParallelGroup()
						.addGroup(contentPaneLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(messageLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(openButton)
										.addComponent(closeButton))
								.addContainerGap())
		);
		pack();
	}

	/* package-private */
	final void closeDialog(ActionEvent e)
	{
		// Hides the dialog and then disposes it to release its window resources; the event
		// argument is not read.
		setVisible(false);
		dispose();
	}

	private void openSelectedFile(ActionEvent e)
	{
		// With nothing selected the call does nothing.
		if(fileList.getSelectedValue() != null)
		{
			File txtFile = new File(fileList.getSelectedValue());

			// A path that no longer exists, or a platform without Desktop support, is skipped
			// without any message.
			if(txtFile.exists() && Desktop.isDesktopSupported())
			{
				try
				{
					Desktop.getDesktop().open(txtFile);
				}
				catch (IOException ex)
				{
					// The exception message is shown in the main window and is also passed to the
					// logger together with the exception.
					SolvaZoMain.mainWindow.showInfo(Messages.translate(Transformer.decodeText("")), ex.getMessage());
					Logger.logError(ex.getMessage(), ex);
				}
			}
		}
	}

	private JScrollPane scrollPane;
	private JLabel messageLabel;
	private JScrollPane listScrollPane;
	private JList<String> fileList;
	private JButton openButton;
	private JButton closeButton;
}
