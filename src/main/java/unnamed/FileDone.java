/*
 * Command-line entry point. main and run both pass a string, either args[0] or the file's path, to
 * the inherited IIiIiiiIIi. They then call runAll, which builds info, runs a worker on it, applies
 * optional steps and then iIiIIiiIII. IIIiiiiiII.IIiIiiiIIi() is called at the end.
 */
package unnamed;

import com.allatori.IIIiiiiiII;
import com.allatori.IIiIIIIiii;
import com.allatori.IIiiIiIiiI;
import com.allatori.IIiiiIIIii;
import com.allatori.IiIiIIIIiI;
import com.allatori.IiIiIIiiIi;
import com.allatori.IiiIiIiIii;
import com.allatori.iIIiIIIiii;
import com.allatori.iiiiiIiIiI;

import java.io.File;

public class FileDone extends IiiIiIiIii {

	private static void printBanner() {
		System.out.println(IiIiIIiiIi.IIiIiIiiIi() + IIiiiIIIii.IIiIiiiIIi(ByteArrayBuffer.unscramble("")) + IiIiIIiiIi.IIIIiIiIIi());
		System.out.println(IIiiiIIIii.IIiIiiiIIi(EmptyMessages.decode("")));
		System.out.println(IIiiiIIIii.IIiIiiiIIi(ByteArrayBuffer.unscramble("")));
	}
	
	public static void run(File file) throws Exception {
		IIiIiiiIIi(file.getPath());
		runAll();
		IIIiiiiiII.IIiIiiiIIi();
	}
	
	private static void runTask(IIiIIIIiii info) throws Exception {
		iiiiiIiIiI worker = new iiiiiIiIiI(info);
        worker.iIiIIiiIII();
	}
	
	public static void runAll() throws IIiiIiIiiI, Exception {
		IIiIIIIiii sInfo = IIiIiiiIIi();
		runTask(sInfo);
		// IIiiiIIiiI runs only when both values read from IIIiiiiiII.IIiIiiiIIi() are non-null.
		if (IIIiiiiiII.IIiIiiiIIi().IIIIiIiIIi() != null && IIIiiiiiII.IIiIiiiIIi().IIiIiiiIIi() != null) {
			IIiiiIIiiI(sInfo);	
		}
		if (IIIiiiiiII.IIiIiiiIIi().IIiIiiiIIi()) {
			IIiIiiiIIi(sInfo);
		}
		iIiIIiiIII(sInfo);
		
		iIIiIIIiii.IIiIiIiiIi(IIiiiIIIii.IIiIiiiIIi(EmptyMessages.decode("")));
		IiIiIIIIiI.IIiIiiiIIi();
	}
	
	public static void main(String args[]) {
		// A matching second argument sets the flag that iIIiIIIiii.IIiIiiiIIi() later returns;
		// this lets argument counts other than one pass the check below.
		if (args.length > 1 && IIiiiIIIii.IIiIiiiIIi(EmptyMessages.decode("")).equals(args[1])) {
			iIIiIIIiii.IIiIiiiIIi(true);
		} else {
			System.out.println(IIiIiiiIIi());
		}
		// Without that flag, exactly one argument is required; otherwise the banner prints and the
		// program exits with status 0.
		if (args.length != 1 && iIIiIIIiii.IIiIiiiIIi() == false) {
			printBanner();
			System.exit(0);
		}
		// Exits with status -1 when the inherited check rejects args[0].
		if (!IIiIiiiIIi(args[0])) {
			System.exit(-1);
		}
		try {
			runAll();
		} catch(Exception e) {
			iIIiIIIiii.IIiIiiiIIi(e.getMessage());
			System.out.println(IIiiiIIIii.IIiIiiiIIi(ByteArrayBuffer.unscramble(""))+IiIiIIiiIi.IIIIiIiIIi()+IIiiiIIIii.IIiIiiiIIi(EmptyMessages.decode(""))
					);
			e.printStackTrace();
			System.out.println(IIiiiIIIii.IIiIiiiIIi(ByteArrayBuffer.unscramble("")));
			System.exit(-1);
		}
		IIIiiiiiII.IIiIiiiIIi();
	}

}
