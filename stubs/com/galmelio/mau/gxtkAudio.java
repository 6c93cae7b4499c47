// Stand-in for Cerberus X's native runtime: the audio device. It is silent: samples and music are
// looked up in the data folder but never played.
package com.galmelio.mau;

import java.io.IOException;
import java.io.InputStream;

public class gxtkAudio {

    /** Null when the data folder has no such sample. */
    public gxtkSample LoadSample(String path) {
        try (InputStream in = BBGame.Game().OpenData(path)) {
            return in == null ? null : new gxtkSample();
        } catch (IOException e) {
            return null;
        }
    }

    public int PlaySample(gxtkSample sample, int channel, int flags) {
        return 0;
    }

    public int SetMusicVolume(float volume) {
        return 0;
    }

    public int PlayMusic(String path, int flags) {
        return 0;
    }
}
