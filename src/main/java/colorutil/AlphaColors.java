/*
 * Replaces the top byte of an ARGB color: alpha 0x80 on 0xFF112233 gives 0x80112233.
 */
package colorutil;

public final class AlphaColors {

    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
