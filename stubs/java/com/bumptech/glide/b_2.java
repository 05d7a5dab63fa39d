// Stand-in for a Glide callback interface (obfuscated b_2) that the app's CallbackDispatcher implements;
// nothing calls it through this type.
package com.bumptech.glide;

public interface b_2 {
}
