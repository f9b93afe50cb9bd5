package com.sun.media.imageioimpl.plugins.jpeg2000;

import javax.imageio.ImageReadParam;

/*
 * Stand-in: the JAI Image I/O read parameters under their old Sun package name. The class is
 * served today as com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava (jai-imageio-jpeg2000);
 * this one only carries it under the name the code uses.
 */
public class J2KImageReadParamJava extends com.github.jaiimageio.jpeg2000.impl.J2KImageReadParamJava {

    public J2KImageReadParamJava() {
        super();
    }

    public J2KImageReadParamJava(ImageReadParam param) {
        super(param);
    }
}
