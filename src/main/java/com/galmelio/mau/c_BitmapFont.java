package com.galmelio.mau;

import com.cerberus.LangUtil;

/**
 * Font read from a text file: the first line is the line height, then each line gives a range
 * of characters as "first last offsetX offsetY advance image", where first and last are character
 * codes and a range without an image draws nothing. Lines starting with # are comments.
 */
class c_BitmapFont {
    float m_lineHeight;
    int[] m_first = new int[0];
    int[] m_last = new int[0];
    c_BitMapChar[] m_chars = new c_BitMapChar[0];

    public final c_BitmapFont m_BitmapFont_new2(String path) {
        // Removing "\r" lets CRLF files parse like LF files.
        String[] lines = bb_std_lang.split(bb_app.g_LoadString(path).replace("\r", ""), "\n");
        int n = 0;
        // The arrays are sized for every line. Unused slots stay null, and p_GetChar stops at the
        // first null.
        m_first = new int[lines.length];
        m_last = new int[lines.length];
        m_chars = new c_BitMapChar[lines.length];
        boolean heightRead = false;
        for (String line : lines) {
            // Only a # in the first column marks a comment. An indented # line is parsed as data.
            if (line.trim().length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] f = line.trim().split("\\s+");
            if (!heightRead) {
                // Only the first field of the height line is read.
                m_lineHeight = LangUtil.parseInt(f[0]);
                heightRead = true;
                continue;
            }
            c_BitMapChar c = new c_BitMapChar().m_BitMapChar_new();
            // A range line with fewer than five fields throws ArrayIndexOutOfBoundsException.
            c.m_drawingMetrics.m_drawingOffset.m_x = LangUtil.parseInt(f[2]);
            c.m_drawingMetrics.m_drawingOffset.m_y = LangUtil.parseInt(f[3]);
            c.m_drawingMetrics.m_drawingWidth = LangUtil.parseInt(f[4]);
            if (f.length > 5) {
                c.p_SetImageResourceName(f[5]);
            }
            m_first[n] = LangUtil.parseInt(f[0]);
            m_last[n] = LangUtil.parseInt(f[1]);
            m_chars[n] = c;
            n++;
        }
        return this;
    }

    /**
     * Null for a character the font does not have.
     */
    public final c_BitMapChar p_GetChar(int code) {
        // When ranges overlap, the first one listed wins.
        for (int i = 0; i < m_chars.length && m_chars[i] != null; i++) {
            if (code >= m_first[i] && code <= m_last[i]) {
                return m_chars[i];
            }
        }
        return null;
    }

    public final float p_GetTextWidth(String line) {
        float width = 0.0f;
        for (int i = 0; i < line.length(); i++) {
            // A character the font lacks adds no width.
            c_BitMapChar c = p_GetChar(line.charAt(i));
            if (c != null) {
                width += c.m_drawingMetrics.m_drawingWidth;
            }
        }
        return width;
    }

    public final int p_DrawText2(String text, float x, float y) {
        return p_DrawText3(text, x, y, 1);
    }

    /**
     * Align 1 starts each line at x, 2 centres it on x and 3 ends it at x; "\n" starts a new line.
     */
    public final int p_DrawText3(String text, float x, float y, int align) {
        String[] lines = bb_std_lang.split(text, "\n");
        for (int l = 0; l < lines.length; l++) {
            float drawX = x;
            if (align == 2) {
                drawX -= p_GetTextWidth(lines[l]) / 2.0f;
            } else if (align == 3) {
                drawX -= p_GetTextWidth(lines[l]);
            }
            for (int i = 0; i < lines[l].length(); i++) {
                c_BitMapChar c = p_GetChar(lines[l].charAt(i));
                if (c == null) {
                    continue;
                }
                c.p_LoadCharImage();
                if (c.m_image != null) {
                    // Line l is drawn l line heights below y.
                    bb_graphics.g_DrawImage(c.m_image, drawX, y + l * m_lineHeight, 0);
                }
                // The advance applies even without an image, so a space still moves the pen.
                drawX += c.m_drawingMetrics.m_drawingWidth;
            }
        }
        return 0;
    }
}
