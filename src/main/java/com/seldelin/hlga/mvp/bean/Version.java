/*
 * Describes a version record: content text, a path, a version string and an int version code.
 * Serializable lets a whole instance go through Java serialization.
 */
package com.seldelin.hlga.mvp.bean;

import java.io.Serializable;

public class Version implements Serializable {
    private int asmanda;
    private String content;
    private String path;
    private String version;
    private int versionCode;

    public int getAsmanda() {
        return asmanda;
    }

    public String getContent() {
        return content;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
