package unnamed;

class IntRanges extends IntRangesBase {

    public static ClosedIntRange openRange(int start, int end) {
        return end <= Integer.MIN_VALUE ? ClosedIntRange.Companion.getEmpty() : new ClosedIntRange(start, end-1);
    }

    public static SteppedIntRange newRange(int start, int end) {
        return SteppedIntRange.Companion.of(start,end, -1);
    }

    public static int min(int a, int b) {
        return a > b ? b : a;
    }

    public static int max(int a, int b) {
        return a < b ? b : a;
    }
}
