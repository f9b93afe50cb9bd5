/*
 * Combines several ItemMatcher objects into one AllPredicate by gathering them in order and
 * passing them to the Iterable factory, which builds the instance. The first matcher has type
 * ItemMatcher<T>, which fixes T, and the rest may match any supertype of T. The actual matching
 * and description come from the inherited PredicateBase methods test and describe, which apply and
 * describeTo call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllPredicate<T> extends PredicateBase<T> {
	/**
	 * Java overload resolution picks a fixed-arity method before a varargs one, so calls with two
	 * to six matchers land in overloads like this one. Each builds an ArrayList in argument order
	 * and hands it to the Iterable overload.
	 */
	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<T> pa, ItemMatcher<? super T> pb, ItemMatcher<? super T> pc, ItemMatcher<? super T> pd) {
		List<ItemMatcher<? super T>> predicateList = new ArrayList<ItemMatcher<? super T>>();
		predicateList.add(pa);
		predicateList.add(pb);
		predicateList.add(pc);
		predicateList.add(pd);
		return all(predicateList);
	}

	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<T> pa, ItemMatcher<? super T> pb, ItemMatcher<? super T> pc) {
		List<ItemMatcher<? super T>> predicateList = new ArrayList<ItemMatcher<? super T>>();
		predicateList.add(pa);
		predicateList.add(pb);
		predicateList.add(pc);
		return all(predicateList);
	}
	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<T> a, ItemMatcher<? super T> b, ItemMatcher<? super T> c, ItemMatcher<? super T> d, ItemMatcher<? super T> e, ItemMatcher<? super T> f) {
		List<ItemMatcher<? super T>> predicateList = new ArrayList<ItemMatcher<? super T>>();
		predicateList.add(a);
		predicateList.add(b);
		predicateList.add(c);
		predicateList.add(d);
		predicateList.add(e);
		predicateList.add(f);
		return all(predicateList);
	}

	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<T> pa, ItemMatcher<? super T> pb, ItemMatcher<? super T> pc, ItemMatcher<? super T> pd, ItemMatcher<? super T> pe) {
		List<ItemMatcher<? super T>> predicateList = new ArrayList<ItemMatcher<? super T>>();
		predicateList.add(pa);
		predicateList.add(pb);
		predicateList.add(pc);
		predicateList.add(pd);
		predicateList.add(pe);
		return all(predicateList);
	}

	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<T> pa, ItemMatcher<? super T> pb) {
		List<ItemMatcher<? super T>> predicateList = new ArrayList<ItemMatcher<? super T>>();
		predicateList.add(pa);
		predicateList.add(pb);
		return all(predicateList);
	}

	/** Combines the given predicates.
	 *
	 * @param predicates : the predicates
	 * @return the combined predicate.
	 */
	@ErrorLogger
	public static <T> AllPredicate<T> all(ItemMatcher<? super T>... predicates) {
		// Arrays.asList returns a fixed-size list view of the varargs array, keeping argument
		// order. The explicit <T> sets the type parameter of the Iterable overload to this
		// method's T.
		return AllPredicate.<T>all(Arrays.asList(predicates));
	}

	/** Combines the given predicates.
	 *
	 * @param predicates : the predicates
	 * @return the combined predicate.
	 */
	@ErrorLogger
	public static <T> AllPredicate<T> all(Iterable< ItemMatcher<? super T>> predicates) {
		return new AllPredicate<T>(predicates);
	}

	@Override
	public boolean apply(Object target) {
		// Passes the target to the inherited test together with the flag true.
		return this.test(target, true);
	}

	@Override
	public void describeTo(Description description) {
		// The description comes from the inherited describe, given a label built by
		// FileLabels.label.
		this.describe(description, FileLabels.label(""));
	}

	/**
	 * The matchers go straight to PredicateBase; this class keeps no state of its own.
	 */
	public AllPredicate(Iterable<ItemMatcher<? super T>> predicates)
    {
        super(predicates);
    }
}
