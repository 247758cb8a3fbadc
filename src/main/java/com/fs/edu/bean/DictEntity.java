/*
 * One read-only label and value pair, where either may be null.
 */
package com.fs.edu.bean;

public class DictEntity {

    private String dictLabel;

    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}
