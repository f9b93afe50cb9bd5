package com.allatori;

// Stand-in for com.allatori.IIiiIiIiiI, the Allatori obfuscator's exception of a failed run (not served).
public class IIiiIiIiiI extends Exception {
    public IIiiIiIiiI(String message) {
        super(message);
    }
}
