package com.yc.apebusiness.ui.hierarchy.copy_right.bean;

public class CopyRightRecordAddBody {
    private int copyright_id;

    public int getCopyright_id() {
        return copyright_id;
    }

    public void setCopyright_id(int copyright_id) {
        this.copyright_id = copyright_id;
    }
}
