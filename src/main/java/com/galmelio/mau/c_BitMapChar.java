/*
 * Holds one glyph of a bitmap font: its packed position and size, its drawing metrics, and an
 * image loaded lazily from a resource name.
 */
package com.galmelio.mau;

class c_BitMapChar {
	int m_packedFontIndex =0;
	c_DrawingPoint m_packedPosition =(new c_DrawingPoint()).m_DrawingPoint_new2();
	c_DrawingPoint m_packedSize =(new c_DrawingPoint()).m_DrawingPoint_new2();
	c_BitMapCharMetrics m_drawingMetrics =(new c_BitMapCharMetrics()).m_BitMapCharMetrics_new();
	c_Image m_image =null;
	String m_imageResourceName ="";
	String m_imageResourceNameBackup ="";
	c_BitMapChar(){
	}
	public final int p_SetImageResourceName(String t_imgName) {
		this.m_imageResourceName=t_imgName;
		return 0;
	}
	public final boolean p_CharImageLoaded() {
		// An empty resource name counts as loaded, so a glyph without a name never loads an image.
		return (m_image!=null) || (this.m_imageResourceName.compareTo("")==0);
	}
	public final int p_LoadCharImage() {
		if(!(p_CharImageLoaded())){
			this.m_image=bb_graphics.g_LoadImage(this.m_imageResourceName,1,c_Image.m_DefaultFlags);
			// The handle is the negated drawing offset, so an offset of (2,-5) gives a handle of
			// (-2,5).
			this.m_image.p_SetHandle(-m_drawingMetrics.m_drawingOffset.m_x,-m_drawingMetrics.m_drawingOffset.m_y);
			// The name moves to the backup and is cleared, so later calls see the glyph as loaded
			// and skip loading.
			this.m_imageResourceNameBackup=this.m_imageResourceName;
			this.m_imageResourceName="";
		}
		return 0;
	}
	public final c_BitMapChar m_BitMapChar_new() {
		return this;
	}
}
