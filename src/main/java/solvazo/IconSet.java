/*
 * Builds a fixed table of icons whenever an instance is created, and turns one classpath resource
 * into a File that can be opened from disk. The named icon fields are set by their own
 * initializers. The instance initializer then fills the numbered slots, each icon being a FontSpec
 * built from a decoded string and a numeric argument. That initializer finally looks up a resource
 * beside MainWindow and, depending on its URL, either streams its bytes into a temporary file or
 * takes the path straight from the URL. Every field is public and mutable, so other classes read
 * them, and may replace them, directly after construction.
 */
package solvazo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import javax.swing.ImageIcon;

import unnamed.FontSpec;
import unnamed.ObjectStringDecoder;
import unnamed.StringDecoder;

/**
 * Holds the application's icons and provides a bundled resource as a file.
 */
public class IconSet {
	/**
	 * Each of the 120 numbered slots is assigned exactly once in the instance initializer below,
	 * not here. Those assignments run in no numeric order, so to find or change a slot, search
	 * that block for its name rather than counting lines.
	 */
	public ImageIcon iconSlot01;
	public ImageIcon iconSlot02;
	public ImageIcon iconSlot03;
	public ImageIcon iconSlot04;
	public ImageIcon iconSlot05;
	public ImageIcon iconSlot06;
	public ImageIcon iconSlot07;
	public ImageIcon iconSlot08;
	public ImageIcon iconSlot09;
	public ImageIcon iconSlot10;
	public ImageIcon iconSlot11;
	public ImageIcon iconSlot12;
	public ImageIcon iconSlot13;
	public ImageIcon iconSlot14;
	public ImageIcon iconSlot15;
	public ImageIcon iconSlot16;
	public ImageIcon iconSlot17;
	public ImageIcon iconSlot18;
	public ImageIcon iconSlot19;
	public ImageIcon iconSlot20;
	public ImageIcon iconSlot21;
	public ImageIcon iconSlot22;
	public ImageIcon iconSlot23;
	public ImageIcon iconSlot24;
	/**
	 * This explicit null runs before the instance initializer, because Java applies field
	 * initializers and initializer blocks in textual order. The block then sets this slot with a
	 * numeric argument of 24, so the null never survives a completed constructor.
	 */
	public ImageIcon iconSlot25 = null;
	public ImageIcon iconSlot26;
	public ImageIcon iconSlot27;
	public ImageIcon iconSlot28;
	public ImageIcon iconSlot29;
	public ImageIcon iconSlot30;
	public ImageIcon iconSlot31;
	public ImageIcon iconSlot32;
	public ImageIcon iconSlot33;
	public ImageIcon iconSlot34;
	public ImageIcon iconSlot35;
	public ImageIcon iconSlot36;
	public ImageIcon iconSlot37;
	public ImageIcon iconSlot38;
	public ImageIcon iconSlot39;
	public ImageIcon iconSlot40;
	public ImageIcon iconSlot41;
	public ImageIcon iconSlot42;
	public ImageIcon iconSlot43;
	public ImageIcon iconSlot44;
	public ImageIcon iconSlot45;
	public ImageIcon iconSlot46;
	public ImageIcon iconSlot47;
	public ImageIcon iconSlot48;
	public ImageIcon iconSlot49;
	public ImageIcon iconSlot50;
	public ImageIcon iconSlot51;
	public ImageIcon iconSlot52;
	public ImageIcon iconSlot53;
	public ImageIcon iconSlot54;
	public ImageIcon iconSlot55;
	public ImageIcon iconSlot56;
	public ImageIcon iconSlot57;
	public ImageIcon iconSlot58;
	/**
	 * As with iconSlot25, this null is overwritten later in the initializer block, here with a
	 * numeric argument of 20.
	 */
	public ImageIcon iconSlot59 = null;
	public ImageIcon iconSlot60;
	public ImageIcon iconSlot61;
	public ImageIcon iconSlot62;
	public ImageIcon iconSlot63;
	public ImageIcon iconSlot64;
	public ImageIcon iconSlot65;
	public ImageIcon iconSlot66;
	public ImageIcon iconSlot67;
	public ImageIcon iconSlot68;
	public ImageIcon iconSlot69;
	public ImageIcon iconSlot70;
	public ImageIcon iconSlot71;
	public ImageIcon iconSlot72;
	public ImageIcon iconSlot73;
	public ImageIcon iconSlot74;
	public ImageIcon iconSlot75;
	public ImageIcon iconSlot76;
	public ImageIcon iconSlot77;
	public ImageIcon iconSlot78;
	public ImageIcon iconSlot79;
	public ImageIcon iconSlot80;
	public ImageIcon iconSlot81;
	public ImageIcon iconSlot82;
	public ImageIcon iconSlot83;
	public ImageIcon iconSlot84;
	public ImageIcon iconSlot85;
	public ImageIcon iconSlot86;
	public ImageIcon iconSlot87;
	public ImageIcon iconSlot88;
	public ImageIcon iconSlot89;
	public ImageIcon iconSlot90;
	/**
	 * Overwritten later in the initializer block with a numeric argument of 24, so this null only
	 * shows until that line runs.
	 */
	public ImageIcon iconSlot91 = null;
	public ImageIcon iconSlot92;
	public ImageIcon iconSlot93;
	public ImageIcon iconSlot94;
	public ImageIcon iconSlot95;
	public ImageIcon iconSlot96;
	public ImageIcon iconSlot97;
	public ImageIcon iconSlot98;
	public ImageIcon iconSlot99;
	public ImageIcon iconSlot100;
	public ImageIcon iconSlot101;
	public ImageIcon iconSlot102;
	public ImageIcon iconSlot103;
	public ImageIcon iconSlot104;
	public ImageIcon iconSlot105;
	public ImageIcon iconSlot106;
	public ImageIcon iconSlot107;
	public ImageIcon iconSlot108;
	public ImageIcon iconSlot109;
	public ImageIcon iconSlot110;
	public ImageIcon iconSlot111;
	public ImageIcon iconSlot112;
	public ImageIcon iconSlot113;
	public ImageIcon iconSlot114;
	public ImageIcon iconSlot115;
	public ImageIcon iconSlot116;
	public ImageIcon iconSlot117;
	public ImageIcon iconSlot118;
	public ImageIcon iconSlot119;
	public ImageIcon iconSlot120;
	/**
	 * Set at the end of the instance initializer on both branches. On the copy branch, a caught
	 * IOException is printed and construction carries on, so the field stays null if
	 * File.createTempFile itself threw.
	 */
	public File resourceFile = null;
	// the icons by the names the panels use
	public ImageIcon backupIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon busyIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon cancelIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon checkIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon checkRollover = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon checkRolloverSelected = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon checkSelected = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon closeIcon = new FontSpec(StringDecoder.decode(""), 20);
	// the label numbers 1 to 9, and any other, that the folder tree shows
	public ImageIcon numberIcon1 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon2 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon3 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon4 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon5 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon6 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon7 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon8 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIcon9 = new FontSpec(StringDecoder.decode(""), 12);
	public ImageIcon numberIconOther = new FontSpec(StringDecoder.decode(""), 12);
	/**
	 * From here the named icons return to the numeric argument of 20 used above the number icons.
	 */
	public ImageIcon collapseIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon decreaseDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon decreaseIcon = new FontSpec(StringDecoder.decode(""), 20);
	/**
	 * Several actions come as a pair such as delete and deleteDisabled, each built separately with
	 * the same numeric argument of 20.
	 */
	public ImageIcon delete = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon deleteDisabled = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon deselectIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon expandIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon gammaIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon groupIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon hueIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon increaseDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon increaseIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon intervalIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon keepIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon labelIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon leftArrowDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon leftArrowIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon lengthIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon levelIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon listDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon listIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon markDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon markIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon maskOffIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon maskOnIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon modeIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon nextDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon nextIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon overlayIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon pasteDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon pasteIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon previewIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon previousDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon previousIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon rateIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon redoDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon redoIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon resetDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon resetIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon rightArrowDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon rightArrowIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon save = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon saveDisabled = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon secondButtonIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon sharpenIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon sourceIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon undoDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon undoIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon unmarkDisabledIcon = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon unmarkIcon = new FontSpec(StringDecoder.decode(""), 20);
	// the state of a task that waits in the queue
	public ImageIcon idleText = new FontSpec(StringDecoder.decode(""), 20);
	/**
	 * update and updateDisabled follow the same enabled and disabled pairing, each with a numeric
	 * argument of 20.
	 */
	public ImageIcon update = new FontSpec(StringDecoder.decode(""), 20);
	public ImageIcon updateDisabled = new FontSpec(StringDecoder.decode(""), 20);

