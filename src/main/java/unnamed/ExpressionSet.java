/*
 * Holds a set of TaggedText values and builds new sets from it without changing the held set. It
 * can append a mask to each member, or form every pairwise concatenation with another source's
 * items. render joins the member texts with a separator.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExpressionSet {

    private final Set<TaggedText> members;

    /**
     * Members that become equal after appending collapse into one.
     */
    public ExpressionSet applyTo(CharSequence mask) {
        Set<TaggedText> out = new HashSet<TaggedText>();
        for (TaggedText e : members) {
            out.add(e.append(mask));
        }
        return new ExpressionSet(out);
    }

    /**
     * Public route to the private constructor; the second argument is ignored.
     */
    public ExpressionSet(Set members, ExpressionSetAccess dummy) {
        this(members);
    }

    public String render() {
        StringBuilder sb = new StringBuilder();
        for (TaggedText e : members) {
            if (sb.length() > 0)
                sb.append(KeyStringB.decode((Object) ""));
            sb.append(e.getText());
        }
        return sb.toString();
    }

    private ExpressionSet(Set<TaggedText> members) {
        this.members = members;
    }

    public static ExpressionSet
    ofSingle(Maybe e) {
        return new ExpressionSet(
                Collections.singleton(new TaggedText("", e)));
    }

    /**
     * Each pair (a, b) is concatenated, and results whose metadata reports absent are dropped, so
     * an empty source gives an empty set.
     */
    public ExpressionSet product(IterableSource other) {
        Set<TaggedText> out = new HashSet<TaggedText>();

        for (TaggedText a : members) {
            for (TaggedText b : other.items()) {
                TaggedText m = a.concat(b);

                if (!m.getMetadata().isAbsent())
                    out.add(m);
            }
        }
        return new ExpressionSet(out);
    }

    /**
     * Returns the held set itself, not a copy.
     */
    public Set<TaggedText> getMembers() {
        return members;
    }
}
