/*
 * Holds the path, paints and shade colours for drawing a fading fill. updateColors derives three
 * alpha levels of one colour and loads the strongest into colorPaint, while basePaint and
 * clipPaint are dithered fill paints.
 */
package app.shading;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colorutil.AlphaColors;

public final class ShadingPaints {
    public static final int[] threeColors = new int[3];
    public static final float[] threePositions = {0f, 0.5f, 1f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourPositions = {0f, 0f, 0.5f, 1f};

    public int startColor;
    public int midColor;
    public int endColor;
    public final Path path = new Path();
    public Paint fillPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint basePaint;
    public final Paint clipPaint;

    public ShadingPaints() {
        // The three shades must exist before any paint is used, so
        // they are built here first.
        updateColors(Color.BLACK);
        fillPaint.setColor(Color.TRANSPARENT);

        basePaint = new Paint(Paint.DITHER_FLAG);
        basePaint.setStyle(Paint.Style.FILL);
        // The copy constructor gives clipPaint basePaint's dither flag and fill style, and
        // clipPaint can then be changed on its own.
        clipPaint = new Paint(basePaint);
    }

    public final void updateColors(int color) {
        // Alphas 68, 20 and 0 give a strong, a faint and a fully transparent version of the same
        // colour.
        startColor = AlphaColors.withAlpha(color, 68);
        midColor = AlphaColors.withAlpha(color, 20);
        endColor = AlphaColors.withAlpha(color, 0);
        colorPaint.setColor(startColor);
    }
}
