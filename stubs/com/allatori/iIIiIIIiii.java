package com.allatori;

// Stand-in for com.allatori.iIIiIIIiii, the Allatori obfuscator's console log (not served): messages
// go to standard output, errors to standard error; the flag keeps the program running without a
// configuration argument.
public class iIIiIIIiii {
    private static boolean flag = false;

    public static void IIiIiIiiIi(String message) {
        System.out.println(message);
    }

    public static void IIiIiiiIIi(String error) {
        System.err.println(error);
    }

    public static void IIiIiiiIIi(boolean value) {
        flag = value;
    }

    public static boolean IIiIiiiIIi() {
        return flag;
    }
}
