// Stand-in for Glide's DiskCacheStrategy (obfuscated g2.j): accepted and ignored; the stand-in keeps no disk cache.
package g2;

public final class j {
}
