/*
 * Stand-in for the host platform's cache helper: hands out one shared in-memory cache.
 */
package kd.tsc.tsrbs.common.utils;

import kd.bos.cache.DistributeSessionlessCache;

public final class CacheUtils {

    private static final DistributeSessionlessCache CACHE = new DistributeSessionlessCache();

    private CacheUtils() {
    }

    public static DistributeSessionlessCache getDistributeSessionlessCache() {
        return CACHE;
    }
}
