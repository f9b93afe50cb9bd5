/*
 * Background thread that polls every two seconds for a text file in the SolvaZo folder under the
 * default documents path and turns each request line in it into a task on the owner's render
 * queue. After reading, the file is deleted so the same requests are not queued again; when
 * SolvaZoMain.isMac() is true a marker file is also touched on every pass. The thread ends on a
 * read error, on a file it cannot delete, or when a header line lacks this program's title.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import jj2000.j2k.util.NativeServices;

import unnamed.LabelStrings;
import unnamed.StringUtil2;
import unnamed.FileUtils;

class RenderTaskWatcher extends Thread {
    final MainWindow owner;
    final String baseDirectory;

    public RenderTaskWatcher(MainWindow parent) {
        super();
        // Resolved once at construction; a later change to defaultDocumentsPath does not move the
        // watched file.
        this.baseDirectory = SolvaZoMain.defaultDocumentsPath;
        this.owner = parent;
    }

    @Override
    public void run() {
        File interfaceFile = new File(this.baseDirectory + File.separator + "SolvaZo" + File.separator + "LRTInterface.txt");
        Logger.logMessage("Checking for render tasks in: " + interfaceFile.getPath());

        FileInputStream in;
        // Runs until one of the return statements below; an interrupt only cuts a sleep short and
        // never ends the loop.
        while (true) {
            if (SolvaZoMain.isMac()) {
                try {
                    // Refreshes the marker file on each pass; a failure is only logged, and
                    // polling continues.
                    FileUtils.touch(SolvaZoMain.runtimeMarkerFile);
                } catch (IOException e) {
                    Logger.logWarning("Cannot touch " + SolvaZoMain.runtimeMarkerFile.getPath());
                }
            }

            if (interfaceFile.exists()) {
                Logger.logMessage(NativeServices.K(""));

                boolean writeVersionConflict;
                // Leaving this block with break means the file was read and deleted; falling out
                // of its end reaches the return and ends the thread.
                processed: {
                    try {
                        in = new FileInputStream(interfaceFile);
                        DataInputStream dis = new DataInputStream(in);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(dis));
                        writeVersionConflict = false;

                        String line;
                        while ((line = reader.readLine()) != null) {
                            boolean isBackupTask = false;
                            // Lines starting with the marker prefix are header lines checked for
                            // the program title; every other line is a request split into
                            // directory, file ranges and a backup flag. A request line needs at
                            // least three tokens, otherwise indexing [2] throws
                            // ArrayIndexOutOfBoundsException, which the IOException handler does
                            // not catch.
                            if (!line.startsWith(LabelStrings.decode(""))) {
                                String[] pathAndRange = StringUtil2.tokenize(line, NativeServices.K(""));
                                if (pathAndRange[2].equals(LabelStrings.decode(""))) {
                                    isBackupTask = true;
                                }

                                File directory = new File(pathAndRange[0]);
                                // A request naming a missing path or a plain file is logged and
                                // skipped; the remaining lines are still read.
                                if (directory.exists() && directory.isDirectory()) {
                                    Logger.logMessage("Launching render Task for: " + directory.getPath());
                                    String currentFileRanges = pathAndRange[1].replaceAll(NativeServices.K(""), LabelStrings.decode(""));
                                    // The range text is passed on after the replaceAll; the last
                                    // argument is always false here.
                                    this.owner.renderQueue.addTask(directory, currentFileRanges, isBackupTask, false);
                                } else {
                                    Logger.logMessage("Got wrong or non existing directory from Lightroom: " + directory.getPath());
                                }
                            } else {
                                if (!line.contains("" + SolvaZoMain.appTitle)) {
                                    // Reading stops at once, so lines after a mismatched header
                                    // are not queued, while requests before it already were.
                                    writeVersionConflict = true;
                                    break;
                                }
                            }
                        }

                        reader.close();
                        dis.close();
                        in.close();
                        if (interfaceFile.delete()) {
                            break processed;
                        }

                        // A failed delete is retried once after one second.
                        try {
                            sleep(1000L);
                        } catch (InterruptedException e) {
                        }

                        if (interfaceFile.delete()) {
                            break processed;
                        }

                        Logger.logMessage("Could not delete interface file: " + interfaceFile.getPath());
                        // After two failed deletes the thread reports and ends, since a file left
                        // in place would be read and its tasks queued again on every pass.
                        this.owner.showError(Messages.translate(NativeServices.K("")), Messages.translate(LabelStrings.decode("")) + interfaceFile.getPath());
                    } catch (IOException e) {
                        Logger.logWarning("Error reading interface file: " + e.getMessage());
                        this.owner.showError(Messages.translate(LabelStrings.decode("")), Messages.translate("") + interfaceFile.getPath());
                        // A read error also ends the thread after reporting.
                        return;
                    }

                    return;
                }

                // Checked only after the file was deleted, so a mismatched file is still removed
                // before the thread ends.
                if (writeVersionConflict) {
                    Logger.logMessage(NativeServices.K(""));
                    this.owner.showError(Messages.translate(LabelStrings.decode("")), Messages.translate(NativeServices.K("")));
                    return;
                }
            }

            try {
                // Polling interval between checks for the interface file.
                sleep(2000L);
            } catch (InterruptedException e) {
                Logger.logDebug(NativeServices.K(""));
            }
        }
    }
}
