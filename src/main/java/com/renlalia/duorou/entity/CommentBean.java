/*
 * Plain data holder of four string properties, filled by the JSON converter through the setters
 * and matched by property name; createTime stays a string, so any parsing or formatting is up to
 * the caller.
 */
package com.renlalia.duorou.entity;

/**
 * One comment of getCommentList's "posts".
 */
public class CommentBean {
    private String header;
    private String nickname;
    private String createTime;
    private String content;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
