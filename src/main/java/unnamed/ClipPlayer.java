/*
 * Plays an audio file once on a SwingWorker background thread, at a volume from 0 to 100. The
 * volume is turned into a master-gain cut in decibels, and any failure is logged instead of
 * thrown.
 */
package unnamed;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.SwingWorker;

import solvazo.Logger;

public class ClipPlayer extends SwingWorker<String, Void>
{

    @Override
    public void done()
    {
    }

    @Override
    public String doInBackground()
    {
        try
        {
            Clip s_clip = AudioSystem.getClip();
            AudioInputStream s_stream = AudioSystem.getAudioInputStream(file);
            s_clip.open(s_stream);
            FloatControl s_control = (FloatControl)s_clip.getControl(javax.sound.sampled.FloatControl.Type.MASTER_GAIN);
            // Clamps the volume into 0–100 before it is used as a divisor ratio.
            int s_volume = volume;
            if(s_volume < 0)
                s_volume = 0;
            if(s_volume > 100)
                s_volume = 100;
            // The gain is the inverse of the volume fraction. For volume 50, the gain is 2.0 and
            // the dB value is about 6.02, so the gain is set to about −6.02 dB.
            double s_gain = 1.0D / ((double)s_volume / 100D);
            double s_db = 20D * Math.log10(s_gain);
            s_control.setValue((float)-s_db);
            // Starting the clip returns at once, so the method finishes while the sound keeps
            // playing.
            s_clip.start();
        }
        catch(Exception e)
        {
            Logger.error(AudioStrings.decode(""), e);
        }
        return de.schlichtherle.license.cON.K("");
    }

    public ClipPlayer(File f, int volume)
    {
        file = f;
        this.volume = volume;
    }

    public final File file;
    public final int volume;
}