	{
		// Runs after every field initializer above, so the named icons already exist here. The
		// calls alternate between StringDecoder.decode and ObjectStringDecoder.decode, the latter
		// taking its argument cast to Object. Either way the result becomes the FontSpec's first
		// argument.
		iconSlot99 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot85 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot58 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot106 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot62 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot18 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot11 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot82 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot30 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot101 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot117 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot36 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot86 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot67 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot76 = new FontSpec(StringDecoder.decode(""), 20);

		// iconSlot116 takes 32, the largest numeric argument anywhere in this class. Its
		// neighbours keep 20.
		iconSlot116 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 32);
		iconSlot118 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot12 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot27 = new FontSpec(StringDecoder.decode(""), 20);
		// From here the arguments change in runs. For example, 16 holds for slots 16, 80, 29 and
		// 33, and 12 for iconSlot41.
		iconSlot16 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot80 = new FontSpec(StringDecoder.decode(""), 16);

		iconSlot29 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot33 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot41 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 12);

		// A run of numeric argument 24 starts here and covers every assignment down to
		// iconSlot105, eighteen slots in all.
		iconSlot43 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot06 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot56 = new FontSpec(StringDecoder.decode(""), 24);

		iconSlot74 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot60 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot23 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);

		iconSlot93 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot10 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot50 = new FontSpec(StringDecoder.decode(""), 24);

		iconSlot09 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot90 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot77 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);

		iconSlot63 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot115 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot52 = new FontSpec(StringDecoder.decode(""), 24);

		iconSlot91 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		iconSlot25 = new FontSpec(StringDecoder.decode(""), 24);
		iconSlot81 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);

		iconSlot105 = new FontSpec(StringDecoder.decode(""), 24);
		// Back to 20 from here. The only break before the 28 pair further down is iconSlot38,
		// which alone in this class takes 15.
		iconSlot14 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot51 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot24 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot38 = new FontSpec(StringDecoder.decode(""), 15);
		iconSlot79 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot40 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot05 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot20 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot120 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot31 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot64 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot49 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot114 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot02 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot108 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot32 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot94 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot119 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot96 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot59 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot01 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot72 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot34 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot98 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot107 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot44 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot97 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot37 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot65 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot46 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot103 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot15 = new FontSpec(StringDecoder.decode(""), 20);

		iconSlot100 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot78 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot84 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);

		iconSlot47 = new FontSpec(StringDecoder.decode(""), 20);
		iconSlot102 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 20);
		iconSlot75 = new FontSpec(StringDecoder.decode(""), 20);

		// Slots 61 and 70 take 28. The run of 16 that follows lasts through iconSlot110.
		iconSlot61 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 28);
		iconSlot70 = new FontSpec(StringDecoder.decode(""), 28);
		iconSlot42 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);

		iconSlot71 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot87 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot57 = new FontSpec(StringDecoder.decode(""), 16);

		iconSlot17 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot53 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot48 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);

		iconSlot28 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot22 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot35 = new FontSpec(StringDecoder.decode(""), 16);

		iconSlot54 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot109 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot55 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);

		iconSlot04 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot19 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot110 = new FontSpec(StringDecoder.decode(""), 16);

		iconSlot112 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 24);
		// A run of 13 covers slots 73, 88, 111, 7, 104, 3, 66, 45, 95 and 92. It is followed by 12
		// for slots 83 and 113, then 28 for slots 13 and 89.
		iconSlot73 = new FontSpec(StringDecoder.decode(""), 13);
		iconSlot88 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 13);

		iconSlot111 = new FontSpec(StringDecoder.decode(""), 13);
		iconSlot07 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 13);
		iconSlot104 = new FontSpec(StringDecoder.decode(""), 13);

		iconSlot03 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 13);
		iconSlot66 = new FontSpec(StringDecoder.decode(""), 13);
		iconSlot45 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 13);

		iconSlot95 = new FontSpec(StringDecoder.decode(""), 13);
		iconSlot92 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 13);
		iconSlot83 = new FontSpec(StringDecoder.decode(""), 12);

		iconSlot113 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 12);
		iconSlot13 = new FontSpec(StringDecoder.decode(""), 28);
		iconSlot89 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 28);

		// The last six slots take 16. After them, every numbered slot has been assigned.
		iconSlot26 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot69 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot21 = new FontSpec(StringDecoder.decode(""), 16);

		iconSlot08 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		iconSlot39 = new FontSpec(StringDecoder.decode(""), 16);
		iconSlot68 = new FontSpec(ObjectStringDecoder.decode((Object) ""), 16);
		String resource = StringDecoder
				.decode("");
		// Class.getResource resolves a name without a leading slash relative to MainWindow's
		// package. It returns null when nothing is found, and the next statement calls toString on
		// the result, so the resource must be present for construction to get past it.
		URL resource2 = MainWindow.class.getResource(resource);

		// The URL's text is tested against a decoded prefix. A match takes the copy branch. Any
		// other URL is taken to name a file whose path can be used as it is.
		if (resource2.toString().startsWith(
				ObjectStringDecoder.decode((Object) ""))) {
			// Copy the resource into a temporary file that is removed on exit
			try {
				// The resource is opened again by the same name, not through resource2, so this
				// lookup resolves relative to MainWindow in the same way as the one above.
				InputStream inFile = MainWindow.class.getResourceAsStream(resource);
				// The temp file's prefix is the current clock reading in milliseconds, written in
				// decimal; a reading of 123456789 gives the prefix "123456789". That easily meets
				// createTempFile's three-character minimum. The file is created in the default
				// temporary directory.
				resourceFile = File.createTempFile(new Date().getTime() + "",
						StringDecoder.decode(""));
				OutputStream outFile = new FileOutputStream(resourceFile);
				// Copies in chunks of at most 1024 bytes. A 2500-byte resource might come as reads
				// of 1024, 1024 and 452, followed by -1 at the end of the stream.
				byte[] arrby = new byte[1024];
				int read;

				while ((read = inFile.read(arrby)) != -1) {
					// Only the first read bytes are written, because a read can fill less than the
					// whole buffer, most often on the last chunk.
					outFile.write(arrby, 0, read);
				}

				// The output is flushed and closed before the input is closed, so the temp file
				// holds every copied byte once these lines complete.
				outFile.flush();
				outFile.close();
				inFile.close();
				// Deletion is only registered here and happens when the JVM shuts down normally.
				// Until then the file stays readable through resourceFile.
				resourceFile.deleteOnExit();
			} catch (IOException e) {
				// The exception is printed, not rethrown, so the constructor still completes and
				// leaves resourceFile as it stood when the failure occurred.
				e.printStackTrace();
			}
		} else {
			// URL.getFile returns the URL's path part, which is used as a file path with no copy
			// and no deleteOnExit, so this file is left in place on exit.
			resourceFile = new File(resource2.getFile());
		}
	}
}
