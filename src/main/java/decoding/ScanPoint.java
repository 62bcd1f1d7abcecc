/*
 * An immutable pair of int coordinates.
 */
package decoding;

public final class ScanPoint {
    public final int x;
    public final int y;

    public ScanPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
