/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one relative path
 * under api/ to a request, and Retrofit generates the implementation that turns arguments into
 * query parameters, form fields, multipart parts or a converted request body. Results come back as
 * RxJava 2 Observable or Flowable streams typed by a bean class, so the Retrofit instance needs an
 * RxJava 2 call adapter and a converter that can read those beans. Methods are grouped by server
 * area: user and login, certificates, lecturers, courses and study periods, exams, goods and cart,
 * payment and addresses.
 */
package com.fs.edu.net;

import com.fs.edu.bean.AdvResponse;
import com.fs.edu.bean.AlipayResponseEntity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.BindWeixinParam;
import com.fs.edu.bean.CertEditAddressParam;
import com.fs.edu.bean.CertInfoEntity;
import com.fs.edu.bean.CertInfoResponse;
import com.fs.edu.bean.CertResponse;
import com.fs.edu.bean.CertSearchResponse;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CourseOrderRefundParam;
import com.fs.edu.bean.CourseOrderResponse;
import com.fs.edu.bean.CoursePeriodPingParam;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.CourseStudyResponse;
import com.fs.edu.bean.CourseUpdateTimeParam;
import com.fs.edu.bean.CourseVideoPeriodResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamDoItemParamEntity;
import com.fs.edu.bean.ExamFinishParamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.ExamStartSubmitParamEntity;
import com.fs.edu.bean.GoodsBuyCartParamEntity;
import com.fs.edu.bean.GoodsCartCountResponse;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.bean.GoodsCateResponse;
import com.fs.edu.bean.GoodsCreatOrderParam;
import com.fs.edu.bean.GoodsCreatOrderResponse;
import com.fs.edu.bean.GoodsListResponse;
import com.fs.edu.bean.GoodsOrderFinishParam;
import com.fs.edu.bean.GoodsOrderPingParam;
import com.fs.edu.bean.GoodsOrderPingResponse;
import com.fs.edu.bean.GoodsOrderRefundParam;
import com.fs.edu.bean.GoodsResponse;
import com.fs.edu.bean.IndexResponse;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.bean.LecturerResponse;
import com.fs.edu.bean.LiveConfigParam;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.LoginResponse;
import com.fs.edu.bean.MsgResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.MyCourseOrderDetailsResponse;
import com.fs.edu.bean.MyCourseOrderResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.MyCourseStudyLogResponse;
import com.fs.edu.bean.MyDetaulsAddressResponse;
import com.fs.edu.bean.MyGoodsOrderCancelParam;
import com.fs.edu.bean.MyGoodsOrderDetailsResponse;
import com.fs.edu.bean.MyGoodsOrderResponse;
import com.fs.edu.bean.MyNewCourseStueyResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.RedisPeriodParamEnity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserCoinLogsResponse;
import com.fs.edu.bean.UserCouponResponse;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserMobileParam;
import com.fs.edu.bean.UserPasswordParam;
import com.fs.edu.bean.UserRemindMobileParam;
import com.fs.edu.bean.UserRemindParam;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.bean.WxPayResponseEntity;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {


    /**
     * 上传文件
     */
    @Multipart
    @POST("api/common/uploadOSS")
    Observable<UploadResponseEntity> uploadFile(@Part MultipartBody.Part file);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Flowable<BaseEntity> register(@Field("mobile") String mobile,
                                  @Field("code") String code,
                                  @Field("password") String password);



    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("api/user/loginByPwd")
    Flowable<LoginResponse> loginByPwd(@Field("mobile") String mobile,
                                       @Field("password") String pwd);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("api/common/sendRegisterCode")
    Observable<BaseEntity> sendRegisterCode(@Field("mobile") String mobile);

    /**
     * 获取签名
     */
    @GET("api/common/getTlsSig")
    Observable<TrtcSigResponse> getTlsSig(@Query("userId") String userId,
                                          @Query("versionType") String versionType,
                                          @Query("versionCode") String versionCode);



    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("api/user/loginByCode")
    Flowable<LoginResponse> loginByCode(@Field("mobile") String mobile,
                                        @Field("code") String code);

    /**
     * 用户信息
     */
    @GET("api/user/getUserInfo")
    Observable<UserResponse> getUserInfo();


    /**
     * 更新用户资料
     */
    @POST("api/user/updateUserInfo")
    Flowable<BaseEntity> updateUserInfo(@Body UserEntity userEntity);

    /**
     * 修改用户密码
     */
    @POST("api/user/updatePassword")
    Flowable<BaseEntity> updatePassword(@Body UserPasswordParam param);

    /**
     * 修改用户手机号
     */
    @POST("api/user/updateMobile")
    Flowable<BaseEntity> updateMobile(@Body UserMobileParam param);

    /**
     * 获取系统配置
     */
    @GET("api/common/getSysConfig")
    Observable<ConfigResponse> getSysConfig();

    /**
     * 更新学习时间
     */
    @POST("api/course/updateStudyCurrentTime")
    Observable<BaseEntity> updateStudyCurrentTime(@Body CourseUpdateTimeParam param);

    /**
     * 获取版本信息
     */
    @GET("api/version/getVersion")
    Observable<VersionResponseEntity> getVersion();

    /**
     * 首页
     */
    @GET("api/index/getIndexData")
    Observable<IndexResponse> getIndexData();

    /**
     * 获取轮播信息
     */
    @GET("api/index/getAdvList")
    Observable<AdvResponse> getAdvList();



    /**
     * 证书
     */
    @GET("api/cert/getMyCertInfo")
    Observable<CertInfoResponse> getMyCertInfo();

    /**
     * The whole CertInfoEntity is serialized as the request body by the configured converter, and
     * the reply is read into BaseEntity.
     */
    @POST("api/cert/updateCertInfo")
    Observable<BaseEntity> updateCertInfo(@Body CertInfoEntity param);

    /**
     * searchKey goes in the URL query, and a null key drops the parameter from the URL entirely.
     */
    @GET("api/cert/getCertList")
    Observable<CertSearchResponse> getCertList(@Query("searchKey") String searchKey);

    /**
     * Paged call: pageNum and pageSize are boxed Integers, so either can be null and is then
     * omitted from the query.
     */
    @GET("api/cert/getMyCert")
    Observable<CertResponse> getMyCert(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * Shares the Java name updateAddress with the address-book method further down. Overload
     * resolution picks this one for a CertEditAddressParam, which targets api/cert/updateAddress
     * and returns a Flowable.
     */
    @POST("api/cert/updateAddress")
    Flowable<BaseEntity> updateAddress(@Body CertEditAddressParam param);


    /**
     * 讲师
     */
    @GET("api/lecturer/getLecturerList")
    Observable<LecturerResponse> getLecturerList(@Query("pageNum") Integer pageNum,
                                           @Query("pageSize") Integer pageSize,
                                                 @Query("tag") String tag);

    /**
     * Lecturers are addressed by the string lecturerNo, not a numeric id, and the same key feeds
     * the course and review lookups below.
     */
    @GET("api/lecturer/getLecturerDetails")
    Observable<LecturerDetailsResponse> getLecturerDetails(@Query("lecturerNo") String lecturerNo);

    /**
     * Returns one lecturer's courses in a single response, with no paging parameters.
     */
    @GET("api/lecturer/getLecturerCourse")
    Observable<LecturerCourseResponse> getLecturerCourse(@Query("lecturerNo") String lecturerNo);

    /**
     * Review list for a lecturer, paged in the same way as the other list calls.
     */
    @GET("api/lecturer/getLecturerPingList")
    Observable<LecturerPingResponse> getLecturerPingList(@Query("lecturerNo") String lecturerNo,
                                             @Query("pageNum") Integer pageNum,
                                             @Query("pageSize") Integer pageSize);



    /**
     * 专业课
     */
    @GET("api/course/getCourseCategory")
    Observable<CourseCategoryResponse> getCourseCategory();

    /**
     * Filters come as a free-form map, and each entry becomes a query parameter whose value is the
     * entry's string form. Retrofit rejects a null key or a null value with
     * IllegalArgumentException, so empty filters must be left out of the map rather than stored as
     * null.
     */
    @GET("api/course/getCourseList")
    Observable<CourseResponse> getCourseList(@QueryMap HashMap<String,Object> map);

    /**
     * Course reviews, keyed by courseNo and paged.
     */
    @GET("api/course/getCoursePingList")
    Observable<CoursePingResponse> getCoursePingList(@Query("courseNo") String courseNo,
                                                     @Query("pageNum") Integer pageNum,
                                                     @Query("pageSize") Integer pageSize);

    /**
     * Unpaged lookup that takes only the courseNo.
     */
    @GET("api/course/getCourseVideoPeriodList")
    Observable<CourseVideoPeriodResponse> getCourseVideoPeriodList(@Query("courseNo") String courseNo);


    /**
     * 专业课阶段视频/音频
     */
    @POST("api/course/getLiveConfig")
    Observable<LiveConfigResponse> getLiveConfig(@Body LiveConfigParam param);

    /**
     * periodId is a boxed Long, so a null id is dropped from the query rather than sent.
     */
    @GET("api/course/getLivePeriod")
    Observable<LivePeriodResponse> getLivePeriod(@Query("periodId") Long periodId);

    /**
     * A POST with no body parameter: periodId travels in the URL query, and Retrofit sends an
     * empty request body.
     */
    @POST("api/course/joinLivePeriod")
    Observable<BaseEntity> joinLivePeriod(@Query("periodId") Long periodId);

    /**
     * Unlike the query-string variant in TestApiService, this call sends the whole
     * RedisPeriodParamEnity as the body.
     */
    @POST("api/course/sendRedisPeriod")
    Observable<BaseEntity> sendRedisPeriod(@Body RedisPeriodParamEnity periodParamEnity);


    /**
     * 专业课点评
     */
    @POST("api/course/pingCourse")
    Observable<BaseEntity> pingCourse(@Body CoursePingEntity coursePingEntity);

    /**
     * 创建专业课，常规，活动订单
     */
    @POST("api/course/createOrder")
    Observable<CourseCreatOrderResponse> createOrder(@Query("courseNo") String courseNo);


    /**
     * 我的订单列表
     */
    @GET("api/course/getMyOrderList")
    Observable<MyCourseOrderResponse> getMyCourseOrderList(@QueryMap HashMap<String,Object> map);

    /**
     * 我的订单详情
     */
    @GET("api/course/getMyOrderDetails")
    Observable<MyCourseOrderDetailsResponse> getMyCourseOrderDetails(@Query("orderNo") String orderNo);



    /**
     * 学习中/我的课程
     */
    @GET("api/course/getMyCourseStudyList")
    Observable<CourseStudyResponse> getMyCourseStudyList(@Query("pageNum") Integer pageNum,
                                                         @Query("pageSize") Integer pageSize,
                                                         @Query("status") Integer status,
                                                         @Query("courseType") Integer courseType);


    /**
     * Paged study log. Unlike getMyCourseStudyList, it takes no status or courseType filter.
     */
    @GET("api/course/getMyCourseStudyLogList")
    Observable<MyCourseStudyLogResponse> getMyCourseStudyLogList(@Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize);

    /**
     * Map-based filters follow the same rule as getCourseList: no null keys or values.
     */
    @GET("api/course/getMyCourseStudyExamList")
    Observable<ExamListResponse> getMyCourseStudyExamList(@QueryMap HashMap<String,Object> map);

    /**
     * Periods of one course, keyed by courseNo.
     */
    @GET("api/course/getMyCoursePeriodList")
    Observable<MyCoursePeriodResponse> getMyCoursePeriodList(@Query("courseNo") String courseNo);


    /**
     * 学习阶段
     */
    @POST("api/course/doStartPeriod")
    Observable<BaseEntity> doStartPeriod(@Query("periodId") Long periodId);

    /**
     * Sends exactly the same request as finishPeriod further down, because both POST to
     * api/course/finishPeriod with a periodId query.
     */
    @POST("api/course/finishPeriod")
    Observable<BaseEntity> doFinishPeriod(@Query("periodId") Long periodId);

    /**
     * Same shape as doStartPeriod: periodId in the query, an empty body and a BaseEntity result.
     */
    @POST("api/course/doStudyPeriod")
    Observable<BaseEntity> doStudyPeriod(@Query("periodId") Long periodId);

    /**
     * Read with GET, so the period id is again a query parameter.
     */
    @GET("api/course/getPeriodRecordList")
    Observable<PeriodRecordResponse> getPeriodRecordList(@Query("periodId") Long periodId);



    /**
     *  考试中心
     */

    /**
     * 考试分类
     */
    @GET("api/exam/getExamCate")
    Observable<ExamCategoryResponse> getExamCate();

    /**
     *   考试列表
     */
    @GET("api/exam/getExamList")
    Observable<ExamPagerResponse> getExamList(@Query("categoryId") Long categoryId,
                                              @Query("pageNum") Integer pageNum,
                                              @Query("pageSize") Integer pageSize);


    /**
     * Generic dictionary lookup, where dictType selects the list that is requested.
     */
    @GET("api/dict/getDicts")
    Observable<DictResponse> getDicts(@Query("dictType") String dictType);


    /**
     * 考试结果
     */
    @GET("api/exam/getExamResult")
    Observable<ExamResultResponse> getExamResult(@Query("examNo") String examNo);


    /**
     * 错题
     */
    @GET("api/exam/getExamResultErrorItems")
    Observable<ExamAnalysisResponse> getExamResultErrorItems(@Query("examNo") String examNo);

    /**
     * 试题分析
     */
    @GET("api/exam/getExamResultItems")
    Observable<ExamAnalysisResponse> getExamResultItems(@Query("examNo") String examNo);

    /**
     * 正式考试
     */
    @POST("api/exam/startSubmitExam")
    Observable<ExamStartResponse> startSubmitExam(@Body ExamStartSubmitParamEntity examStartSubmitParamEntity);

    /**
     * Takes an existing examNo and returns an ExamStartResponse, the same type that
     * startSubmitExam returns for its body-based request.
     */
    @POST("api/exam/startExam")
    Observable<ExamStartResponse> startExam(@Query("examNo") String examNo);

    /**
     * The query key is pagerId even though the Java parameter is named paperId. The annotation
     * value, not the parameter name, is what goes on the wire.
     */
    @POST("api/exam/createExam")
    Observable<ExamResponse> createExam(@Query("pagerId") Long paperId);

    /**
     * Answers are sent as an ExamDoItemParamEntity body, not as form fields.
     */
    @POST("api/exam/doItems")
    Observable<BaseEntity> doItems(@Body ExamDoItemParamEntity param);

    /**
     * Body-based like doItems, with the reply read into BaseEntity.
     */
    @POST("api/exam/finishExam")
    Observable<BaseEntity> finishExam(@Body ExamFinishParamEntity param);

    /**
     * Identified by the numeric examId, whereas the result and analysis lookups above take the
     * string examNo.
     */
    @POST("api/exam/createNextExam")
    Observable<ExamResponse> createNextExam(@Query("examId") Long examId);

    /**
     * Uses the same query key and response type as createNextExam, but posts to
     * applyAndroidForExam.
     */
    @POST("api/exam/applyAndroidForExam")
    Observable<ExamResponse> examApplyForExam(@Query("examId") Long examId);


    @GET("api/exam/getMyExamList")
    Observable<ExamListResponse> getMyExamList(@QueryMap HashMap<String,Object> map);

    /**
     * courseNo and mobile both go in the query of a GET, and the answer is read as an
     * ExamResponse.
     */
    @GET("api/course/genGetUserExam")
    Observable<ExamResponse> courseGenGetUserExam(@Query("courseNo") String courseNo,
                                                  @Query("mobile") String mobile);




    /**
     * 实体商品
     */
    @GET("api/goods/getGoodsCategory")
    Observable<GoodsCateResponse> getGoodsCategory();

    @GET("api/goods/getGoodsList")
    Observable<GoodsListResponse> getGoodsList(@QueryMap HashMap<String,Object> map);

    /**
     * Goods use a numeric Long goodsId, while courses use the string courseNo.
     */
    @GET("api/goods/getGoodsDetails")
    Observable<GoodsResponse> getGoodsDetails(@Query("goodsId") Long goodsId);

    /**
     * Paged review list for one goods item. Its response type is named for order reviews.
     */
    @GET("api/goods/getGoodsPingList")
    Observable<GoodsOrderPingResponse> getGoodsPingList(@Query("goodsId") Long goodsId,
                                                        @Query("pageNum") Integer pageNum,
                                                        @Query("pageSize") Integer pageSize);


    /**
     * The whole list is the request body, so several cart lines are added in one request.
     */
    @POST("api/goods/addCart")
    Observable<BaseEntity> addCart(@Body List<GoodsCartParamEntity> param);

    /**
     * Takes the same entity list as addCart, so one call can remove several lines.
     */
    @POST("api/goods/delCart")
    Observable<BaseEntity> delCart(@Body List<GoodsCartParamEntity> param);

    /**
     * Returns the whole cart in one unpaged response.
     */
    @GET("api/goods/getCartList")
    Observable<GoodsCartResponse> getCartList();

    /**
     * Returns a GoodsCartCountResponse instead of the full cart list.
     */
    @GET("api/goods/getCartCount")
    Observable<GoodsCartCountResponse> getCartCount();

    /**
     * A POST because the selection travels as a body. The answer reuses the cart response type.
     */
    @POST("api/goods/getBuyGoodsList")
    Observable<GoodsCartResponse> getBuyGoodsList(@Body GoodsBuyCartParamEntity param);


    /**
     * Overloads the course createOrder: a GoodsCreatOrderParam argument selects
     * api/goods/createOrder and a String selects api/course/createOrder. The two overloads return
     * different response types.
     */
    @POST("api/goods/createOrder")
    Observable<GoodsCreatOrderResponse> createOrder(@Body GoodsCreatOrderParam param);

    @GET("api/goods/getMyOrderList")
    Observable<MyGoodsOrderResponse> getMyGoodsOrderList(@QueryMap HashMap<String,Object> map);

    /**
     * Goods order details by the string orderNo, like the course variant.
     */
    @GET("api/goods/getMyOrderDetails")
    Observable<MyGoodsOrderDetailsResponse> getMyGoodsOrderDetails(@Query("orderNo") String orderNo);

    /**
     * Returns a Flowable while the other goods order actions return Observable. With the RxJava 2
     * adapter, both emit one response per subscription.
     */
    @POST("api/goods/cancelOrder")
    Flowable<BaseEntity> cancelOrder(@Body MyGoodsOrderCancelParam param);

    /**
     * Named refundGoodsOrder to stand apart from refundCourseOrder, which posts to
     * api/course/refundOrder.
     */
    @POST("api/goods/refundOrder")
    Observable<BaseEntity> refundGoodsOrder(@Body GoodsOrderRefundParam param);

    /**
     * Order completion, body-based like cancel and refund.
     */
    @POST("api/goods/finishOrder")
    Observable<BaseEntity> finishOrder(@Body GoodsOrderFinishParam param);

    /**
     * Posts a review for a goods order as a body entity.
     */
    @POST("api/goods/pingOrder")
    Observable<BaseEntity> pingOrder(@Body GoodsOrderPingParam param);

    /**
     * 我的通知
     */
    @GET("api/user/getUserMsg")
    Observable<MsgResponse> getUserMsg(@Query("pageNum") Integer pageNum,
                                       @Query("pageSize") Integer pageSize);




    /**
     * 第三方登录 - 微信
     */
    @FormUrlEncoded
    @POST("api/user/thirdloginWeixin")
    Flowable<LoginResponse> thirdloginWeixin(@Field("openId") String openId);

    /**
     * Binding returns a LoginResponse, the same type as the login calls, instead of a bare
     * BaseEntity.
     */
    @POST("api/user/bindWxUser")
    Flowable<LoginResponse> bindWxUser(@Body BindWeixinParam param);

    /**
     * Takes no arguments, so the POST carries an empty body.
     */
    @POST("api/user/unbindWxUser")
    Observable<BaseEntity> unbindWxUser();


    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("api/wxPay/appPay")
    Flowable<WxPayResponseEntity> wxAppPay(@Field("orderNo") String orderNo,
                                               @Field("orderType") Integer orderType);

    /**
     * 支付宝支付
     */
    @GET("api/aliPay/appPay")
    Observable<AlipayResponseEntity> aliAppPay(@Query("orderNo") String orderNo,
                                                   @Query("orderType") Integer orderType);




    /**
     * pc 扫描二维码登陆
     */
    @FormUrlEncoded
    @POST("api/user/loginByWeb")
    Flowable<QrResponse> loginByWeb(@Field("code") String code);


    /**
     * Coupons, paged by pageNum and pageSize.
     */
    @GET("api/user/getUserCoupon")
    Observable<UserCouponResponse> getUserCoupon(@Query("pageNum") Integer pageNum,
                                                 @Query("pageSize") Integer pageSize);

    /**
     * 智学币
     */
    @GET("api/user/getUserCoinList")
    Observable<UserCoinLogsResponse> getUserCoinList(@Query("pageNum") Integer pageNum,
                                                     @Query("pageSize") Integer pageSize);
    /**
     * Remind settings are sent as a body entity, and the result comes back through a Flowable.
     */
    @POST("api/user/updateUserRemind")
    Flowable<BaseEntity> updateUserRemind(@Body UserRemindParam param);
    /**
     * Separate endpoint for the remind phone number, also body-based.
     */
    @POST("api/user/updateUserRemindMobile")
    Flowable<BaseEntity> updateUserRemindMobile(@Body UserRemindMobileParam param);

    /**
     * Purchase check for one course, keyed by courseNo.
     */
    @GET("api/course/isBuy")
    Observable<CourseIsBuyResponse> isBuy(@Query("courseNo") String courseNo);
    /**
     * Same signature and response type as the course createOrder and createVipOrder. Only the path
     * differs.
     */
    @POST("api/course/createFreeOrder")
    Observable<CourseCreatOrderResponse> createFreeOrder(@Query("courseNo") String courseNo);
    @POST("api/course/createVipOrder")
    Observable<CourseCreatOrderResponse> createVipOrder(@Query("courseNo") String courseNo);
    /**
     * Sends a request identical to doFinishPeriod above.
     */
    @POST("api/course/finishPeriod")
    Observable<BaseEntity> finishPeriod(@Query("periodId") Long periodId);
    /**
     * The period review is sent as a CoursePeriodPingParam body, while checkPeriodPing below takes
     * only the period id.
     */
    @POST("api/course/pingCoursePeriod")
    Observable<BaseEntity> pingCoursePeriod(@Body CoursePeriodPingParam param);

    /**
     * Address book, paged.
     */
    @GET("api/userAddress/getAddressList")
    Observable<MyAddressResponse> getAddressList(@Query("pageNum") Integer pageNum,
                                                 @Query("pageSize") Integer pageSize);


    /**
     * Uses the same entity type as updateAddress(MyAddressEntity), here for a new entry.
     */
    @POST("api/userAddress/addAddress")
    Observable<BaseEntity> addAddress(@Body MyAddressEntity address);

    /**
     * Deletes by numeric addressId in the query, with an empty POST body.
     */
    @POST("api/userAddress/delAddress")
    Observable<BaseEntity> delAddress(@Query("addressId") Long addressId);
    @GET("api/userAddress/getDefaultAddress")
    Observable<MyDetaulsAddressResponse> getDefaultAddress();
    /**
     * The city, area and province lists take no parameters, so none of these requests names a
     * parent region.
     */
    @GET("api/userAddress/getCityList")
    Observable<CityResponse> getCityList();
    @GET("api/userAddress/getAreaList")
    Observable<AreaResponse> getAreaList();
    @GET("api/userAddress/getProvinceList")
    Observable<ProvinceResponse> getProvinceList();
    /**
     * Overload of the certificate updateAddress: a MyAddressEntity argument selects this
     * address-book endpoint and an Observable result.
     */
    @POST("api/userAddress/updateAddress")
    Observable<BaseEntity> updateAddress(@Body MyAddressEntity address);

    /**
     * Course refund body, kept distinct from refundGoodsOrder.
     */
    @POST("api/course/refundOrder")
    Observable<BaseEntity> refundCourseOrder(@Body CourseOrderRefundParam param);
    /**
     * Full course details by courseNo.
     */
    @GET("api/course/getCourseDetails")
    Observable<CourseDetailsResponse> getCourseDetails(@Query("courseNo") String courseNo);


    /**
     * A GET keyed by periodId whose answer is read as a CheckPeriodPingResponse.
     */
    @GET("api/course/checkPeriodPing")
    Observable<CheckPeriodPingResponse> checkPeriodPing(@Query("periodId") Long periodId);


    /**
     * Takes no parameters and is read from under api/user.
     */
    @GET("api/user/getMyNewCourseStudy")
    Observable<MyNewCourseStueyResponse> getMyNewCourseStudy();



    /**
     * Looks up a course order by orderNo at a path separate from getMyCourseOrderDetails.
     */
    @GET("api/course/getCourseOrderByOrderNo")
    Observable<CourseOrderResponse> getCourseOrderByOrderNo(@Query("orderNo") String orderNo);



}
