/*
 * Evaluates hand-built expression trees through EvalContext. Names resolve against the content of
 * a Binding2, properties are read through public getters, arithmetic and comparisons combine the
 * results, and functions are found in a MethodCache by prefix and name. The tests also cover
 * ContextBase.LOCK for an unresolved base, ProgramException for calls that fail or can't be found,
 * caching wrappers for bindings and methods, and properties of classes that aren't public. The
 * node helper sets each child and its parent in both directions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

// The parser can't build these trees: ExpressionTokenManager's lexer tables are empty arrays
// (ExpressionTokenManager.java:39-47). The trees are built by hand as the parser would.
class EvalContextTest {

    /**
     * The class is public and static so that reflection can call getSize when the property size is
     * read.
     */
    public static class Frame {
        public int getSize() { return 3; }
    }

    /**
     * It is registered as a function so the test can see how an exception thrown inside a call is
     * passed on.
     */
    public static int fail(int x) { throw new IllegalStateException("bad " + x); }

    // the compiled expression whose content the names resolve against
    static Binding2 holding(Object content) {
        // Only getValueFor and getContent give back the content; every other method returns a
        // fixed answer.
        return new Binding2() {
            public Class getType() { return null; }
            public boolean isConstant() { return false; }
            public String getStringValue() { return null; }
            public Class getTypeOf(ContextBase context) { return null; }
            public Object getValueFor(ContextBase context) { return content; }
            public boolean isPersistent(ContextBase context) { return false; }
            public void setValueFor(ContextBase context, Object value) { }
            public Object getContent() { return content; }
        };
    }

    static <T extends NamedNode> T node(T n, String label, Node... children) {
        n.setName(label);
        for (int i = 0; i < children.length; i++) {
            // Each child is placed at its index, and its parent link is set right after, so the
            // tree is linked both ways.
            n.setChild(children[i], i);
            children[i].setParent(n);
        }
        return n;
    }

    /**
     * A literal's text is kept as its name, for example "2" or "4".
     */
    static LiteralNode num(String s) { return node(new LiteralNode(0), s); }

    static MethodCache functions() throws Exception {
        MethodCache fns = new MethodCache();
        // Both functions are registered under the empty prefix and are looked up by that prefix
        // and their name.
        fns.putMethod("", "max", Math.class.getMethod("max", int.class, int.class));
        fns.putMethod("", "fail", EvalContextTest.class.getMethod("fail", int.class));
        return fns;
    }

    @Test
    void evaluatesNamesPropertiesArithmeticAndCallsThroughTheContext() throws Exception {
        Map<String, Object> vars = new HashMap<>();
        vars.put("frame", new Frame());
        EvalContext ctx = new EvalContext(new ReaderContext(), functions(), null, holding(vars), true);

        // max(frame.size + 2, 4) >= 5
        NamedNode size = node(new SequenceNode(0), null, node(new ConditionNode(0), "frame"), node(new ArgumentNode(0), "size"));
        NamedNode sum = node(new AddNode(0), null, size, num("2"));
        FunctionNode max = node(new FunctionNode(0), null, sum, num("4"));
        max.setQualifier("max");
        NamedNode test = node(new GreaterEqualExpr(0), null, max, num("5"));

        // 3 + 2 comes back as the double 5.0, so AddNode gives a double even for int operands.
        assertEquals(5.0, sum.evaluate(ctx));
        // The call goes to Math.max(int, int) with 5.0 and 4, and returns the Integer 5.
        assertEquals(5, max.evaluate(ctx));
        // The type of a call is the return type of the method it resolves to.
        assertEquals(int.class, max.getType(ctx));
        assertEquals(Boolean.TRUE, test.evaluate(ctx));
        // the context kept the objects and names the evaluation went through
        assertEquals(Arrays.asList(new ValuePair(vars, "frame"), new ValuePair(vars.get("frame"), "size")), ctx.getChanges());
    }

    @Test
    void anUnresolvedBaseStopsTheWholeExpression() throws Exception {
        EvalContext ctx = new EvalContext(new ReaderContext(), functions(), null, holding(new HashMap<>()));
        NamedNode size = node(new SequenceNode(0), null, node(new ConditionNode(0), "missing"), node(new ArgumentNode(0), "size"));
        assertSame(ContextBase.LOCK, size.evaluate(ctx));
        // LOCK from the unresolved base passes up through addition and comparison instead of
        // causing an error.
        assertSame(ContextBase.LOCK, node(new AddNode(0), null, num("1"), size).evaluate(ctx));
        assertSame(ContextBase.LOCK, node(new GreaterEqualExpr(0), null, size, num("1")).evaluate(ctx));
    }

    @Test
    void callsThatCantBeMadeAreProgramErrors() throws Exception {
        FunctionNode call = node(new FunctionNode(0), null, num("1"));
        call.setQualifier("fail");
        // With no functions at all, the call can't be resolved and throws ProgramException.
        assertThrows(ProgramException.class, () -> call.evaluate(new EvalContext(new ReaderContext(), null, null, null)));

        EvalContext ctx = new EvalContext(new ReaderContext(), functions(), null, null);
        ProgramException thrown = assertThrows(ProgramException.class, () -> call.evaluate(ctx));
        // The cause is the method's own exception, unwrapped from the reflection wrapper, so its
        // message is "bad 1".
        assertInstanceOf(IllegalStateException.class, thrown.getCause());
        assertEquals("bad 1", thrown.getCause().getMessage());

        // min was never registered, so both evaluating and typing the call fail.
        call.setQualifier("min");
        assertThrows(ProgramException.class, () -> call.evaluate(ctx));
        assertThrows(ProgramException.class, () -> call.getType(ctx));
    }

    @Test
    void boundNamesComeFromTheStoreAndFoundMethodsAreKept() throws Exception {
        ValueStore bindings = new ValueStore();
        bindings.store("limit", holding(7));
        CachingResolver store = new CachingResolver(bindings);
        CachingLookup lookup = new CachingLookup(functions());
        EvalContext ctx = new EvalContext(new ReaderContext(), lookup, store, holding(new HashMap<>()));

        FunctionNode max = node(new FunctionNode(0), null, node(new ConditionNode(0), "limit"), num("4"));
        max.setQualifier("max");
        // limit comes from the store's binding, which holds 7, so max(7, 4) gives 7.
        assertEquals(7, max.evaluate(ctx));
        // The caching resolver keeps the very binding it fetched from the underlying store.
        assertSame(bindings.lookup("limit"), store.getCache().lookup("limit"));
        assertEquals(Math.class.getMethod("max", int.class, int.class), lookup.getCache().findMethod("", "max"));
        // A name that was never registered is cached as null.
        assertEquals(null, lookup.getCache().findMethod("", "min"));
        // The caching resolver only reads, so storing through it throws.
        assertThrows(UnsupportedOperationException.class, () -> store.store("x", holding(1)));
        assertThrows(NullPointerException.class, () -> new CachingLookup(null));
    }

    @Test
    void propertiesOfClassesThatArentPublicAreReadThroughTheirPublicTypes() throws Exception {
        Map<String, Object> vars = new HashMap<>();
        vars.put("keys", java.util.Collections.unmodifiableList(Arrays.asList(1, 2)));
        vars.put("none", java.util.Collections.emptyList());
        EvalContext ctx = new EvalContext(new ReaderContext(), null, null, holding(vars));
        NamedNode empty = node(new SequenceNode(0), null, node(new ConditionNode(0), "keys"), node(new ArgumentNode(0), "empty"));
        // The unmodifiable list's class isn't public, so isEmpty has to be called through a public
        // type; for [1, 2] it gives false.
        assertEquals(false, empty.evaluate(ctx));
        // Swapping child 0 changes the base to the empty list, so the same property now gives
        // true.
        empty.setChild(node(new ConditionNode(0), "none"), 0);
        assertEquals(true, empty.evaluate(ctx));
        NamedNode missing = node(new SequenceNode(0), null, node(new ConditionNode(0), "keys"), node(new ArgumentNode(0), "colour"));
        // A list has no getter for colour, so the read throws PropertyNotFoundException.
        assertThrows(PropertyNotFoundException.class, () -> missing.evaluate(ctx));
    }
}
