/*
 * Row object whose five string fields match the columns MusicDao_Impl binds and reads; class
 * loading logs values once and sets defaultTag.
 */
package com.prirara.newvideo.creator.material.bean.music;

public class MusicEntity extends EntityDebugLogger {
    public static String defaultTag;

    static {
        EntityDebugLogger.logValues('o',true, 1058, 'j');
        EntityDebugLogger.logChar('t');
        defaultTag = "m_amb";
    }

    public String path;
    public String icon;
    public String uid;
    public String name;
    public String netPath;
}
