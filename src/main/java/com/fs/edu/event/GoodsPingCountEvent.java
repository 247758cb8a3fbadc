/*
 * An event that carries a single Long count, fixed when it is constructed.
 */
package com.fs.edu.event;

public class GoodsPingCountEvent {

    private Long count;

    public GoodsPingCountEvent(Long count) {
        this.count = count;
    }

    public Long getCount() {
        return count;
    }
}
