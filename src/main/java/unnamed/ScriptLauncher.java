/*
 * Writes a generated script to a file named from storepw plus a suffix, then runs it through a
 * sequence of helper calls. The file name comes from storepw and the suffix set in the
 * constructor. The text comes from buildScript and is written unless an existing file is
 * read-only. The run step happens in either case. Any failure in writing or running is printed and
 * turned into a plain IOException.
 */
package unnamed;

import com.allatori.IIIIIiIiII;
import com.allatori.IIIiiiiiII;
import com.allatori.IIiiiiiIII;
import com.allatori.iIIiIIIiii;
import com.allatori.iiiiiIiIII;
import com.sun.kvem.environment.Obfuscator;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class ScriptLauncher implements Obfuscator {
	// Suffix appended to the output path to name the script file.
	// Set by the constructor
	private String fileSuffix;
	
	
	public ScriptLauncher() {
		String text = com.drew.lang.Nul.K("");
	    // The suffix is decoded once here and reused by every run call.
	    fileSuffix = IIIIIiIiII.IIiIiiiIIi(text);
	}
	
	public void run(File suitPath, String jarUid, String alias,
					String keyPw, String storepw, String input, String outPath) 
						throws IOException
	{
		File scriptf = null;
		String scriptFileName = null;
		
		// Build the script file name from the output path and the suffix
		String outPathLower = storepw;
		// If storepw already ends with either decoded ending, the suffix is appended directly;
		// otherwise the ScriptText-derived text tested first is inserted before the suffix.
		if (outPathLower.endsWith(iiiiiIiIII.IIiIiiiIIi(ScriptText.decode(""))) ||
			outPathLower.endsWith(IIIIIiIiII.IIiIiiiIIi(com.drew.lang.Nul.K("")))) 
		{
			scriptFileName = storepw + fileSuffix;
		} else {

			scriptFileName = storepw + iiiiiIiIII.IIiIiiiIIi(ScriptText.decode("")) + fileSuffix;
		}
		
		scriptf = new File(scriptFileName);
		// An existing read-only file is reported and left unchanged, yet the run step below still
		// runs on it.
		if (scriptf.exists() && !scriptf.canWrite()) {
			iIIiIIIiii.IIiIiIiiIi(IIIIIiIiII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		} else {
			String scriptContents = 
				buildScript(suitPath, jarUid, alias, keyPw, storepw, input, outPath);
			
			try {
				IIiiiiiIII.IIiIiiiIIi
								(scriptf,
								 iiiiiIiIII.IIiIiiiIIi(ScriptText.decode("")), scriptContents);
			} catch (Exception ie) {
				ie.printStackTrace();
				// The caught exception only reaches the stack trace; the thrown IOException has no
				// message or cause.
				throw new IOException();
			}
		}
		
		try {
	 		// The order is kept: the script path is passed first, then FileDone.runAll runs, then
	 		// the no-argument call.
	 		IIIiiiiiII.IIiIiiiIIi(scriptf.getPath());
			FileDone.runAll();
			IIIiiiiiII.IIiIiiiIIi();
		} catch (Exception probablyo) {
			probablyo.printStackTrace();
			throw new IOException();
		}
	}
	
	public void createScriptFile(File f1, File f2) {
	}   
		
	private String buildScript(
				File suitPath, 
				String jarUid, 
				String alias, 
				String keyPw, 
				String storepw, 
				String input, 
				String outPath)
	{
		// The text is built from fixed decoded pieces plus keyPw, the suite path and each token of
		// input.
		StringBuffer scriptfilecontents = new StringBuffer();
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));

		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")) + keyPw
						  + iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")) + suitPath.getPath()
						  + IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));

		// one line per token of the input list
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));;
		// The delimiters used to split input come from a system property rather than fixed
		// characters; an empty input adds no token pieces.
		StringTokenizer st =
			new StringTokenizer(input, System.getProperty(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K(""))));

		String nextToken;

				
		while (st.hasMoreTokens()) {
			nextToken = st.nextToken();
			scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")) + nextToken
					+ iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		}

		// Fixed trailer pieces, alternating between the two decoders, close the script.
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		scriptfilecontents.append(IIIIIiIiII.IIiIiiiIIi(ScriptText.decode("")));
		scriptfilecontents.append(iiiiiIiIII.IIiIiiiIIi(com.drew.lang.Nul.K("")));
		return scriptfilecontents.toString();
	}
}
