/*
 * Read-only message with title, text, a boxed businessType, a businessNo string and a creation
 * date.
 */
package com.fs.edu.bean;

import java.util.Date;

public class MsgEntity {

    private String msgTitle;

    private String msgText;

    /**
     * Boxed, so a missing type is null; compare it with equals.
     */
    private Integer businessType;

    private String businessNo;

    private Date createTime;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgText() {
        return msgText;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
