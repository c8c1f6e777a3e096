/*
 * Top-level reply carrying a status code, a message, the server time and the list of GIF groups,
 * with plain setters. Class loading logs three fixed values through GifTraceLogger.
 */
package com.prirara.newvideo.creator.material.bean.gif;

import java.util.List;

public class GIFResponse extends GifTraceLogger {
    public static boolean toggleFlag = true;

    static {
        GifTraceLogger.logFloatInt(1945.0f, 1740);
        GifTraceLogger.logDoubleCharInt(1406.0, 's', 1254);
        GifTraceLogger.logCharBoolDoubleString('o', true, 968.0, "m_czyxco703");
    }

    public int status;
    public String msg;
    public int server_time;
    public List<GIFGroupBean> data;

    public int getStatus() {
        // getStatus, getMsg and getServer_time each invert the shared static toggleFlag, so two
        // such reads in a row restore it; starting from true, one read leaves it false.
        toggleFlag = !toggleFlag;
        return status;
    }

    public String getMsg() {
        toggleFlag = !toggleFlag;
        return msg;
    }

    public int getServer_time() {
        toggleFlag = !toggleFlag;
        return server_time;
    }

    public List<GIFGroupBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public void setData(List<GIFGroupBean> data) {
        this.data = data;
    }
}
