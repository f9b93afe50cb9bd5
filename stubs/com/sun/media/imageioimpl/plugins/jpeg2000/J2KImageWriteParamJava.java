package com.sun.media.imageioimpl.plugins.jpeg2000;

import java.awt.image.Raster;
import java.awt.image.RenderedImage;

/*
 * Stand-in: the JAI Image I/O write parameters under their old Sun package name. The class is
 * served today as com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava (jai-imageio-jpeg2000);
 * this one only carries it under the name the code uses.
 */
public class J2KImageWriteParamJava extends com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava {

    public J2KImageWriteParamJava() {
        super();
    }

    public J2KImageWriteParamJava(RenderedImage image) {
        super(image);
    }

    public J2KImageWriteParamJava(Raster raster) {
        super(raster);
    }
}
