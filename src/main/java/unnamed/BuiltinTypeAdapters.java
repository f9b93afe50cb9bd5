/*
 * Holds one shared instance of each built-in adapter and of the factory that binds it to its Java
 * type, all built once when the class is initialized. The static block creates each adapter before
 * the factory that captures it. The helper methods below set how a factory matches types: by exact
 * class, by class, by a primitive with its wrapper, or by a supertype with one subtype. Callers
 * read the fields directly.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * This class provides type adapter factories for the predefined
 * adapters.
 */
public final class BuiltinTypeAdapters {

    //~ Static fields/initializers ............................................

    public static final TypeAdapter<Character>
							   characterAdapter;

    /**
     * Has an inline initializer, and static initializers run in textual order, so this adapter is
     * already set when the static block below passes it to classFactory.
     */
    public static final TypeAdapter<Class> classAdapter =
	new ClassSerializer().wrapped();

    public static final TypeAdapter<StringBuffer>
							   stringBufferAdapter;

    public static final TypeAdapter<AtomicInteger>
							   atomicIntegerAdapter;

    public static final TypeAdapter<BigInteger>
							   bigIntegerAdapter;

    public static final TypeAdapter<InetAddress>
							   inetAddressAdapter;

    public static final TypeAdapter<Number> shortAdapter;

    public static final ConverterFactory typeElementFactory;

    public static final ConverterFactory
							   stringBuilderFactory;

    public static final TypeAdapter<Number> floatAdapter;

    public static final ConverterFactory stringBufferFactory;

    public static final ConverterFactory currencyFactory;

    public static final ConverterFactory byteFactory;

    public static final ConverterFactory urlFactory;

    public static final ConverterFactory uriFactory;

    public static final ConverterFactory uuidFactory;

    public static final ConverterFactory calendarFactory;

    public static final TypeAdapter<Boolean>
							   primitiveBooleanAdapter;

    public static final ConverterFactory stringFactory;

    public static final ConverterFactory numberFactory;

    public static final ConverterFactory atomicBooleanFactory;

    public static final ConverterFactory objectFactory;

    public static final TypeAdapter<StringBuilder>
							   stringBuilderAdapter;

    public static final TypeAdapter<Currency> currencyAdapter;

    public static final ConverterFactory inetAddressFactory;

    public static final ConverterFactory atomicIntegerFactory;

    public static final TypeAdapter<Number> numberTypeAdapter;

    public static final ConverterFactory localeFactory;

    public final static ConverterFactory atomicIntegerArrayFactory;

    public static final TypeAdapter<Number> integerAdapter;

    public static final ConverterFactory classFactory;

    public static final TypeAdapter<URI> uriAdapter;

    public static final TypeAdapter<BigDecimal> bigDecimalAdapter;

    public static final TypeAdapter<URL> urlAdapter;

    public final static TypeAdapter<AtomicBoolean>
							   atomicBooleanAdapter;

    public static final TypeAdapter<BitSet> bitSetAdapter;

    public static final ConverterFactory timeZoneFactory;

    public static final TypeAdapter<Boolean>
							   booleanWrapperAdapter;

    public static final ConverterFactory bitSetFactory;

    public static final TypeAdapter<Number> byteAdapter;

    public static final ConverterFactory integerFactory;

    public static final ConverterFactory shortFactory;

    public final static ConverterFactory primitiveBooleanFactory;

    public static final ConverterFactory characterFactory;

    public static final TypeAdapter<AtomicIntegerArray>
							   atomicIntegerArrayAdapter;

    public static final TypeAdapter<String> stringAdapter;

    public final static TypeAdapter<Locale> localeAdapter;

    public static final TypeAdapter<DeserializedValue>
			       typeElementAdapter;

    public final static TypeAdapter<UUID> uuidAdapter;

    public static final TypeAdapter<Number>	       doubleAdapter;

    public final static TypeAdapter<Number> numberAdapter;

    public static final TypeAdapter<Calendar> calendarAdapter;

