package app.scan;

import decoding.ScanPoint;

public final class ScanCandidate {
    public final int expectedRowSize;
    public final int[] preciseRefPositions;
    public final ScanPoint[] possibleRefPositions;

    public ScanCandidate(int expectedNumRows, int[] preciseRefPositions, int right, int worstErrorsAllowed, int pivotFormat) {
        this.expectedRowSize = expectedNumRows;
        this.preciseRefPositions = preciseRefPositions;
        // Both points share pivotFormat and differ only in their first argument.
        this.possibleRefPositions = new ScanPoint[2];
        this.possibleRefPositions[0] = new ScanPoint(right, pivotFormat);
        this.possibleRefPositions[1] = new ScanPoint(worstErrorsAllowed, pivotFormat);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ScanCandidate)) {
            return false;
        }
        ScanCandidate that = (ScanCandidate) o;
        // Equality and hash use only expectedRowSize. Candidates with different positions count as
        // duplicates in sets and maps.
        return this.expectedRowSize == that.expectedRowSize;
    }

    @Override
    public final int hashCode() {
        return this.expectedRowSize;
    }
}
