// Stand-in for com.bumptech.glide.manager.Lifecycle (obfuscated h_2): the stand-in's requests are not tied to one.
package com.bumptech.glide.manager;

public interface h_2 {
}
