/*
 * One coin log entry, made of a title, an Integer coin amount and its creation time, each exposed
 * only through a getter.
 */
package com.fs.edu.bean;

import java.util.Date;

public class UserCoinLogsEntity {

    private String title;

    private Integer coin;

    private Date createTime;

    public String getTitle() {
        return title;
    }

    public Integer getCoin() {
        return coin;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
