/*
 * Holds a sticker response: a status, a message, a server time and the list of sticker groups.
 * Loading the class logs through DebugTraceLogger and sets three static fields. After that, every
 * getter and setData null pendingToken and cachedKey and raise revisionCount, all shared by every
 * instance.
 */
package com.prirara.newvideo.creator.material.bean.sticker;

import java.util.List;

public class StickerResponse extends DebugTraceLogger
{
    public static String pendingToken;
    public static int revisionCount;
    public static String cachedKey;

    static {
        logInt(3858);
        logFloats(2143.0f,2017.0f);
        pendingToken = "m_aeim";
        revisionCount = 504;
        cachedKey = "m_ac";
    }


    /**
     * Stored and returned as the same list reference.
     */
    public List<StickerGroupBean> data;
    public String msg;
    public int server_time;
    public int status;


    /**
     * Each getter adds 2 to revisionCount, so after the initializer's 504, one getData and one
     * getStatus leave 508.
     */
    public List<StickerGroupBean> getData() {
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        return data;
    }

    public String getMsg() {
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        return msg;
    }

    public int getServer_time() {
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        return server_time;
    }

    public int getStatus() {
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        return status;
    }

    /**
     * Adds 4 to revisionCount, twice what a getter adds; setMsg, setServer_time and setStatus
     * change no static state.
     */
    public void setData(List<StickerGroupBean> data) {
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        this.data = data;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
        cachedKey = null;
        pendingToken = null;
        revisionCount++;
        pendingToken = null;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
