package com.seldelin.hlga.mvp.bean;

/**
 * Serializable message category with a type id, a type name and an integer count; it is read-only.
 */
public class MessageType implements java.io.Serializable {
    private int counts;
    private String typeId;
    private String typeName;

    public int getCounts() {
        return counts;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
