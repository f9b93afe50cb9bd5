package unnamed;

public interface PixelParser {

	ParseResult parse(byte[] ap, int i);

}
