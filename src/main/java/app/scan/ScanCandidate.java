/*
 * Records an expected row size, a caller-owned array of precise reference positions and two
 * candidate reference points on one row. Equality rests on the row size alone.
 */
package app.scan;

import decoding.ScanPoint;

public final class ScanCandidate {
    public final int expectedRowSize;
    public final int[] preciseRefPositions;
    public final ScanPoint[] possibleRefPositions;

    public ScanCandidate(int expectedNumRows, int[] preciseRefPositions, int firstX, int secondX, int y) {
        this.expectedRowSize = expectedNumRows;
        this.preciseRefPositions = preciseRefPositions;
        // Both points share y and differ only in x.
        this.possibleRefPositions = new ScanPoint[2];
        this.possibleRefPositions[0] = new ScanPoint(firstX, y);
        this.possibleRefPositions[1] = new ScanPoint(secondX, y);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ScanCandidate)) {
            return false;
        }
        ScanCandidate that = (ScanCandidate) o;
        // Only expectedRowSize is compared, so candidates with different positions count as equal
        // and collapse into one entry in a hash set.
        return this.expectedRowSize == that.expectedRowSize;
    }

    @Override
    public final int hashCode() {
        return this.expectedRowSize;
    }
}
