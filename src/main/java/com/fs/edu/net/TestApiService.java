/*
 * Declares four extra Retrofit calls to course and live endpoints. In every one, each value,
 * including period timing data, goes into the URL query instead of a request body. The interface
 * uses the same annotations and RxJava return types as APIService.
 */
package com.fs.edu.net;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TestApiService {


    /**
     * Same path as APIService.sendRedisPeriod, but flattened into query parameters. completeTimes
     * and currentTimes are Strings here.
     */
    @POST("api/course/sendRedisPeriod")
    Observable<BaseEntity> sendRedisPeriod(@Query("userNo") String userNo,
                                           @Query("periodId") Long periodId,
                                           @Query("ss") Integer ss,
                                           @Query("times") Integer times,
                                           @Query("completeTimes") String completeTimes,
                                           @Query("currentTimes") String currentTimes);
    /**
     * The Live calls use snake_case keys such as user_no and period_id, unlike the camelCase keys
     * used elsewhere.
     */
    @GET("api/Live/SendLiveMQ")
    Observable<ExamResponse> LiveSendLiveMQ(@Query("user_no") String userNo,
                                            @Query("period_id") Long periodId,
                                            @Query("ss") Integer ss,
                                            @Query("current_times") Integer currentTimes);

    /**
     * Takes the same parameters as LiveSendLiveMQ, sent to api/Live/SendMQ.
     */
    @GET("api/Live/SendMQ")
    Observable<ExamResponse> LiveSendMQ(@Query("user_no") String userNo,
                                        @Query("period_id") Long periodId,
                                        @Query("ss") Integer ss,
                                        @Query("current_times") Integer currentTimes);


    @GET("api/Live/GetOnlineUserNumber")
    Observable<BaseEntity> GetOnlineUserNumber(@Query("periodId") Long periodId);

}
