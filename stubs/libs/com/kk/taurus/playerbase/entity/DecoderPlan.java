/* Replacement (stubs/) for PlayerBase's DecoderPlan: written from this app's calls. */
package com.kk.taurus.playerbase.entity;

/**
 * A decoder registered under an id: the id, the decoder's class name and a description.
 */
public class DecoderPlan {
    private final int id;
    private final String classPath;
    private final String desc;

    public DecoderPlan(int id, String classPath, String desc) {
        this.id = id;
        this.classPath = classPath;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getClassPath() {
        return classPath;
    }

    public String getDesc() {
        return desc;
    }
}
