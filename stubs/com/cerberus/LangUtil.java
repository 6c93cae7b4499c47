// Stand-in for Cerberus X's native runtime: its Java target's language helpers.
package com.cerberus;

public class LangUtil {
    /** The number a text holds, or 0 when it holds none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
