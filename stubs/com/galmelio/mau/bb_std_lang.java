// Stand-in for Cerberus X's native runtime: the language support functions of its Java target.
package com.galmelio.mau;

import java.util.ArrayList;

public class bb_std_lang {
    public static final float D2R = 0.017453292519943295f;

    /** Raises a runtime error; the empty message is the request to end the app. */
    public static void error(String message) {
        throw new RuntimeException(message);
    }

    /** Splits at each literal separator, keeping empty pieces. */
    public static String[] split(String text, String separator) {
        ArrayList<String> pieces = new ArrayList<String>();
        int start = 0;
        int i;
        while ((i = text.indexOf(separator, start)) != -1) {
            pieces.add(text.substring(start, i));
            start = i + separator.length();
        }
        pieces.add(text.substring(start));
        return pieces.toArray(new String[0]);
    }

    public static int length(Object[] array) {
        return array == null ? 0 : array.length;
    }
}
