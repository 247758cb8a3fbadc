/*
 * Extends BaseEntity with a PageEntity of UserCoinLogsEntity, stored and returned as the same
 * reference.
 */
package com.fs.edu.bean;

public class UserCoinLogsResponse extends BaseEntity {

    PageEntity<UserCoinLogsEntity> data;

    public PageEntity<UserCoinLogsEntity> getData() {
        return data;
    }

    public void setData(PageEntity<UserCoinLogsEntity> data) {
        this.data = data;
    }
}
