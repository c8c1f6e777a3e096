/*
 * Holds a MusicStore, a MusicCache and a Context in final public fields, set once by the
 * constructor, and adds no methods of its own.
 */
package app.media;

import android.content.Context;

import app.media2.MusicCache;

public class IconCallback implements MusicCache.Callback {
    public final Context context;
    public final MusicStore owner;
    public final MusicCache mediaTool;

    public IconCallback(MusicStore editor, MusicCache mediaTool, Context context) {
        this.owner = editor;
        this.mediaTool = mediaTool;
        this.context = context;
    }

}
