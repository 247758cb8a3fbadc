package com.fs.edu.event;

/**
 * Asks MainActivity to switch to the bottom tab at index (0 首页, 1 课程, 2 学习, 3 我的).
 */
public class MainEvent {

    int index;

    public MainEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
