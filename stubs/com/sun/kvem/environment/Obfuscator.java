package com.sun.kvem.environment;

import java.io.File;
import java.io.IOException;

// Stand-in for com.sun.kvem.environment.Obfuscator, the obfuscator plug-in interface of Sun's
// Wireless Toolkit (not served): the members that unnamed.ScriptLauncher implements.
public interface Obfuscator {
    void run(File suitPath, String jarUid, String alias, String keyPw, String storepw, String input, String outPath) throws IOException;
}
