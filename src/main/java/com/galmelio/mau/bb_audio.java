/*
 * Routes sound and music calls to the gxtkAudio device stored by g_SetAudioDevice, which must be
 * called before any other method here. Paths pass through g_FixDataPath first.
 */
package com.galmelio.mau;

class bb_audio {

    static gxtkAudio g_device;

    public static int g_SetAudioDevice(gxtkAudio dev) {
        g_device = dev;
        return 0;
    }

    public static int g_PlaySound(c_Sound sound, int channel, int flags) {
        // A null sound, or one without a sample, is skipped silently, and 0 is returned either
        // way.
        if (!(sound == null || sound.m_sample == null)) {
            g_device.PlaySample(sound.m_sample, channel, flags);
        }
        return 0;
    }

    public static c_Sound g_LoadSound(String path) {
        gxtkSample sample = g_device.LoadSample(bb_data.g_FixDataPath(path));
        // A failed load gives null instead of a Sound wrapping nothing.
        if (sample != null) {
            return new c_Sound().m_Sound_new(sample);
        } else {
            return null;
        }
    }

    public static int g_SetMusicVolume(float volume) {
        g_device.SetMusicVolume(volume);
        return 0;
    }

    public static int g_PlayMusic(String path, int flags) {
        return g_device.PlayMusic(bb_data.g_FixDataPath(path), flags);
    }

}
