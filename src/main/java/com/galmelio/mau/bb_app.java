/*
 * Wraps the host BBGame held in g__game with static helpers for loading text and saved state,
 * timing, update rate and screen geometry. Device and window sizes are cached in four fields that
 * g_ValidateDeviceWindow refreshes, and g_DeviceWidth and g_DeviceHeight only return that cache,
 * so they reflect the last validation. g_EnumDisplayModes turns the host's mode list into distinct
 * c_DisplayMode objects. When the host reports no desktop mode, it uses the cached device size
 * instead, so validation should run before it.
 */
package com.galmelio.mau;

class bb_app {

    static BBGame g__game;

    static c_App g__app;
    static c_GameDelegate g__delegate;

    public static String g_LoadString(String pathstring) {
        // g_FixDataPath rewrites relative paths before they reach the host loader.
        return g__game.LoadString(bb_data.g_FixDataPath(pathstring));
    }

    static int g__devWidth;
    static int g__devHeight;
    static int g__devWinWidth;
    static int g__devWinHeight;

    public static void g_ValidateDeviceWindow(boolean notifyApp) {
        int windowWidth = g__game.GetDeviceWindowWidth();
        int windowHeight = g__game.GetDeviceWindowHeight();
        int deviceWidth = g__game.GetDeviceWidth();
        int deviceHeight = g__game.GetDeviceHeight();
        // Returns early when all four sizes match the cache, so p_OnResize fires only on a real
        // change. For example, a window going from 800x600 to 1024x768 updates the cache and
        // notifies once, and a repeat call with the same sizes does nothing.
        if (deviceWidth == g__devWidth && deviceHeight == g__devHeight && windowWidth == g__devWinWidth && windowHeight == g__devWinHeight) {
            return;
        }
        g__devWidth = deviceWidth;
        g__devHeight = deviceHeight;
        g__devWinWidth = windowWidth;
        g__devWinHeight = windowHeight;
        if (notifyApp) {
            g__app.p_OnResize();
        }
    }

    public static int g_DeviceWidth() {
        return g__devWidth;
    }

    public static int g_DeviceHeight() {
        return g__devHeight;
    }

    static int g__updateRate;

    static c_DisplayMode g__desktopMode;
    static c_DisplayMode[] g__displayModes;

    public static void g_EnumDisplayModes() {
        BBDisplayMode[] modes = g__game.GetDisplayModes();
        c_IntMap2 map = new c_IntMap2().m_IntMap_new();
        c_Stack stack = new c_Stack().m_Stack_new();
        for (int i = 0; i < bb_std_lang.length(modes); i++) {
            int w = modes[i].width;
            int h = modes[i].height;
            // Packs width into the high 16 bits and height into the low 16 as a dedupe key, so
            // 800x600 gives 800<<16 | 600 = 52429400. Keys stay distinct while height is below
            // 65536. Only the first mode of each size is kept, in host order.
            int size = (w << 16) | h;
            if (!map.p_Contains(size)) {
                c_DisplayMode mode = new c_DisplayMode().m_DisplayMode_new(modes[i].width, modes[i].height);
                map.p_Insert(size, mode);
                stack.p_Push(mode);
            }
        }
        g__displayModes = stack.p_ToArray();
        BBDisplayMode desktopMode = g__game.GetDesktopMode();
        // With no host desktop mode, the cached device size from the last g_ValidateDeviceWindow
        // stands in.
        if (desktopMode != null) {
            g__desktopMode = new c_DisplayMode().m_DisplayMode_new(desktopMode.width, desktopMode.height);
        } else {
            g__desktopMode = new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(), g_DeviceHeight());
        }
    }

    public static void g_EndApp() {
        bb_std_lang.error("");
    }

    public static String g_LoadState() {
        return g__game.LoadState();
    }

    public static void g_SaveState(String state) {
        g__game.SaveState(state);
    }

    public static void g_SetUpdateRate(int hertz) {
        g__updateRate = hertz;
        g__game.SetUpdateRate(hertz);
    }

    public static int g_Millisecs() {
        return g__game.Millisecs();
    }

}
