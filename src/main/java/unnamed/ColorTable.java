/*
 * Decodes a palette section of three bytes per entry into packed ARGB ints, which colorAt reads
 * with a bounds check and mapColors rewrites in place through a ColorMapper.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ColorTable extends PaletteBase
{
	public final int[] colors;

	public int colorAt( int index ) throws CodecException, IOException {
		// Indices outside 0..colors.length-1 raise CodecException rather than an array index
		// exception.
		if( index < 0 || index >= colors.length )
		{
			throw new CodecException(
				Labels.text("")+index );
		}
		return colors[index];
	}

	//----------------------------------------------
	public ColorTable( int size, int sectionTag, int offset, byte[] bytes )
		throws CodecException, IOException
	{
		super( size, sectionTag, offset, bytes );
		ByteArrayInputStream bais = new ByteArrayInputStream( bytes );

		// 3 bytes per color
		if( size % 3 != 0 )
		{
			throw new CodecException(
				Labels.text("")+size );
		}

		int count = size/3;
		colors = new int[count];
		int r, g, b;
		for( int i = 0; i < count; i++ )
		{
			// Components are read from the stream in r, g, b order, so the byte order within the
			// section fixes which channel each byte lands in.
			r = readValue( Delimiters.text( (Object)"" )+i+Labels.text( "" ), bais,
								Delimiters.text( (Object)"" ) );
			g = readValue( Labels.text( "" )+i+Delimiters.text( (Object)"" ), bais,
								Labels.text( "" ) );
			b = readValue( Delimiters.text( (Object)"" )+i+Labels.text( "" ), bais,
								Delimiters.text( (Object)"" ) );
			// Alpha is forced fully opaque; for example r=0x12, g=0x34, b=0x56 packs to
			// 0xFF123456.
			colors[i] = (0xff<<24) |
				((b&0xff)<<0) | ((g&0xff)<<8) | ((r&0xff)<<16);
		}
	}

	//----------------------------------------------
	public void mapColors( ColorMapper mapper )
	{
		for( int i = 0; i < colors.length; i++ )
		{
			colors[i] = mapper.applyGamma( colors[i] );
		}
	}
}
