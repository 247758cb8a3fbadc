package com.fs.edu.base;

/**
 * What every screen's contract View shares: the loading indicator and the error callback.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(Throwable e);
}
