// Stand-in for Media3's CueGroup (obfuscated n0.c_2): subtitles of the listener's z(...); the stand-in has none.
package n0;

public class c_2 {
}
