/*
 * Returns one array of three coefficients, LOW, CENTER and HIGH, whatever the order, so every
 * caller gets the same instance.
 */
package unnamed;

public final class PaletteProvider implements ChannelProvider {
   private final Coefficient[] PALETTE = new Coefficient[]{Coefficient.LOW, Coefficient.CENTER, Coefficient.HIGH};

   public Coefficient[] stagesFor(int order) {
      return this.PALETTE;
   }
}
