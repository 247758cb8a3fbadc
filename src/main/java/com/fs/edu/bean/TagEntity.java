/*
 * Holds one tag name, set once in the constructor and read back.
 */
package com.fs.edu.bean;

public class TagEntity {

    private String name;

    public TagEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
