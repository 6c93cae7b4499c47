/*
 * Routes mouse and touch queries to one static c_InputDevice; g_SetInputDevice must be called
 * first, or every query throws NullPointerException.
 */
package com.galmelio.mau;

//=============================================================================
//  Unsorted
//=============================================================================
class bb_input
{
    static c_InputDevice g_device;

    public static int g_SetInputDevice(c_InputDevice t_device)
    {
        bb_input.g_device=t_device;

        return 0;
    }

    public static float g_MouseX()
    {
        return bb_input.g_device.p_MouseX();
    }

    public static float g_MouseY()
    {
        return bb_input.g_device.p_MouseY();
    }

    // Touch key codes start at 384
    public static int g_TouchDown(int index)
    {
        // Index 0 checks key 384 and index 2 checks 386; the boolean result becomes 1 or 0.
        return bb_input.g_device.p_KeyDown(384 + index) ? 1 : 0 ;
    }
}
