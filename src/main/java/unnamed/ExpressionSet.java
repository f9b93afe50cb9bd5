package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExpressionSet {

    private final Set<Term> members;

    public ExpressionSet applyTo(CharSequence mask) {
        Set<Term> out = new HashSet<Term>();
        for (Term e : members) {
            out.add(e.mask(mask));
        }
        return new ExpressionSet(out);
    }

    public ExpressionSet(Set members, ExpressionSetAccess dummy) {
        this(members);
    }

    public String render() {
        StringBuilder sb = new StringBuilder();
        for (Term e : members) {
            if (sb.length() > 0)
                sb.append(KeyStringB.decode((Object) ""));
            sb.append(e.render());
        }
        return sb.toString();
    }

    private ExpressionSet(Set<Term> members) {
        this.members = members;
    }

    public static ExpressionSet
    ofSingle(Operand e) {
        return new ExpressionSet(
                Collections.singleton(new Term("", e)));
    }

    public ExpressionSet product(IterableSource other) {
        Set<Term> out = new HashSet<Term>();

        for (Term a : members) {
            for (Term b : other.items()) {
                Term m = a.times(b);

                if (!m.getValue().isEmpty())
                    out.add(m);
            }
        }
        return new ExpressionSet(out);
    }

    public Set<Term> getMembers() {
        return members;
    }
}
