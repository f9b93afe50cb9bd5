/*
 * Resolves translated strings from a resource bundle that is held statically and loaded on first
 * use. translate looks up a key. If the lookup throws, it prints the exception message and returns
 * the key itself. getBundle loads the bundle when none is held, and loadBundle picks one of two
 * bundle names by comparing the configured default language with several decoded strings.
 */
package solvazo;

import java.util.ResourceBundle;

import solvazo.settings.LRTSettings;

import unnamed.BundleNameA;
import unnamed.BundleNameB;

public class Messages
{
    private static ResourceBundle bundle;
    
    public static String translate( final String key )
    {
        // Initialised to the key, so a missing key or a failure loading the bundle yields the key
        // unchanged.
        String output = key;
        try
        {
            output = getBundle().getString( key );
        }
        catch( Exception e )
        {
            System.out.println( e.getMessage() );
        }
        return output;
    }
    
    // picks the resource bundle matching the configured default language
    public static void loadBundle()
    {
        // The checks run in order and the first match wins; a language that matches none of them
        // falls through to the final else.
        if( LRTSettings.getInstance().defaultLanguage.equals( "" ) )
        {
            bundle = ResourceBundle.getBundle( BundleNameA.decode( "" ) );
        }
        else if( LRTSettings.getInstance().defaultLanguage.equals( "" ) )
        {
            bundle = ResourceBundle.getBundle( BundleNameB.decode( "" ) );
        }
        else if( LRTSettings.getInstance().defaultLanguage.equals( "" ) )
        {
            bundle = ResourceBundle.getBundle( BundleNameA.decode( "" ) );
        }
        else if( LRTSettings.getInstance().defaultLanguage.equals( "" ) )
        {
            bundle = ResourceBundle.getBundle( BundleNameB.decode( "" ) );
        }
        else if( LRTSettings.getInstance().defaultLanguage.equals( "" ) )
        {
            bundle = ResourceBundle.getBundle( BundleNameA.decode( "" ) );
        }
        else
        {
            bundle = ResourceBundle.getBundle( BundleNameB.decode( "" ) );
        }
    }
    
    public static ResourceBundle getBundle()
    {
        // Once loaded, the bundle is kept for later calls; only a direct call to loadBundle
        // replaces it.
        if( bundle == null )
        {
            loadBundle();
        }
        return bundle;
    }
}