    /**
     * Every final field without an inline initializer must be assigned exactly once here, or the
     * class does not compile. Each factory reads its adapter field, so that field has to be
     * assigned on an earlier line.
     */
    static
    {
	classFactory = newExactClassFactory(Class.class, classAdapter);
	bitSetAdapter = new BitSetAdapter().wrapped();
	bitSetFactory = newExactClassFactory(BitSet.class, bitSetAdapter);
	primitiveBooleanAdapter = new PrimitiveBooleanAdapter();
	booleanWrapperAdapter = new BooleanAdapter();
	// Pairs boolean.class with Boolean.class so the primitive and the boxed form reach the same
	// adapter. byte, short, int and char are registered the same way.
	primitiveBooleanFactory = newPrimitiveFactory(
	    boolean.class, Boolean.class, primitiveBooleanAdapter);
	byteAdapter = new ByteTypeAdapter();
	byteFactory = newPrimitiveFactory(
	    byte.class, Byte.class, byteAdapter);
	shortAdapter = new ShortTypeAdapter();
	shortFactory = newPrimitiveFactory(
	    short.class, Short.class, shortAdapter);
	// int and Integer use NumberTypeAdapter, which is typed as TypeAdapter<Number>. That fits
	// newPrimitiveFactory because Number is a supertype of Integer and the helper takes
	// TypeAdapter<? super TT>.
	integerAdapter = new NumberTypeAdapter();
	integerFactory = newPrimitiveFactory(
	    int.class, Integer.class, integerAdapter);
	// Some adapters are registered through wrapped() rather than directly, so the factory receives
	// whatever wrapped() returns, not the raw adapter instance.
	atomicIntegerAdapter = new AtomicIntegerAdapter().wrapped();
	atomicIntegerFactory = newExactClassFactory(AtomicInteger.class,
	    atomicIntegerAdapter);
	atomicBooleanAdapter = new AtomicBooleanSerializer().wrapped();
	atomicBooleanFactory = newExactClassFactory(AtomicBoolean.class,
	    atomicBooleanAdapter);
	atomicIntegerArrayAdapter = new AtomicIntegerArrayAdapter().wrapped();
	atomicIntegerArrayFactory = newExactClassFactory(
	    AtomicIntegerArray.class, atomicIntegerArrayAdapter);
	numberTypeAdapter = new NumberTypeAdapter3();
	floatAdapter = new FloatAdapter();
	doubleAdapter = new NumberTypeAdapter2();
	numberAdapter = new NumberAdapter2();
	// Number gets its own exact-class factory with numberAdapter, separate from the per-primitive
	// byte, short and int factories.
	numberFactory = newExactClassFactory(Number.class, numberAdapter);
	characterAdapter = new CharacterAdapter();
	characterFactory = newPrimitiveFactory(
	    char.class, Character.class, characterAdapter);
	stringAdapter = new StringTypeAdapter();
	bigDecimalAdapter = new BigDecimalAdapter();
	bigIntegerAdapter = new BigIntegerAdapter();
	stringFactory = newExactClassFactory(String.class, stringAdapter);
	stringBuilderAdapter = new StringBuilderAdapter();
	stringBuilderFactory = newExactClassFactory(
	    StringBuilder.class, stringBuilderAdapter);
	stringBufferAdapter = new StringBufferAdapter();
	stringBufferFactory = newExactClassFactory(
	    StringBuffer.class, stringBufferAdapter);
	urlAdapter = new UrlAdapter();
	urlFactory = newExactClassFactory(URL.class, urlAdapter);
	uriAdapter = new UriAdapter();
	uriFactory = newExactClassFactory(URI.class, uriAdapter);
	inetAddressAdapter = new InetAddressAdapter();
	// InetAddress uses newClassFactory instead of the exact-class helper, as DeserializedValue
	// does below. Every other class-keyed entry here uses newExactClassFactory.
	inetAddressFactory = newClassFactory(
	    InetAddress.class, inetAddressAdapter);
	uuidAdapter = new UuidAdapter();
	uuidFactory = newExactClassFactory(UUID.class, uuidAdapter);
	currencyAdapter = new CurrencyAdapter().wrapped();
	currencyFactory = newExactClassFactory(Currency.class, currencyAdapter);
	// A factory instance created directly, with no adapter field of its own; objectFactory below
	// is built the same way.
	timeZoneFactory = new TimestampAdapterFactory();
	calendarAdapter = new CalendarAdapter();
	// Registered under Calendar with GregorianCalendar as the named subtype. The adapter only
	// needs to accept Calendar, since the helper takes TypeAdapter<? super TT>.
	calendarFactory = newSubtypeFactory(Calendar.class, GregorianCalendar.class,
		calendarAdapter);
	localeAdapter = new LocaleAdapter();
	localeFactory = newExactClassFactory(Locale.class, localeAdapter);
	typeElementAdapter = new TypeElementAdapter();
	typeElementFactory = newClassFactory(
	    DeserializedValue.class, typeElementAdapter);
	objectFactory = new EnumAdapterFactory();
    }

