/*
 * Returns the value among 1, 2 and 3 that is one greater than the input, or 1 when none matches.
 */
package app.availability;

public final class VersionMapper {
    /**
     * For input 1 the loop compares 0, then 1, and returns 2; for input 5 no candidate matches and
     * the result is 1.
     */
    public static int findMatchingVersion(int i) {
        int[] iArr = new int[]{1, 2, 3};
        int index = 0;
        while (index < 3) {
            int candidate = iArr[index];
            if (candidate == 0) {
                throw null;
            } else if (candidate - 1 != i) {
                index++;
            } else {
                return candidate;
            }
        }
        return 1;
    }
}
