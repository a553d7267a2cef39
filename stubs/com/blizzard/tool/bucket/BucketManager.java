// Stand-in for the maker's A/B bucket library (com.blizzard.tool), not served here: the stored bucket.
package com.blizzard.tool.bucket;

import com.blizzard.tool.utils.PushConfig;

public final class BucketManager {
    public static final String KEY_BUCKET = "ab_bucket";
    private static final BucketManager INSTANCE = new BucketManager();

    private BucketManager() {}

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public String getBucket() {
        return PushConfig.getString(KEY_BUCKET, "");
    }
}
