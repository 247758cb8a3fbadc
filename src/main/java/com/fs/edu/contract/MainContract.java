/*
 * Defines the MVP contract for the main screen: confirming a web login with a code, fetching
 * version information and fetching system configuration. The code login returns a Flowable, while
 * the two parameterless fetches return Observables. Each result reaches the View method of the
 * same name.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Field;

public interface MainContract {

    interface View extends BaseView {

        void loginByWeb(QrResponse qrResponse);

        void getVersion(VersionResponseEntity versionResponseEntity);

        void getSysConfig(ConfigResponse configResponse);
    }

    interface Model {
        Flowable<QrResponse> loginByWeb(@Field("code") String code);

        Observable<VersionResponseEntity> getVersion();

        Observable<ConfigResponse> getSysConfig();
    }

    interface Presenter {
        void loginByWeb(@Field("code") String code);

        void getVersion();

        void getSysConfig();
    }
}
