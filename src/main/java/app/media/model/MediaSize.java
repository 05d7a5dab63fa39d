/*
 * Holds a width and height as public final fields and also passes both values to its superclass
 * constructor.
 */
package app.media.model;

import P.p_2;

public final class MediaSize extends p_2 {

    public final int width;
    public final int height;
    public MediaSize(int w, int h){
        super(w, h);
        width = w;
        height = h;
    }
}
