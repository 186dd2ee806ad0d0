package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

class IntRanges {

    public static IntRange openRange(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end-1);
    }

    public static IntProgression newRange(int start, int end) {
        return IntProgression.Companion.fromClosedRange(start,end, -1);
    }

    public static int min(int a, int b) {
        return a > b ? b : a;
    }

    public static int max(int a, int b) {
        return a < b ? b : a;
    }
}
