/*
 * Singleton holding a user scale factor that drives font sizes and image resizing. Sizes derive
 * from a static label's font size times the scale, reduced to 90 percent off Linux. Named helpers
 * multiply that base by fixed fractions or multiples. The integer and float scaling helpers, and
 * the many aliases that forward to them, return their input unchanged. loadScaledImage reads an
 * image and resizes it to a target width adjusted by the scale.
 */
package solvazo;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import solvazo.photo.DngConverter;

import unnamed.ImageScaler;
import unnamed.ScaleKeys;
import unnamed.ScaleValues;

public class UiScale
{
    private static UiScale instance = null;
    /**
     * Defaults to 1 and changes only through setScale; getBaseSize and loadScaledImage read it.
     */
    private float scale = 1f;
    /**
     * Only its font is read, as the base size for getBaseSize.
     */
    private static final JLabel sizingLabel;
    
    public static UiScale getInstance()
    {
        if( UiScale.instance == null )
        {
            UiScale.instance = new UiScale();
        }
        return UiScale.instance;
    }
    
    /**
     * Returns null after logging if reading or resizing throws. When fixedWidth is set and
     * ImageIO.read returns null, getWidth throws and ends up in the same catch.
     */
    public BufferedImage loadScaledImage( final URL imgUrl, final int fixedWidth, final float attenuate )
    {
        try
        {
            // ImageIO's cache setting is global, so this disables the disk cache for every later
            // ImageIO read in the process, not just this one.
            ImageIO.setUseCache( false );
            BufferedImage image = ImageIO.read( imgUrl );
            
            float challengeWidth = 1f;
            
            // A fixedWidth of -1, as passed by loadImage(URL), leaves challengeWidth at 1, so no
            // resizing happens and the scale factor is not applied.
            if( fixedWidth > -1 )
            {
                challengeWidth = (float) image.getWidth() / fixedWidth;
            }
            
            // When the image is already fixedWidth wide, challengeWidth is 1 and the image is
            // returned at its own size, even if scale is not 1.
            if( challengeWidth != 1f )
            {
                // Each side is multiplied by 1 + (scale - 1) * attenuate and divided by
                // challengeWidth, so the aspect ratio is kept. Example: a 400 px image with
                // fixedWidth 200, scale 1.5 and attenuate 1 gives challengeWidth 2 and a new width
                // of 400 * 1.5 / 2 = 300.
                image = ImageScaler.scale( image,
                                           ScaleKeys.hint,
                                           ScaleValues.hint,
                                           (int)( ( image.getWidth() * ( 1 + ( scale - 1 ) * attenuate ) / challengeWidth ) ),
                                           (int)( ( image.getHeight() * ( 1 + ( scale - 1 ) * attenuate ) / challengeWidth ) ),
                                           new java.awt.image.BufferedImageOp[]
                                           { ImageScaler.defaultOp } );
            }
            return image;
        }
        catch( final Throwable t )
        {
            Logger.log( "Could not load image resource: " + imgUrl, t );
        }
        return null;
    }
    
    /**
     * The sizes below are fractions of getBaseSize; with a 12-point label font and scale 1 on
     * Linux, this returns 10.8.
     */
    public float getSlightlySmallerSize()
    {
        return getBaseSize() * 0.9f;
    }
    
    public float getSmallerSize()
    {
        return getSlightlySmallerSize();
    }
    
    public float getSmallSize()
    {
        return getBaseSize() * 0.8f;
    }
    
    public float getThreeQuarterSize()
    {
        return getBaseSize() * 0.75f;
    }
    
    public float getHalfSize()
    {
        return getBaseSize() * 0.5f;
    }
    
    public float getDefaultSize()
    {
        return getBaseSize();
    }
    
    /**
     * Ignores the scale field and returns its argument, so emptyBorder and every integer alias
     * below leave values unscaled.
     */
    public int scaleInt( final int original )
    {
        return original;
    }
    
    /**
     * The suppress factor is accepted but has no effect on the result.
     */
    public int scaleIntBy( final int original, final float suppressFactor )
    {
        return original;
    }
    
    public float scaleFloatBy( final float original, final float suppressFactor )
    {
        return original;
    }
    
    public float scaleFloat( final float original )
    {
        return original;
    }
    
    // short forms of the scalings above
    public int scale( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int scaleSize( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int scaled( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int scaleBy( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int scaleDimension( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int getScaledSize( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public int scaleIntByFactor( final int original, final float suppressFactor )
    {
        return scaleIntBy( original, suppressFactor );
    }
    
    public float getFontSize()
    {
        return getDefaultSize();
    }
    
    public float scale( final float original )
    {
        return scaleFloat( original );
    }
    
    public float scaleValue( final float original )
    {
        return scaleFloat( original );
    }
    
    public float scaleDamped( final float original, final float suppressFactor )
    {
        return scaleFloatBy( original, suppressFactor );
    }
    
    /**
     * Gives the same result as emptyBorder(int): equal insets on all four sides.
     */
    public Border createBorder( final int axis0 )
    {
        return emptyBorder( axis0 );
    }
    
    /**
     * Example: a 12-point font with scale 1.25 gives 15 on Linux and 13.5 elsewhere. If the
     * platform check throws, the stack trace is printed and the Linux formula without the 0.9
     * factor is used.
     */
    public float getBaseSize()
    {
        try
        {
            if( SolvaZoMain.isLinux() )
            {
                return sizingLabel.getFont().getSize() * scale;
            }
            else
            {
                return sizingLabel.getFont().getSize() * scale * 0.9f;
            }
        }
        catch( final Throwable e )
        {
            e.printStackTrace();
            return sizingLabel.getFont().getSize() * scale;
        }
    }
    
    /**
     * The value is not range-checked; zero makes every derived size zero, and a negative value
     * makes them negative.
     */
    public void setScale( final float scale )
    {
        this.scale = scale;
    }
    
    public float getScale()
    {
        return this.scale;
    }
    
    public BufferedImage loadImage( final URL imgUrl )
    {
        return loadImage( imgUrl, -1 );
    }
    
    public BufferedImage loadImage( final URL imgUrl, final int fixedWidth )
    {
        // An attenuation of 1 applies the full scale factor whenever the image is resized.
        return loadScaledImage( imgUrl, fixedWidth, 1 );
    }
    
    public Border emptyBorder( final int axis0 )
    {
        return BorderFactory.createEmptyBorder( scaleInt( axis0 ),
                                                scaleInt( axis0 ),
                                                scaleInt( axis0 ),
                                                scaleInt( axis0 ) );
    }
    
    /**
     * The larger sizes are multiples of the base; for example, a base of 12 gives 16.8 here.
     */
    public float getLargeSize()
    {
        return getBaseSize() * 1.4f;
    }
    
    public float getMediumSize()
    {
        return getBaseSize() * 1.2f;
    }
    
    public float getXLargeSize()
    {
        return getBaseSize() * 1.6f;
    }
    
    /**
     * Each float is truncated toward zero by the cast, so 4.7 gives 4-pixel insets.
     */
    public Border emptyBorder( final float axis0 )
    {
        return BorderFactory.createEmptyBorder( (int)scaleFloat( axis0 ),
                (int)scaleFloat( axis0 ),
                (int)scaleFloat( axis0 ),
                (int)scaleFloat( axis0 ) );
    }
    
    /**
     * Runs when the class loads, so the sizing label exists before any instance or size method is
     * used.
     */
    static
    {
        UiScale.instance = null;
        sizingLabel = new JLabel( DngConverter.decodeString( "" ) );
    }
}
