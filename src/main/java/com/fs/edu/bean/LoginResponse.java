/*
 * Extends BaseEntity with a TokenEntity, whose only content is a String token.
 */
package com.fs.edu.bean;

public class LoginResponse extends BaseEntity {

    TokenEntity data;

    public TokenEntity getData() {
        return data;
    }

    public void setData(TokenEntity data) {
        this.data = data;
    }
}
