package com.fs.edu.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.same;

/**
 * Course orders and payment requests (WeChat Pay / Alipay) for course and goods orders.
 * A courseOrders row: orderNo, userId, courseNo, status (dict edu_course_order_status: 1 unpaid, 2 paid, 3 refund
 * requested), payPrice (the course's price), payMoney (the amount to pay), payType (1 WeChat, 2 Alipay: the way of
 * the last payment request; 0 for an enrolment), tradeNo (billing's), createTime, refundReason, and course reviews
 * go to CourseApi's "coursePings". A bought course is a row of that user and course with status 2 (free and VIP
 * enrolments are such rows with payMoney 0). Billing is a host that is not here: a payment request is answered and
 * the order stays unpaid; only a test marks one paid.
 */
class PayApi {

    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int REFUNDING = 3;

    /** This stand-in's merchant settings: WeChat app id, merchant id and API key, Alipay app id. */
    static final String WX_APP_ID = "wx-stand-in";
    static final String WX_PARTNER_ID = "1900000000";
    static final String WX_KEY = "stand-in-merchant-key";
    static final String ALI_APP_ID = "2021000000000000";

    /** This stand-in's Alipay signing key, made once when first needed. */
    private static KeyPair aliKey;

    private final Backend backend;

    PayApi(Backend backend) throws Exception {
        this.backend = backend;
        backend.load("pay");

        backend.route("api/course/createOrder", call -> enrol(call, "order"));
        backend.route("api/course/createFreeOrder", call -> enrol(call, "free"));
        backend.route("api/course/createVipOrder", call -> enrol(call, "vip"));
        backend.route("api/course/getCourseOrderByOrderNo", call -> {
            Map<String, Object> order = myOrder(call);
            if (order == null) {
                return call.user == null ? notLoggedIn() : fail("订单不存在");
            }
            Map<String, Object> course = course(order);
            Map<String, Object> courseView = new LinkedHashMap<>();
            courseView.put("courseName", course.get("courseName"));
            courseView.put("courseLogo", course.get("courseLogo"));
            courseView.put("coursePrice", money(course.get("coursePrice")));
            courseView.put("periodTotal", course.get("periodTotal"));
            Map<String, Object> answer = ok("order", view(order));
            answer.put("course", courseView);
            return answer;
        });
        backend.route("api/course/getMyOrderList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long status = call.getLong("orderStatus", 0);
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> order : backend.rows("courseOrders", row -> same(row.get("userId"), call.user.get("userId"))
                    && (status == 0 || same(row.get("status"), status)))) {
                views.add(view(order));
            }
            Collections.reverse(views);
            return ok("data", Backend.page(views, call));
        });
        backend.route("api/course/getMyOrderDetails", call -> {
            Map<String, Object> order = myOrder(call);
            if (order == null) {
                return call.user == null ? notLoggedIn() : fail("订单不存在");
            }
            return ok("data", view(order));
        });
        backend.route("api/course/refundOrder", call -> {
            Map<String, Object> order = myOrder(call);
            if (order == null) {
                return call.user == null ? notLoggedIn() : fail("订单不存在");
            }
            String reason = call.get("refundReason");
            if (reason == null || reason.trim().isEmpty()) {
                return fail("请输入退款原因");
            }
            if (!same(order.get("status"), PAID) || money(order.get("payMoney")).signum() == 0) {
                return fail("该订单不能退款");
            }
            order.put("status", REFUNDING);
            order.put("refundReason", reason);
            return Backend.answer(200, "退款申请已提交");
        });
        backend.route("api/course/pingCourse", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            String courseNo = call.get("courseNo");
            if (backend.rows("courseOrders", row -> same(row.get("userId"), call.user.get("userId"))
                    && same(row.get("courseNo"), courseNo) && same(row.get("status"), PAID)).isEmpty()) {
                return fail("请先购买课程");
            }
            Map<String, Object> ping = new LinkedHashMap<>();
            ping.put("courseNo", courseNo);
            ping.put("userId", call.user.get("userId"));
            ping.put("pingStar", call.getLong("pingStar", 0));
            ping.put("pingContent", call.get("pingContent"));
            ping.put("pingTags", call.get("pingTags"));
            ping.put("pingTime", now());
            ping.put("userNickName", call.user.get("nickName"));
            ping.put("userHeadImgUrl", call.user.get("avatar"));
            backend.table("coursePings").add(ping);
            return Backend.answer(200, "评价成功");
        });
        backend.route("api/wxPay/appPay", call -> pay(call, 1));
        backend.route("api/aliPay/appPay", call -> pay(call, 2));
    }

    /** A bought order (unpaid, the course's price) or a free / VIP enrolment (paid at once, nothing to pay). */
    private Object enrol(Backend.Call call, String way) {
        if (call.user == null) {
            return notLoggedIn();
        }
        Map<String, Object> course = backend.row("courses", "courseNo", call.get("courseNo"));
        if (course == null) {
            return fail("课程不存在");
        }
        if (way.equals("free") && !same(course.get("isFree"), 1)) {
            return fail("该课程不是免费课程");
        }
        if (way.equals("vip") && !same(course.get("isVip"), 1)) {
            return fail("该课程不是VIP课程");
        }
        if (way.equals("vip") && !same(call.user.get("isVip"), 1)) {
            return fail("您还不是VIP会员");
        }
        int status = way.equals("order") ? UNPAID : PAID;
        BigDecimal price = money(course.get("coursePrice"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "C" + System.currentTimeMillis() + backend.newId());
        order.put("userId", call.user.get("userId"));
        order.put("courseNo", course.get("courseNo"));
        order.put("status", status);
        order.put("payPrice", price);
        order.put("payMoney", status == UNPAID ? price : BigDecimal.ZERO);
        order.put("payType", status == UNPAID ? null : 0);
        order.put("tradeNo", null);
        order.put("createTime", now());
        backend.table("courseOrders").add(order);
        return ok("data", order.get("orderNo"));
    }

    /** The logged-in user's course order named by orderNo, or null. */
    private Map<String, Object> myOrder(Backend.Call call) {
        Map<String, Object> order = backend.row("courseOrders", "orderNo", call.get("orderNo"));
        return call.user == null || order == null || !same(order.get("userId"), call.user.get("userId")) ? null : order;
    }

    /**
     * A payment request (payType 1 WeChat, 2 Alipay) for the user's unpaid order of orderType 1 (courseOrders) or 2
     * (GoodsApi's goodsOrders, status 1 unpaid too). A course order keeps the way chosen as its payType.
     */
    private Object pay(Backend.Call call, int payType) throws Exception {
        if (call.user == null) {
            return notLoggedIn();
        }
        boolean course = "1".equals(call.get("orderType"));
        Map<String, Object> order = backend.row(course ? "courseOrders" : "goodsOrders", "orderNo", call.get("orderNo"));
        if (order == null || !same(order.get("userId"), call.user.get("userId"))) {
            return fail("订单不存在");
        }
        if (!same(order.get("status"), UNPAID)) {
            return fail("该订单不能支付");
        }
        if (course) {
            order.put("payType", payType);
        }
        return ok("data", payType == 1 ? wxRequest() : aliRequest(order, course ? course(order).get("courseName") : "教材订单"));
    }

    /** What bean.WxPayEntity carries for the WeChat SDK's PayReq, signed as WeChat Pay signs it (MD5 with the key). */
    private Map<String, String> wxRequest() throws Exception {
        Map<String, String> request = new TreeMap<>();
        request.put("appid", WX_APP_ID);
        request.put("partnerid", WX_PARTNER_ID);
        // The prepay id is built here from the clock and a new id rather than got from WeChat
        // Pay's unified order call, as a real merchant backend must do, so the WeChat app cannot
        // complete a payment with this request.
        request.put("prepayid", "wx" + System.currentTimeMillis() + backend.newId());
        request.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        request.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        request.put("package", "Sign=WXPay");
        request.put("sign", md5(join(request, false) + "&key=" + WX_KEY));
        request.remove("package");
        return request;
    }

    /** The order string for Alipay's PayTask (alipay.trade.app.pay), signed with RSA2. */
    private String aliRequest(Map<String, Object> order, Object subject) throws Exception {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("out_trade_no", order.get("orderNo"));
        content.put("total_amount", money(order.get("payMoney")).toPlainString());
        content.put("subject", subject);
        content.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> request = new TreeMap<>();
        request.put("app_id", ALI_APP_ID);
        request.put("biz_content", Backend.GSON.toJson(content));
        request.put("charset", "utf-8");
        request.put("method", "alipay.trade.app.pay");
        request.put("sign_type", "RSA2");
        request.put("timestamp", now().replace('T', ' ').replace("Z", ""));
        request.put("version", "1.0");
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(aliKey().getPrivate());
        signature.update(join(request, false).getBytes(StandardCharsets.UTF_8));
        request.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
        return join(request, true);
    }

    /**
     * The RSA key pair is generated afresh in each process rather than being the merchant key
     * whose public half is registered with Alipay, so Alipay cannot verify the RSA2 sign that
     * aliRequest puts on the order string.
     */
    private static synchronized KeyPair aliKey() throws Exception {
        if (aliKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            aliKey = generator.generateKeyPair();
        }
        return aliKey;
    }

    private Map<String, Object> course(Map<String, Object> order) {
        Map<String, Object> course = backend.row("courses", "courseNo", order.get("courseNo"));
        return course == null ? Collections.emptyMap() : course;
    }

    /** The order as bean.CourseOrderEntity reads it, with its course's name, logo and period count. */
    private Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> course = course(order);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("orderNo", order.get("orderNo"));
        view.put("courseNo", order.get("courseNo"));
        view.put("courseName", course.get("courseName"));
        view.put("courseLogo", course.get("courseLogo"));
        view.put("periodTotal", course.get("periodTotal"));
        view.put("payPrice", money(order.get("payPrice")));
        view.put("payMoney", money(order.get("payMoney")));
        view.put("payType", order.get("payType"));
        view.put("tradeNo", order.get("tradeNo"));
        view.put("orderStatus", order.get("status"));
        view.put("createTime", order.get("createTime"));
        return view;
    }

    static BigDecimal money(Object value) {
        return new BigDecimal(value == null ? "0" : value.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** name=value pairs in name order joined by &, the values URL-encoded or not. */
    private static String join(Map<String, String> params, boolean encode) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            out.append(out.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(param.getValue(), "UTF-8") : param.getValue());
        }
        return out.toString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
