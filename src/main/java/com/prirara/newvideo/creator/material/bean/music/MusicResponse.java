/*
 * Container for a reply carrying status, message, server time and a data list of MusicGroupBean
 * groups, each holding MusicBean items. Class initialization calls ResponseDebugLogger once, and
 * every getter plus setData update three static counters shared by all instances.
 */
package com.prirara.newvideo.creator.material.bean.music;

import java.util.List;

public class MusicResponse extends ResponseDebugLogger {
    // access counters, only updated by the accessors below
    public static int accessCount = 744;
    /**
     * Each counted getter adds 4 to accessCount, 2 to accessLevelA and 1 to accessLevelB, so one
     * getStatus from the start gives 748, 621 and 518.
     */
    public static float accessLevelB = 517F;
    public static float accessLevelA = 619F;
    public int status;
    public String msg;
    public int server_time;
    public List<MusicGroupBean> data;

    static {
        // These calls run once, the first time the class is initialized.
        ResponseDebugLogger.logNumbers(1196.0, 1200, 1136.0, 1028.0);
        ResponseDebugLogger.logFlag(true);
    }

    public List<MusicGroupBean> getData() {
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        return data;
    }

    public void setData(List<MusicGroupBean> data) {
        // Runs the counter block both before and after the assignment, adding 8, 4 and 2 in all.
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        this.data = data;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
    }

    public String getMsg() {
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServer_time() {
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        accessLevelB += 1;
        accessCount += 1;
        accessLevelA += 1;
        accessCount += 1;
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }
}
