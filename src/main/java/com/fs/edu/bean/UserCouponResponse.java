/*
 * Extends BaseEntity with a PageEntity of UserCouponEntity, which is null until setData is called.
 */
package com.fs.edu.bean;

public class UserCouponResponse extends BaseEntity {

    PageEntity<UserCouponEntity> data;

    public PageEntity<UserCouponEntity> getData() {
        return data;
    }

    public void setData(PageEntity<UserCouponEntity> data) {
        this.data = data;
    }
}
