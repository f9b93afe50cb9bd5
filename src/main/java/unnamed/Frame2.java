/*
 * Mutable holder for one frame's image, file and time value, tied to the FrameRenderer given at
 * construction, which cannot change. The data fields are public, so callers can change them
 * without the setters.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

public class Frame2 {
   public long time;
   public BufferedImage image;
   public File file;
   public final FrameRenderer owner;

   public Frame2(FrameRenderer owner, BufferedImage image, File file, long time) {
      this.owner = owner;
      this.image = image;
      this.file = file;
      this.time = time;
   }

   public void setFile(File file) {
      this.file = file;
   }

   public void setTime(long time) {
      this.time = time;
   }

   public File getFile() {
      return this.file;
   }

   public BufferedImage getImage() {
      return this.image;
   }

   public void setImage(BufferedImage image) {
      this.image = image;
   }

   public long getTime() {
      return this.time;
   }
}
