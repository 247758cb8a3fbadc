/*
 * Event with no fields; only its type carries any meaning.
 */
package com.fs.edu.event;

public class MyGoodsOrderEvent {

    public MyGoodsOrderEvent() {
    }
}
