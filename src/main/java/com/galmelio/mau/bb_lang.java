/*
 * Supplies g_DebugLog, which ignores its string and returns 0, so debug calls output nothing.
 */
package com.galmelio.mau;

//=============================================================================
//  Debug Log
//=============================================================================
class bb_lang
{
    public static int g_DebugLog(String t_str)
    {
        return 0;
    }
}
