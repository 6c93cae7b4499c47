/*
 * Holds one glyph's drawing metrics: an offset and a size as drawing points, plus a float width
 * that starts at zero.
 */
package com.galmelio.mau;

class c_BitMapCharMetrics {
	c_DrawingPoint m_drawingOffset =(new c_DrawingPoint()).m_DrawingPoint_new2();
	c_DrawingPoint m_drawingSize =(new c_DrawingPoint()).m_DrawingPoint_new2();
	float m_drawingWidth=.0f;
	c_BitMapCharMetrics(){
	}
	public final c_BitMapCharMetrics m_BitMapCharMetrics_new() {
		return this;
	}
}
