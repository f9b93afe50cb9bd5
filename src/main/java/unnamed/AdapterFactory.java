package unnamed;

/**
 * Makes the adapter that a {@link ServiceBinding} annotation names for a
 * field: the named class is an adapter or a factory of adapters.
 */
public final class AdapterFactory {

  @SuppressWarnings({"unchecked", "rawtypes"})
  public TypeAdapter<?> getTypeAdapter(GsonContext constructors, Gson gson, TypeKey<?> type, ServiceBinding annotation) {
    Object instance = constructors.getConstructor(TypeKey.get(annotation.serviceClass())).get();
    TypeAdapter<?> typeAdapter;
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) instance;
    } else if (instance instanceof ConverterFactory) {
      typeAdapter = ((ConverterFactory) instance).create(gson, (TypeKey) type);
    } else {
      // Anything that is neither an adapter nor a factory is rejected; the message names its class
      // and the type.
      throw new IllegalArgumentException(instance.getClass().getName() + " " + type);
    }
    // A factory may give null. A null adapter is not wrapped and is returned as it is.
    if (typeAdapter != null && annotation.required()) {
      typeAdapter = typeAdapter.wrapped();
    }
    return typeAdapter;
  }
}
