/*
 * Extends BaseEntity with a list of GoodsCartEntity items; getData returns the stored list itself,
 * not a copy.
 */
package com.fs.edu.bean;

import java.util.List;

public class GoodsCartResponse extends BaseEntity {

    List<GoodsCartEntity> data;

    public List<GoodsCartEntity> getData() {
        return data;
    }

    public void setData(List<GoodsCartEntity> data) {
        this.data = data;
    }
}
