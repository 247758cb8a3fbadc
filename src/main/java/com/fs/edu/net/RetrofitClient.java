package com.fs.edu.net;

import android.content.Context;

import com.fs.edu.app.Constants;
import com.fs.edu.util.ContentUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the backend. Every request carries the stored login token in the AppToken
 * header (none before login).
 */
public class RetrofitClient {

    /**
     * The backend's address, ending in "/". The screens also build page links from it. It may be
     * changed at any time: the next getApi/getApiW/getApiOL call uses the new value.
     */
    public static String baseUrl = "http://localhost:8080/";

    private static RetrofitClient instance;

    private Retrofit retrofit;

    private String retrofitUrl;

    private RetrofitClient() {
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        String token = ContentUtils.getContext()
                                .getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE)
                                .getString("token", null);
                        Request.Builder request = chain.request().newBuilder();
                        if (token != null && !token.isEmpty()) {
                            request.header("AppToken", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofitUrl = baseUrl;
            retrofit = new Retrofit.Builder()
                    .baseUrl(retrofitUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public APIService getApi() {
        return getRetrofit().create(APIService.class);
    }

    /**
     * The live-class message calls (api/Live/SendMQ, SendLiveMQ), on the same backend.
     */
    public TestApiService getApiW() {
        return getRetrofit().create(TestApiService.class);
    }

    /**
     * The live-class online count (api/Live/GetOnlineUserNumber), on the same backend.
     */
    public TestApiService getApiOL() {
        return getRetrofit().create(TestApiService.class);
    }
}
