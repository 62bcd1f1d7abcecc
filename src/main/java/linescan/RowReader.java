/*
 * Scores how closely measured run widths match a pattern of unit widths.
 */
package linescan;

public abstract class RowReader {

    /**
     * Scales the pattern to the total of the counts and returns the summed differences over that
     * total. Returns infinity when the counts span fewer units than the pattern, or when one bar
     * differs by more than maxIndividualVariance units.
     */
    public static float patternVariance(int[] counts, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        // pattern must be at least as long as counts or this loop throws, and any extra pattern
        // entries are ignored.
        for (int idx = 0; idx < counts.length; idx++) {
            total += counts[idx];
            patternLength += pattern[idx];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counts 2, 4, 2 against pattern 1, 2, 1 give total 8, patternLength 4 and unit
        // 2. Every difference is 0, so the result is 0.
        final float unitBarWidth = (float) total / patternLength;
        float totalVariance = 0f;
        for (int idx = 0; idx < counts.length; idx++) {
            final float variance = Math.abs(counts[idx] - pattern[idx] * unitBarWidth);
            if (variance > maxIndividualVariance * unitBarWidth) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by total keeps the score independent of how wide the scan was.
        return totalVariance / total;
    }
}
