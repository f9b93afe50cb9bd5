/*
 * An EnumBase label keyed by a name, with five shared instances. fromName tests the given name
 * against five fixed names in a set order and returns the shared instance for the first match; any
 * other name gets a newly built label, so only those five names yield the same object across
 * calls.
 */
package unnamed;

import jj2000.j2k.util.NativeServices;

public class NamedLabel extends EnumBase {
    public static final NamedLabel primary = new NamedLabel(NativeServices.K(""), NameLabelText.decodeString(""));
    public static final NamedLabel secondary = new NamedLabel(NativeServices.K(""), NameLabelText.decodeString(""));
    public static final NamedLabel tertiary = new NamedLabel(NativeServices.K(""), NameLabelText.decodeString(""));
    public static final NamedLabel quaternary = new NamedLabel(NativeServices.K(""), NameLabelText.decodeString(""));
    public static final NamedLabel quinary = new NamedLabel(NativeServices.K(""), NameLabelText.decodeString(""));

    public static NamedLabel fromName(String name) {
        return matches(name, NativeServices.K("")) ? primary : matches(name, NameLabelText.decodeString("")) ? secondary : matches(name, NativeServices.K("")) ? tertiary : matches(name, NameLabelText.decodeString("")) ? quaternary : matches(name, NativeServices.K("")) ? quinary : new NamedLabel(name, NameLabelText.decodeString(""));
    }

    private NamedLabel(String name, String text) {
        super(name, text);
    }

    private NamedLabel(String[] names, String text) {
        super(names, text);
    }
}
