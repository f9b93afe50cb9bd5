/*
 * Contract for building an Item from a TokenReader and reporting the Item class produced.
 */
package unnamed;

public interface ProcessorFactory
{
  Class<? extends Item> getProductClass();
  
  Item createFrom(TokenReader paramTokenReader);
}
