// Stand-in for Glide's DiskCacheStrategy under a minified name: its constants in the order Glide declares them
// (ALL, NONE, DATA, RESOURCE, AUTOMATIC), so d is RESOURCE.
package Rf;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
}
