package unnamed;

/**
 * A part whose offset an entry must hold once the parts are laid out.
 */
public class OptionPatch {

    public final Option option;
    public final MemberEntry member;

    /**
     * Both fields are final, so the pair is fixed once made.
     */
    public OptionPatch(Option option, MemberEntry member) {
        this.option = option;
        this.member = member;
    }
}
