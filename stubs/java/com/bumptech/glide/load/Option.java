// Stand-in for com.bumptech.glide.load.Option: a named key for a request option.
package com.bumptech.glide.load;

public final class Option {
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
