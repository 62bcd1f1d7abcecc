/*
 * Immutable pair of ints compared by value and printed as x(y).
 */
package app.scan;

public class IntPair {
    public final int x;
    public final int y;

    public IntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPair)) {
            return false;
        }
        IntPair otherPoint = (IntPair) other;
        return this.x == otherPoint.x && this.y == otherPoint.y;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide, and any pair with x equal to y hashes to 0.
        return x ^ y;
    }

    @Override
    public final String toString() {
        return this.x + "(" + this.y + ')';
    }
}
