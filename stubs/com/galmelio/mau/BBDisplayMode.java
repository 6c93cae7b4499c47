// Stand-in for Cerberus X's native runtime: a display mode as the host reports it.
package com.galmelio.mau;

public class BBDisplayMode {
    public int width;
    public int height;

    public BBDisplayMode(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
