/*
 * Generic page of results holding the items, a boxed total count and a lastPage flag.
 */
package com.fs.edu.bean;

import java.util.List;

public class PageEntity<T> {

    private List<T> list;

    private Long total;

    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean lastPage;

    public List<T> getList() {
        return list;
    }

    public Long getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
