/*
 * Callback interface with one no-argument method for connection-timeout notification.
 */
package com.fs.edu.net;

public interface OnConnectionTimeoutListener {

    void onConnectionTimeout();
}
