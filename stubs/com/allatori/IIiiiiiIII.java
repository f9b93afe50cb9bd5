package com.allatori;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

// Stand-in for com.allatori.IIiiiiiIII, a class of the Allatori obfuscator (not served): writes a
// text file in the given encoding.
public class IIiiiiiIII {
    public static void IIiIiiiIIi(File file, String encoding, String contents) throws Exception {
        Files.write(file.toPath(), contents.getBytes(Charset.forName(encoding)));
    }
}
