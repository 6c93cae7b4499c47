// Stand-in for Cerberus X's native runtime: an image loaded by the graphics device.
package com.galmelio.mau;

import java.awt.image.BufferedImage;

public class gxtkSurface {
    BufferedImage _image;

    gxtkSurface(BufferedImage image) {
        _image = image;
    }

    public int Width() {
        return _image.getWidth();
    }

    public int Height() {
        return _image.getHeight();
    }

    public void Discard() {
        _image = null;
    }
}
