/*
 * Chat message carrying text, sender name and head image URL, plus an optional userId and cmd;
 * only msg can change after construction.
 */
package com.fs.edu.bean;

public class IMMsgEntity {

    private String userId;

    private String msg;

    private String userName;

    private String headImgUrl;

    private String cmd;

    /**
     * Leaves userId and cmd null, so getCmd on such a message returns null.
     */
    public IMMsgEntity(String msg, String userName, String headImgUrl) {
        this.msg = msg;
        this.userName = userName;
        this.headImgUrl = headImgUrl;
    }

    public IMMsgEntity(String userId, String msg, String userName, String headImgUrl, String cmd) {
        this.userId = userId;
        this.msg = msg;
        this.userName = userName;
        this.headImgUrl = headImgUrl;
        this.cmd = cmd;
    }

    public String getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The only setter; the other four fields are fixed by the constructor.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCmd() {
        return cmd;
    }
}
