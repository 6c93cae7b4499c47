package com.galmelio.mau;

class c_Button {
    int m_handleID;
    String m_name = "";
    c_Image m_image;
    c_Image m_pressedImage;
    int m_x;
    int m_y;

    public final c_Button m_Button_new() {
        return this;
    }

    /**
     * True when the point lies on the button's image, which is drawn from its top left corner.
     */
    public final boolean p_Contains(float x, float y) {
        // m_image must be set. Left and top edges count, right and bottom edges don't.
        return x >= m_x && x < m_x + m_image.m_width && y >= m_y && y < m_y + m_image.m_height;
    }
}