    //~ Methods ...............................................................

    /**
     * Not instantiable; only the static members are used.
     *
     */
    private BuiltinTypeAdapters()
    {
	// Throwing here, on top of the constructor being private, also stops instantiation through
	// reflection with setAccessible.
	throw new UnsupportedOperationException();
    }

    /**
     * Creates a factory for {@code superType} and {@code subType} that
     * uses the given adapter.
     *
     * @param superType
     * @param subType
     * @param adapter
     */
    public static <TT> ConverterFactory newSubtypeFactory(
	Class<TT>         superType,
	Class<? extends TT> subType,
	TypeAdapter<? super TT>                  adapter)
    {
	// Each call builds a new factory and nothing is cached, so calling a helper twice for the same
	// type yields two distinct factories.
	return new ClassMatchedFactory(
	    superType, subType, adapter);
    }

    /**
     * Creates a factory for a primitive type and its wrapper type that
     * uses the given adapter.
     *
     * @param primitive
     * @param wrapper
     * @param adapter
     */
    public static <TT> ConverterFactory newPrimitiveFactory(
	Class<TT>        primitive,
	Class<TT>        wrapper,
	TypeAdapter<? super TT> adapter)
    {
	// Both Class parameters share TT, so the compiler accepts only a primitive class and wrapper
	// with the same type argument. For example, boolean.class and Boolean.class are both
	// Class<Boolean>.
	return new TypeMatchingFactory(primitive, wrapper, adapter);
    }

    /**
     * Creates a {@link ClassAdapterFactory} for the given class and adapter.
     *
     * @param rawType
     * @param adapter
     */
    public static <T1> ConverterFactory newClassFactory(
	Class<T1>      rawType,
	TypeAdapter<T1> adapter)
    {
	// The adapter type must match rawType exactly here, with no ? super widening, unlike the
	// subtype and primitive helpers.
	return new ClassAdapterFactory(rawType, adapter);
    }

    /**
     * Creates an {@link ExactClassAdapterFactory} for the given class and adapter.
     *
     * @param rawType
     * @param adapter
     */
    public static <TT> ConverterFactory newExactClassFactory(
	Class<TT>        rawType,
	TypeAdapter<TT> adapter)
    {
	// Follows the same type rule as newClassFactory: rawType and the adapter share TT exactly.
	return new ExactClassAdapterFactory(rawType, adapter);
    }

    /**
     * Creates an {@link ExactTypeAdapterFactory} for the given type key and adapter.
     *
     * @param key
     * @param adapter
     */
    public static <TT> ConverterFactory newTypeFactory(TypeKey<TT> key, TypeAdapter<TT> adapter)
    {
	// Keyed by a TypeKey rather than a Class, and the key and adapter must share the same type
	// argument.
	return new ExactTypeAdapterFactory(key,adapter);
    }

}
