/*
 * Static helpers for matching and correcting run-length counts of a finder pattern, plus
 * per-instance scratch arrays that a RowReader subclass can reuse. findMatchingPattern picks a
 * pattern by variance. The increment and decrement helpers move one count toward a better fit, and
 * validFinderPattern checks a candidate's proportions.
 */
package app.scan;

import decoding.NoMatchException;

import linescan.RowReader;

public abstract class FinderPatternBase extends RowReader {
    public final int[] stateCounts = new int[4];
    public final int[] patternCounts = new int[8];
    public final float[] errors = new float[4];
    public final float[] distances = new float[4];
    public final int[] left;
    public final int[] right;

    public FinderPatternBase() {
        // left and right each hold half as many entries as patternCounts, which is four here.
        left = new int[patternCounts.length / 2];
        right = new int[patternCounts.length / 2];
    }

    // Returns the index of the first pattern whose variance from the counts is below 0.2.
    public static int findMatchingPattern(int[] counts, int[][] patterns) throws NoMatchException {
        for (int idx = 0; idx < patterns.length; idx++) {
            if (RowReader.patternVariance(counts, patterns[idx], 0.45f) < 0.2f) {
                return idx;
            }
        }
        // An empty patterns array, or no pattern under 0.2, ends in the shared NoMatchException
        // instance.
        throw NoMatchException.INSTANCE;
    }

    // Decrements the count at the index of the smallest error. On ties the earlier entry wins.
    public static void decrementPatternCount(int[] patternCounts, float[] errors) {
        int leastErrors = 0;
        float leastError = errors[0];
        // The loop runs to patternCounts.length, so errors must be at least as long as
        // patternCounts.
        for (int idx = 1; idx < patternCounts.length; idx++) {
            if (errors[idx] < leastError) {
                leastError = errors[idx];
                leastErrors = idx;
            }
        }
        patternCounts[leastErrors]--;
    }

    // Increments the count at the index of the greatest error. On ties the earlier entry wins.
    public static void incrementPatternCount(int[] patternCounts, float[] errors) {
        int greatestErrors = 0;
        float greatestError = errors[0];
        for (int idx = 1; idx < patternCounts.length; idx++) {
            if (errors[idx] > greatestError) {
                greatestError = errors[idx];
                greatestErrors = idx;
            }
        }
        patternCounts[greatestErrors]++;
    }

    public static boolean validFinderPattern(int[] patternCounts) {
        final int start = patternCounts[0];
        final int condense = start + patternCounts[1];
        // This is the share of the first two counts in the first four: counts 5, 5, 1, 1 give 10 /
        // 12 = 0.833, which is inside the accepted band.
        final float closer = (float) condense / (condense + patternCounts[2] + patternCounts[3]);
        // A zero total makes the ratio NaN, which fails both comparisons and returns false.
        if (closer >= 0.7916667f && closer <= 0.89285713f) {
            int leastCount = Integer.MAX_VALUE;
            int greatestCount = Integer.MIN_VALUE;
            for (int count : patternCounts) {
                if (count > greatestCount) {
                    greatestCount = count;
                }
                if (count < leastCount) {
                    leastCount = count;
                }
            }
            // The largest count over all entries must be under ten times the smallest; for 5, 5,
            // 1, 1 that is 5 < 10, so the result is true.
            return greatestCount < 10 * leastCount;
        }
        return false;
    }

}
