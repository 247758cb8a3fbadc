/*
 * Event carrying one int tag; the constructor argument replaces the initial zero, and there is no
 * setter.
 */
package com.fs.edu.event;

public class MyExamEvent {

    public MyExamEvent(int TAG) {
        this.TAG = TAG;
    }

    private int TAG = 0;

    public int getTAG() {
        return TAG;
    }

}
