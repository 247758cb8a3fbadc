/*
 * An event that carries a single Long total, set once in the constructor.
 */
package com.fs.edu.event;

public class LecturerPingTotalEvent {

    private Long total;

    public LecturerPingTotalEvent(Long total) {
        this.total = total;
    }

    public Long getTotal() {
        return total;
    }
}
