/*
 * Loads per-model colour matrices from a properties resource into two static maps on first use,
 * then answers lookups by camera model plus a mode given as an object, a name or a number.
 * findMatrix takes the model and mode from an image's primary metadata, using a fixed default mode
 * name when the primary IFD lacks key 141. Every lookup calls the synchronized loader first, and
 * the null test inside it makes loading run once.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class CameraColorMatrixProvider extends MatrixProviderBase
{
    private static final Logger log;

    private static final String className = CameraColorMatrixProvider.class.getName();

    /**
     * Keys come from buildKey and values are ColorMatrix; the map stays null until the first load,
     * and that null is the loader's only run-once test.
     */
    private static Map matrixByModelAndMode;

    /**
     * Maps each trimmed model name to its listed mode numbers in list order, including modes that
     * had no matrix.
     */
    private static Map matrixByModel;

    static
    {
        log = Logger.getLogger(className);
    }

    /**
     * Lookups hit only when this text matches what loadMatrices stored; for example, mode number 3
     * contributes the text 3 after the model.
     */
    @Nonnull private static Object buildKey(@Nonnull final String model,
        @Nonnull final Object colorMode)
    {
        return model.toString().trim() + "" + colorMode.toString().trim();
    }

    /**
     * Returns the mode numbers, not a matrix, and null for a model that is not listed.
     */
    @CheckForNull public static int[] getMatrixByModel(@Nonnull final String model)
    {
        loadMatrices();

        return (int[]) matrixByModel.get(model);
    }

    /**
     * Hits only when the mode's toString equals a mode name or number text stored for this model,
     * and otherwise returns null.
     */
    @CheckForNull public static ColorMatrix getMatrix(@Nonnull final String model,
        @Nonnull final CameraColorMode cameraColorMode)
    {
        loadMatrices();

        return ((ColorMatrix) matrixByModelAndMode.get(buildKey(model, cameraColorMode)));
    }

    @Override
    @CheckForNull public ColorMatrix findMatrix(@Nonnull final EvalInput input)
    {
        ColorMatrix matrix;

        final ImageDimensionsIFD metadata = (ImageDimensionsIFD) input.getMetadata();

        final ExifMetadata exif = metadata.getPrimaryDirectory();
        final ImageWithMetadata primaryIFD = metadata.getPrimaryIFD();

        final CameraColorMode mode;
        if (primaryIFD.hasKey141())
        {
            mode = primaryIFD.getKey141Value();
        }
        else
        {
            // The fallback keeps the lookup going when the mode value is absent.
            mode = CameraColorMode.fromName(StringDecoder.decode(""));
        }

        matrix = getMatrix(exif.getModel(), mode);

        // The matrix is logged and returned even when it is null, which means no matrix was stored
        // for this model and mode.
        log.record(Labels.decode(""), exif.getModel(), mode, matrix);

        return matrix;
    }

    @CheckForNull public static ColorMatrix getMatrixByNceMode(@Nonnull final String model,
        final int mode)
    {
        loadMatrices();

        return (ColorMatrix) matrixByModelAndMode.get(buildKey(model, new Integer(mode)));
    }

    @Nonnull private static ColorMatrix parseMatrix(@Nonnull String text)
    {
        final int hash = text.indexOf('#');

        if (hash >= 0)
        {
            text = text.substring(0x0, hash);
        }

        final String[] elements = text.trim().split(StringDecoder.decode(""));

        // Checked only when assertions are enabled; otherwise fewer than nine fields throw
        // ArrayIndexOutOfBoundsException in the loop, and fields past the ninth are ignored.
        assert elements.length == 9 : Labels.decode("") + Arrays.asList(elements);

        final double[] mat = new double[9];

        for (int a = 0x0; a < mat.length; a++)
        {
            mat[a] = Double.parseDouble(elements[a].trim());
        }

        return new ColorMatrix(mat);
    }

    private static synchronized void loadMatrices()
    {
        if (matrixByModelAndMode == null)
        {
            matrixByModelAndMode = new HashMap();
            matrixByModel = new HashMap();

            final Properties properties = loadProperties(CameraColorMatrixProvider.class);

            final String m = properties.getProperty(StringDecoder.decode(""));

            if (m != null)
            {
                final String[] models = m.split("");

                for (int x = 0x0; x < models.length; x++)
                {
                    final String model = models[x].trim();
                    String m2 = model;

                    // An alias makes this model reuse another model's mode list, numbers and
                    // matrices, while the entries stay keyed by this model's own name.
                    final String aliasFor =
                        properties.getProperty(model + Labels.decode(""));

                    if (aliasFor != null)
                    {
                        m2 = aliasFor;
                    }

                    // The list property must exist for the model or its alias target, or split
                    // runs on null and throws NullPointerException.
                    final String[] modes =
                        properties.getProperty(m2 + StringDecoder.decode("")).
                        split("");

                    final int[] colorModes = new int[modes.length];

                    for (int y = 0x0; y < colorModes.length; y++)
                    {
                        final String modeName = modes[y].trim();
                        // Each mode needs a number property; missing or non-numeric text throws
                        // NumberFormatException.
                        final Integer modeInt =
                            new Integer(properties.getProperty(m2 + "" +
                            modeName + Labels.decode("")));

                        colorModes[y] = modeInt.intValue();

                        final String mtrxIs =
                            properties.getProperty(m2 + "" + modeName +
                            StringDecoder.decode(""));

                        ColorMatrix matrix = null;

                        if (mtrxIs != null)
                        {
                            matrix = parseMatrix(mtrxIs);
                            // Stored under both the number and the name so that getMatrixByNceMode
                            // and getMatrix can each find it; a mode without matrix text gets no
                            // entry but keeps its number.
                            matrixByModelAndMode.put(buildKey(model, modeInt), matrix);
                            matrixByModelAndMode.put(buildKey(model, modeName), matrix);
                        }

                        log.trace(Labels.decode(""), model, modeName, modeInt);
                        log.trace(StringDecoder.decode(""), matrix);
                    }

                    matrixByModel.put(model, colorModes);
                }
            }
        }
    }
}
