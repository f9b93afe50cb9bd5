package unnamed;

import java.util.Locale;

/**
 * Thrown when a number argument is not allowed. The message is the specific pattern (if any)
 * followed by the general one, with the wrong number as argument.
 */
public class IntegerParam extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final ParamConfig specific;

    private final Context general;

    private final Number argument;

    public IntegerParam(ParamConfig specific, Context general, Number wrong) {
        this.specific = specific;
        this.general = general;
        // The number is kept as given and formatted only when a message is asked for.
        this.argument = wrong;
    }

    @Override
    public String getMessage() {
        // Both patterns take the one argument; US locale here, the default locale below.
        return Strings.format(Locale.US, specific, general, new Object[] { argument });
    }

    @Override
    public String getLocalizedMessage() {
        return Strings.format(Locale.getDefault(), specific, general, new Object[] { argument });
    }
}
