package com.allatori;

// Stand-in for com.allatori.iiiiiIiIiI, the Allatori obfuscator's worker for a configuration (not
// served); the obfuscation is the outside program's work and does nothing here.
public class iiiiiIiIiI {
    private final IIiIIIIiii configuration;

    public iiiiiIiIiI(IIiIIIIiii configuration) {
        this.configuration = configuration;
    }

    public void iIiIIiiIII() throws Exception {
        if (configuration == null) {
            throw new IIiiIiIiiI("");
        }
    }
}
