package colorutil;

public final class AlphaColors {

    /** Returns the color with its alpha byte replaced by alpha. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
