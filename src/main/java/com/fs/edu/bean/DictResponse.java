/*
 * Response carrying a dictType string alongside a list of DictEntity label and value pairs.
 */
package com.fs.edu.bean;

import java.util.List;

public class DictResponse extends BaseEntity {

    String dictType;

    List<DictEntity> dicts;

    public String getDictType() {
        return dictType;
    }

    public List<DictEntity> getDicts() {
        return dicts;
    }
}
