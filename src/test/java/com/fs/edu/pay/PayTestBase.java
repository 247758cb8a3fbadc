package com.fs.edu.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.fs.edu.AppTestBase;
import com.fs.edu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Rows and steps the pay tests share: a user, courses of the kinds they need, orders, a WeChat Pay answer. */
abstract class PayTestBase extends AppTestBase {

    /** Adds a user row and logs it in. */
    protected Map<String, Object> logIn(long userId, int isVip) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("mobile", "1380000" + (1000 + userId));
        user.put("nickName", "学员" + userId);
        user.put("isVip", isVip);
        backend.table("users").add(user);
        loginAs(user);
        return user;
    }

    /** Adds a course row as CourseApi reads it: isFree 1 free / 2 paid, isVip 1 for VIP enrolment. */
    protected void course(String courseNo, String name, double price, int isFree, int isVip) {
        Map<String, Object> course = new HashMap<>();
        course.put("courseNo", courseNo);
        course.put("courseName", name);
        course.put("courseLogo", backend.baseUrl() + "img/course.png");
        course.put("courseType", 1);
        course.put("coursePrice", price);
        course.put("originalPrice", price + 100);
        course.put("periodTotal", 3);
        course.put("countBuy", 0);
        course.put("isFree", isFree);
        course.put("isVip", isVip);
        course.put("isPlayback", 1);
        course.put("tag", "");
        course.put("introduce", "<p>" + name + "</p>");
        course.put("lecturerList", new ArrayList<>());
        backend.table("courses").add(course);
    }

    /** Adds a course order row of the user, as PayApi keeps them. */
    protected Map<String, Object> order(Map<String, Object> user, String orderNo, String courseNo, int status,
                                        double payMoney, Integer payType, String tradeNo) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", orderNo);
        order.put("userId", user.get("userId"));
        order.put("courseNo", courseNo);
        order.put("status", status);
        order.put("payPrice", payMoney);
        order.put("payMoney", payMoney);
        order.put("payType", payType);
        order.put("tradeNo", tradeNo);
        order.put("createTime", "2026-12-0" + (backend.table("courseOrders").size() + 1) + "T10:00:00Z");
        backend.table("courseOrders").add(order);
        return order;
    }

    protected List<Map<String, Object>> orders() {
        return backend.table("courseOrders");
    }

    /** Taps the view and runs the main looper (ButterKnife takes the next tap only after that). */
    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** WeChat's answer to a PayReq: the SDK's message to the app's WXPayEntryActivity, which the test then runs. */
    protected void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(context, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        start(WXPayEntryActivity.class, intent);
    }
}
