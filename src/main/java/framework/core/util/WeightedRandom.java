package framework.core.util;

import java.util.Random;

public final class WeightedRandom {
    private static final Random RANDOM = new Random();

    /** An index picked with chance in proportion to its weight; -1 when no weight is positive. */
    public static int pickIndex(int[] weights) {
        int sum = 0;
        for (int weight : weights) {
            sum += Math.max(weight, 0);
        }
        if (sum <= 0) {
            return -1;
        }
        int value = RANDOM.nextInt(sum);
        for (int i = 0; i < weights.length; i++) {
            value -= Math.max(weights[i], 0);
            if (value < 0) {
                return i;
            }
        }
        return -1;
    }
}
