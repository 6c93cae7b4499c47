// Stand-in for Cerberus X's native runtime: the graphics device, drawing with Java2D into the
// canvas of BBGame (shown by the desktop window, read by the tests).
package com.galmelio.mau;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Draws onto the shared BBGame canvas through a Java2D context that BeginRender opens and
 * EndRender disposes, so calls that draw or set alpha or matrix must come between them. Alpha is
 * clamped into a source-over composite, color tints each drawn image part through a RescaleOp, and
 * Cls fills the whole canvas ignoring matrix and alpha.
 */
public class gxtkGraphics {

    final BufferedImage _canvas = BBGame.Game().Canvas();
    Graphics2D _g;
    float _alpha = 1.0f;
    float _red = 1.0f;
    float _green = 1.0f;
    float _blue = 1.0f;

    public int Width() {
        return _canvas.getWidth();
    }

    public int Height() {
        return _canvas.getHeight();
    }

    public void BeginRender() {
        _g = _canvas.createGraphics();
        _g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        SetAlpha(1.0f);
        SetColor(255, 255, 255);
    }

    public void EndRender() {
        _g.dispose();
        _g = null;
    }

    public void Cls(float r, float g, float b) {
        AffineTransform matrix = _g.getTransform();
        _g.setTransform(new AffineTransform());
        _g.setComposite(AlphaComposite.Src);
        _g.setColor(new Color((int) r, (int) g, (int) b));
        _g.fillRect(0, 0, Width(), Height());
        _g.setTransform(matrix);
        SetAlpha(_alpha);
    }

    public void SetAlpha(float alpha) {
        _alpha = Math.max(0.0f, Math.min(1.0f, alpha));
        _g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _alpha));
    }

    public void SetColor(float r, float g, float b) {
        _red = r / 255.0f;
        _green = g / 255.0f;
        _blue = b / 255.0f;
    }

    public void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        _g.setTransform(new AffineTransform(ix, iy, jx, jy, tx, ty));
    }

    /** Draws the part srcX, srcY, srcW, srcH of the surface with its top left corner at x, y. */
    public void DrawSurface2(gxtkSurface surface, float x, float y, int srcX, int srcY, int srcW, int srcH) {
        BufferedImage part = surface._image.getSubimage(srcX, srcY, srcW, srcH);
        if (_red != 1.0f || _green != 1.0f || _blue != 1.0f) {
            part = new RescaleOp(new float[] {_red, _green, _blue, 1.0f}, new float[4], null).filter(part, null);
        }
        AffineTransform matrix = _g.getTransform();
        _g.translate(x, y);
        _g.drawImage(part, 0, 0, null);
        _g.setTransform(matrix);
    }

    /** Null when the data folder has no such image. */
    public gxtkSurface LoadSurface(String path) {
        try (InputStream in = BBGame.Game().OpenData(path)) {
            BufferedImage read = in == null ? null : ImageIO.read(in);
            if (read == null) {
                return null;
            }
            BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
            image.createGraphics().drawImage(read, 0, 0, null);
            return new gxtkSurface(image);
        } catch (IOException e) {
            return null;
        }
    }
}
