/*
 * Hands out one fixed adapter for exactly two classes and declines every other type by returning
 * null.
 */
package unnamed;

public class ClassMatchedFactory implements ConverterFactory
{
  public final TypeAdapter factory;
  public final Class firstType;
  public final Class secondType;


  public ClassMatchedFactory(final Class firstType, final Class secondType, final TypeAdapter factory)
  {
    this.firstType = firstType;
    this.secondType = secondType;
    this.factory = factory;
  }


  @Override
  public <T> TypeAdapter<T> create(final Gson gson, final TypeKey<T> type)
  {
    final Class clazz = type.getRawType();

    // Raw types are compared by identity, so subclasses or implementations of either class get
    // null, meaning this factory does not handle them.
    return ((clazz == firstType) || (clazz == secondType)) ? factory : null;
  }


  @Override
  public String toString()
  {
    return StringDecoder3.decode("") + firstType.getName() + "" + secondType.getName() + LabelStrings.decode("") + factory + StringDecoder3.decode("");
  }
}
