// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy: kept as an option; the stand-in
// always samples down to the requested size.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public class DownsampleStrategy {
    public static final Option OPTION = new Option("DownsampleStrategy");
}
