/*
 * Shared base for material beans: it holds a display name and an icon file name with plain
 * accessors. It logs three fixed values through DebugLogger once, when the class is initialized.
 */
package com.prirara.newvideo.creator.material.bean;

import java.io.Serializable;

public class BaseBean extends DebugLogger implements Serializable {

    static {
        DebugLogger.logDouble(3098.0);
        DebugLogger.logStringInt("m_Hqfxx_execon_m0", 1632);
        DebugLogger.logBoolIntChar(true, 1272, 'k');
    }

    public String name;
    public String iconFileName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }
}
