/*
 * Holds one String token, the payload of LoginResponse.
 */
package com.fs.edu.bean;

public class TokenEntity {

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
