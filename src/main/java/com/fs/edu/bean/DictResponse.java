package com.fs.edu.bean;

import java.util.List;

public class DictResponse extends BaseEntity {

    String dictType;

    List<DictEntity> dicts;

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public List<DictEntity> getDicts() {
        return dicts;
    }

    public void setDicts(List<DictEntity> dicts) {
        this.dicts = dicts;
    }
}
