/*
 * Array helpers for brightness curves. They can flatten a series to its offset mean, fit a smooth
 * curve through anchor values with a LoessSmoother, or replace a series with a straight line
 * between its ends. If smoothing fails, fitCurve retries once with a bandwidth read out of the
 * error message, then fills any NaN gaps. When either step was needed it warns through a dialog
 * and the log. The helpers write into the array they receive, except that fitCurve returns the
 * smoother's output when smoothing succeeds.
 */
package solvazo;

import com.twelvemonkeys.io.enc.DecodeException;

import unnamed.FormattedException;
import unnamed.LoessSmoother;
import unnamed.MessageDialogs;

public class CurveUtil
{

    /**
     * Overwrites every entry with the series mean plus clamp, limited to 0..1. For example, [0.2,
     * 0.4] with clamp 0.5 has mean 0.3, which becomes 0.8, giving [0.8, 0.8]. An empty array comes
     * back empty.
     */
    public static double[] clampAverage(double[] averageData, double clamp)
    {
        double average = 0;
        for (int i = 0; i < averageData.length; i++)
        {
            average += averageData[i];
        }
        average /= averageData.length;
        average += clamp;
        if (average > 1)
        {
            average = 1;
        }
        else if (average < 0)
        {
            average = 0;
        }
        for (int i = 0; i < averageData.length; i++)
        {
            averageData[i] = average;
        }
        return averageData;
    }

    /**
     *
     * Same as clampAverage with an offset of 0.
     *
     * @param x
     *
     * @return
     */
    public static double[] clampAverage(double[] x)
    {
        return clampAverage(x, 0);
    }

    /**
     * Smooths data against anchor positions 0, 1, 2 and so on, using a bandwidth of
     * minimumFrequencyFactor times delta. If every attempt fails, data is returned unsmoothed
     * apart from the NaN filling below.
     */
    public static double[] fitCurve(int nPoints, int[] anchors, double[] data, double minimumFrequencyFactor)
    {
        boolean isSomethingWrong = false;
        double[] anchorTimes = new double[anchors.length];
        for (int i = 0; i < anchorTimes.length; i++)
        {
            anchorTimes[i] = i;
        }
        // The division is done on ints before widening, so 100 points over 3 anchors gives 33.0,
        // not 33.33.
        double delta = nPoints / anchors.length;

        try
        {
            LoessSmoother interpolator = new LoessSmoother(minimumFrequencyFactor * delta, 0, 1e-20);
            data = interpolator.smoothWithUnitWeights(anchorTimes, data);
        }
        catch (FormattedException lre)
        {
            // retry with a value parsed from the error message
            String msg = lre.getMessage();
            String tag = de.schlichtherle.license.COn.K("");
            String tag2 = DecodeException.K("");
            int iStart = msg.indexOf(tag);
            int iEnd = msg.indexOf(tag2);
            double result = Double.NaN;
            if (iStart > -1 && iEnd > -1)
            {
                // The number is read from 17 characters after the start of the first tag up to one
                // character before the second tag. That value plus 0.001 becomes the new
                // bandwidth.
                String strResult = msg.substring(iStart + 17, iEnd - 1);
                result = Double.parseDouble(strResult);
                double correctMax = result + 0.001;
                try
                {
                    LoessSmoother interpolator = new LoessSmoother(correctMax, 0, 1e-20);
                    data = interpolator.smoothWithUnitWeights(anchorTimes, data);
                }
                catch (FormattedException lre2)
                {
                    isSomethingWrong = true;
                }
            }
            else
            {
                tag = de.schlichtherle.license.COn.K("");
                iStart = msg.indexOf(tag);
                // Used when either tag is missing. The text from 8 characters past the tag to the
                // end is parsed, and the original bandwidth is divided by that value plus 0.001.
                if (iStart > 0)
                {
                    String strResult = msg.substring(iStart + 8, msg.length());

                    result = Double.parseDouble(strResult);
                    double correctSpacing = minimumFrequencyFactor * delta / (result + 0.001);
                    try
                    {
                        LoessSmoother interpolator = new LoessSmoother(correctSpacing, 0, 1e-20);
                        data = interpolator.smoothWithUnitWeights(anchorTimes, data);
                    }
                    catch (FormattedException lre2)
                    {
                        isSomethingWrong = true;
                    }
                }

            }
        }
        // Forward-fills NaN results with the last good value, and leading NaNs become 0. For
        // example, [NaN, 2, NaN] becomes [0, 2, 2]. Any fill also triggers the warning below.
        double lastvalue = 0;
        for (int i = 0; i < data.length; i++)
        {
            if (Double.isNaN(data[i]))
            {
                data[i] = lastvalue;
                isSomethingWrong = true;
            }
            else
            {
                lastvalue = data[i];
            }
        }
        if (isSomethingWrong)
        {
            MessageDialogs.showMessage(SolvaZoMain.mainWindow, Messages.translate(
                    DecodeException.K("")), Messages.translate(
                            de.schlichtherle.license.COn.K("")), 0);
            Logger.warn(DecodeException.K(""));
        }

        return data;
    }

    /**
     * Keeps the first and last entries and spaces the rest evenly between them, so [1, 9, 0, 7]
     * gets increment 2 and becomes [1, 3, 5, 7]. Needs at least two entries.
     */
    public static double[] linearSpread(double[] data)
    {
        double first = data[0];
        double last = data[data.length - 1];
        double increment = (last - first) / (data.length - 1);
        for (int i = 0; i < data.length; i++)
        {
            data[i] = first + increment * i;
        }
        return data;
    }
}
