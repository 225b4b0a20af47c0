package com.renlalia.duorou.entity;

/**
 * The signed-in WeChat account, parsed from PlatformDb.exportData().
 */
public class WXBean {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
