package com.fs.edu.bean;

public class UserResponse extends BaseEntity {

    UserEntity user;

    UserCountEntity counts;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public UserCountEntity getCounts() {
        return counts;
    }

    public void setCounts(UserCountEntity counts) {
        this.counts = counts;
    }
}
