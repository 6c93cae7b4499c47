// Stand-in for Cerberus X's native runtime: a sound sample of the silent audio device.
package com.galmelio.mau;

public class gxtkSample {
}
