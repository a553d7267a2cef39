/*
 * Holds the bounds min and max and draws from them with one shared Random.
 */
package unnamed;

import java.util.Random;

/** A range of whole numbers [min, max] to draw from. */
public final class RandomRange {
    private static final Random RANDOM = new Random();
    private final int min;
    private final int max;

    private RandomRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static RandomRange of(int min, int max) {
        return new RandomRange(min, max);
    }

    /** Draws a number of the range: true when it is at most {@code limit}. */
    public boolean hits(int limit) {
        // nextInt(max - min + 1) gives 0 to max - min, so adding min gives min to max. For
        // example, of(1, 100).hits(30) is true for draws 1 to 30, about 30% of calls. max must be
        // at least min, because of(5, 4) passes a bound of 0 and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1) <= limit;
    }
}
