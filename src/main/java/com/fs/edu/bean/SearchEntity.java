/*
 * Holds one name, fixed at construction and read back through getName.
 */
package com.fs.edu.bean;

public class SearchEntity {

    private String name;

    public SearchEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
