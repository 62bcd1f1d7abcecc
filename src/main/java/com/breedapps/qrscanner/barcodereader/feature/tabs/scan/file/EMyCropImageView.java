/*
 * An ImageView that can turn its bitmap a quarter turn. Each call builds a new bitmap from the
 * current one and sets it, so turns add up. Two calls with 1 give a half turn.
 */
package com.breedapps.qrscanner.barcodereader.feature.tabs.scan.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class EMyCropImageView extends ImageView {

    public EMyCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the image a quarter turn: 1 to the right, 4 to the left. Without an image it does nothing. */
    public final void rotate(int direction) {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        final Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        final Matrix matrix = new Matrix();
        // Every direction other than 4 turns right, so 1 and any other value give 90 degrees.
        matrix.postRotate(direction == 4 ? -90f : 90f);
        // The quarter turn swaps width and height in the new bitmap, and filter true smooths the
        // resampling.
        setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
    }
}
