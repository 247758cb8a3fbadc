/*
 * A BaseEntity reply that bundles a UserEntity and a UserCountEntity, both read through getters.
 */
package com.fs.edu.bean;

public class UserResponse extends BaseEntity {

    UserEntity user;

    UserCountEntity counts;

    public UserEntity getUser() {
        return user;
    }

    public UserCountEntity getCounts() {
        return counts;
    }
}
