/*
 * Picks a random index weighted by the given weights, through WeightedRandom.
 */
package core.util;

import framework.core.util.WeightedRandom;

public final class WeightUtil {

    public static int randomIndex(int[] weights) {
        return WeightedRandom.pickIndex(weights);
    }
}
