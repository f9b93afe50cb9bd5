/*
 * Holds a fixed table from string keys to Provider objects, built once when the single INSTANCE is
 * made and then only read through lookup. Keys come from two decoding helpers called in turn. Most
 * keys map to a NamedProvider made from the key itself, and four map to ParityFunction.EVEN or
 * ParityFunction.ODD instead. Construction and lookup share no locking; the table is filled
 * completely in the constructor before INSTANCE is assigned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRegistry implements Registry {

  /**
   * Made during class initialization, which the JVM runs once and makes visible to all threads, so
   * the table is built exactly once.
   */
  public static final Registry INSTANCE = new ProviderRegistry();
  final private Map<String, Provider> providers;

  /**
   * HashMap.get gives null for a key that was never registered.
   */
  public Provider lookup(String key) {
    return providers.get(key);
  }

  private Map<String, Provider> buildProviders() {
    // 95 register calls follow; a HashMap asked for 100 rounds its table up to 128 slots with a
    // resize threshold of 96, so even 95 distinct keys fit without rehashing.
    Map<String, Provider> pool = new HashMap<>(100);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       // Passing a provider skips the NamedProvider default in register, so this key maps to the
       // EVEN parity function.
       register(pool, StringDecoderC.decode(""),
                ParityFunction.EVEN);
       // Same as above, but with the ODD parity function.
       register(pool, Wave.decode(""),
                ParityFunction.ODD);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       // Another key bound to the EVEN parity function rather than a NamedProvider.
       register(pool, Wave.decode(""), ParityFunction.EVEN);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
       // Another key bound to the ODD parity function rather than a NamedProvider.
       register(pool, StringDecoderC.decode(""), ParityFunction.ODD);
       register(pool, Wave.decode(""), null);
       register(pool, StringDecoderC.decode(""), null);
       register(pool, Wave.decode(""), null);
    return pool;
  }

  /**
   * Private, so INSTANCE is the only registry this class creates.
   */
  private ProviderRegistry() {
    providers = buildProviders();
  }

  /**
   * A null entry means the key gets a default provider built from the key string.
   */
  private static void register(Map<String, Provider> map,
                               String key,
                               Provider entry) {
    if (entry == null) {
                entry = new NamedProvider(key);
    }
    // A repeated key replaces the earlier entry, so the last call for a key wins, even over a
    // parity function.
    map.put(key, entry);
  }

}
