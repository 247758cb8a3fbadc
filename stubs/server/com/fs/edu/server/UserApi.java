package com.fs.edu.server;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.fs.edu.server.Backend.answer;
import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.same;

/**
 * Log in, register, WeChat sign-in (sns/), the user's profile, settings, messages, coupons, coins, uploads.
 * A users row: userId, userNo, mobile, password, nickName, avatar, isVip 0/1, openId, isRemind 0/1, remindMobile.
 * The SMS gateway stand-in keeps each code sent in smsCodes (mobile, code; one use) and writes it to the log.
 * WeChat's sign-in service stand-in: wxAccounts (openid, nickname, headimgurl) are its users; wxCodes (code, openid)
 * are the codes the WeChat app got for them (a test playing the WeChat app adds one); wxTokens the tokens it gave.
 * messages, coupons (status 0 usable, 1 used; past finishTime reads as 2 expired) and coinLogs belong to a userId.
 */
public class UserApi {

    private final Backend backend;
    private final Random random = new Random();

    UserApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("user");

        backend.route("api/common/sendRegisterCode", call -> {
            String mobile = call.get("mobile");
            if (mobile == null || !mobile.matches("\\d{11}")) {
                return fail("请输入正确的手机号");
            }
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (backend.table("smsCodes")) {
                backend.table("smsCodes").removeIf(row -> same(row.get("mobile"), mobile));
                backend.table("smsCodes").add(row("mobile", mobile, "code", code));
            }
            System.out.println("sms: 验证码 " + code + " -> " + mobile);
            return answer(200, "验证码发送成功");
        });
        backend.route("api/user/loginByCode", call -> {
            Map<String, Object> user = backend.row("users", "mobile", call.get("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            return useCode(call.get("mobile"), call.get("code")) ? loggedIn(user) : fail("验证码错误");
        });
        backend.route("api/user/loginByPwd", call -> {
            Map<String, Object> user = backend.row("users", "mobile", call.get("mobile"));
            if (user == null || !same(user.get("password"), call.get("password"))) {
                return fail("手机号或密码错误");
            }
            return loggedIn(user);
        });
        backend.route("api/user/register", call -> {
            String mobile = call.get("mobile");
            if (backend.row("users", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            if (!useCode(mobile, call.get("code"))) {
                return fail("验证码错误");
            }
            addUser(backend, mobile, call.get("password"));
            return answer(200, "注册成功");
        });
        backend.route("api/user/thirdloginWeixin", call -> {
            Map<String, Object> user = byOpenId(call.get("openId"));
            return user == null ? fail("该微信未绑定手机号") : loggedIn(user);
        });
        // Binds the WeChat user to the account of the mobile (its password must match), or registers that mobile
        // with the WeChat nickname and avatar.
        backend.route("api/user/bindWxUser", call -> {
            String openId = call.get("openId");
            if (openId == null || openId.isEmpty()) {
                return fail("微信授权失败");
            }
            if (byOpenId(openId) != null) {
                return fail("该微信已绑定其他手机号");
            }
            Map<String, Object> user = backend.row("users", "mobile", call.get("mobile"));
            if (user == null) {
                user = addUser(backend, call.get("mobile"), call.get("password"));
                user.put("nickName", call.get("nickname"));
                user.put("avatar", call.get("headimgurl"));
            } else if (!same(user.get("password"), call.get("password"))) {
                return fail("密码错误");
            } else if (user.get("openId") != null) {
                return fail("该手机号已绑定其他微信");
            }
            user.put("openId", openId);
            return loggedIn(user);
        });

        backend.route("api/user/getUserInfo", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> answer = ok("user", view(call.user));
            answer.put("counts", counts(call.user));
            return answer;
        });
        backend.route("api/user/updateUserInfo", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            call.user.put("nickName", call.get("nickname"));
            call.user.put("avatar", call.get("headImgUrl"));
            return ok();
        });
        backend.route("api/user/updatePassword", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            if (!useCode((String) call.user.get("mobile"), call.get("code"))) {
                return fail("验证码错误");
            }
            call.user.put("password", call.get("password"));
            return answer(200, "密码修改成功");
        });
        // The app sends the code to the account's current mobile, then the new one with it.
        backend.route("api/user/updateMobile", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            String mobile = call.get("newMobile");
            if (mobile == null || !mobile.matches("\\d{11}")) {
                return fail("请输入正确的手机号");
            }
            if (backend.row("users", "mobile", mobile) != null) {
                return fail("该手机号已被使用");
            }
            if (!useCode((String) call.user.get("mobile"), call.get("code"))) {
                return fail("验证码错误");
            }
            call.user.put("mobile", mobile);
            return answer(200, "手机号修改成功");
        });
        backend.route("api/user/updateUserRemind", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            call.user.put("isRemind", call.getLong("isRemind", 0) == 1 ? 1 : 0);
            return ok();
        });
        backend.route("api/user/updateUserRemindMobile", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            if (!useCode(call.get("remindMobile"), call.get("code"))) {
                return fail("验证码错误");
            }
            call.user.put("remindMobile", call.get("remindMobile"));
            return answer(200, "提醒手机号设置成功");
        });

        backend.route("api/user/getUserMsg", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> messages = mine("messages", call.user);
            messages.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createTime"))).reversed());
            return ok("data", Backend.page(messages, call));
        });
        backend.route("api/user/getUserCoupon", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> coupon : mine("coupons", call.user)) {
                Map<String, Object> view = new LinkedHashMap<>(coupon);
                if (same(coupon.get("status"), 0) && Instant.parse((String) coupon.get("finishTime")).isBefore(Instant.now())) {
                    view.put("status", 2);
                }
                coupons.add(view);
            }
            coupons.sort(Comparator.comparing((Map<String, Object> row) -> ((Number) row.get("status")).intValue())
                    .thenComparing(row -> String.valueOf(row.get("finishTime"))));
            return ok("data", Backend.page(coupons, call));
        });
        backend.route("api/user/getUserCoinList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> logs = mine("coinLogs", call.user);
            logs.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createTime"))).reversed());
            return ok("data", Backend.page(logs, call));
        });
        backend.route("api/user/getMyNewCourseStudy", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> course : recentCourses(call.user)) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("courseNo", course.get("courseNo"));
                view.put("courseName", course.get("courseName"));
                view.put("courseLogo", course.get("courseLogo"));
                view.put("courseType", course.get("courseType"));
                courses.add(view);
            }
            return ok("data", courses);
        });

        // The file storage stand-in: keeps the bytes and serves them under upload/.
        backend.route("api/common/uploadOSS", call -> {
            if (call.file == null) {
                return fail("请选择文件");
            }
            String name = call.fileName == null ? "" : call.fileName;
            String path = "upload/" + backend.newId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            byte[] bytes = call.file;
            backend.route(path, file -> bytes);
            return ok("url", backend.baseUrl() + path);
        });

        // Unlike WeChat's sns/oauth2/access_token, this stub ignores appid, secret and grant_type
        // and answers no refresh_token. WeChat's access tokens lapse after the expires_in seconds
        // they report, but nothing here ever removes a token once it is given.
        backend.route("sns/oauth2/access_token", call -> {
            Map<String, Object> code = backend.row("wxCodes", "code", call.get("code"));
            if (code == null || !backend.table("wxCodes").remove(code)) {
                return row("errcode", 40029, "errmsg", "invalid code");
            }
            Map<String, Object> token = row("access_token", UUID.randomUUID().toString(), "openid", code.get("openid"));
            backend.table("wxTokens").add(token);
            Map<String, Object> answer = new LinkedHashMap<>(token);
            answer.put("expires_in", 7200);
            answer.put("scope", "snsapi_userinfo");
            return answer;
        });
        // WeChat's sns/userinfo answers a set list of fields such as openid, nickname, sex and
        // headimgurl, and takes a lang argument. This stub ignores lang and returns the wxAccounts
        // row as stored, with whatever fields that row holds.
        backend.route("sns/userinfo", call -> {
            Map<String, Object> token = backend.row("wxTokens", "access_token", call.get("access_token"));
            Map<String, Object> account = backend.row("wxAccounts", "openid", call.get("openid"));
            if (token == null || account == null || !same(token.get("openid"), call.get("openid"))) {
                return row("errcode", 40001, "errmsg", "invalid credential");
            }
            return account;
        });
    }

    /** Adds a user who can log in with this mobile and password (tests of every area use it). */
    public static Map<String, Object> addUser(Backend backend, String mobile, String password) {
        long userId = backend.newId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("userNo", String.valueOf(20260000 + userId));
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("nickName", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("avatar", null);
        user.put("isVip", 0);
        user.put("openId", null);
        user.put("isRemind", 0);
        user.put("remindMobile", null);
        backend.table("users").add(user);
        return user;
    }

    private Map<String, Object> loggedIn(Map<String, Object> user) {
        Map<String, Object> answer = answer(200, "登录成功");
        answer.put("data", row("token", backend.login(user)));
        return answer;
    }

    /** Whether a code sent to this mobile is right; a right one is used up. */
    private boolean useCode(String mobile, String code) {
        synchronized (backend.table("smsCodes")) {
            return backend.table("smsCodes").removeIf(row -> same(row.get("mobile"), mobile) && same(row.get("code"), code));
        }
    }

    private Map<String, Object> byOpenId(String openId) {
        return openId == null || openId.isEmpty() ? null : backend.row("users", "openId", openId);
    }

    private List<Map<String, Object>> mine(String table, Map<String, Object> user) {
        return backend.rows(table, row -> same(row.get("userId"), user.get("userId")));
    }

    /** The user as bean.UserEntity reads it: a VIP is userType 2. */
    private static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("userNo", user.get("userNo"));
        view.put("nickname", user.get("nickName"));
        view.put("headImgUrl", user.get("avatar"));
        view.put("mobile", user.get("mobile"));
        view.put("userType", same(user.get("isVip"), 1) ? 2 : 1);
        view.put("isRemind", user.get("isRemind"));
        return view;
    }

    /** bean.UserCountEntity: coins from the coin log, bought video (type 1) and live (type 2) courses, certificates. */
    private Map<String, Object> counts(Map<String, Object> user) {
        int coins = 0;
        for (Map<String, Object> log : mine("coinLogs", user)) {
            coins += ((Number) log.get("coin")).intValue();
        }
        List<Map<String, Object>> courses = boughtCourses(user);
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("coinCount", String.valueOf(coins));
        counts.put("videoCourseCount", String.valueOf(courses.stream().filter(row -> same(row.get("courseType"), 1)).count()));
        counts.put("liveCourseCount", String.valueOf(courses.stream().filter(row -> same(row.get("courseType"), 2)).count()));
        counts.put("certCount", String.valueOf(backend.rows("certificates", row -> same(row.get("mobile"), user.get("mobile"))).size()));
        return counts;
    }

    /** The courses the user studied (StudyApi's studyLogs, in study order), the latest first, then the other bought ones. */
    private List<Map<String, Object>> recentCourses(Map<String, Object> user) {
        List<Map<String, Object>> courses = new ArrayList<>();
        List<Map<String, Object>> logs = mine("studyLogs", user);
        Collections.reverse(logs);
        for (Map<String, Object> log : logs) {
            Map<String, Object> period = backend.row("periods", "periodId", log.get("periodId"));
            Map<String, Object> course = period == null ? null : backend.row("courses", "courseNo", period.get("courseNo"));
            if (course != null && !courses.contains(course)) {
                courses.add(course);
            }
        }
        for (Map<String, Object> course : boughtCourses(user)) {
            if (!courses.contains(course)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /** The courses of the user's paid course orders (PayApi status 2), the latest order first, each once. */
    private List<Map<String, Object>> boughtCourses(Map<String, Object> user) {
        List<Map<String, Object>> orders = backend.rows("courseOrders",
                row -> same(row.get("userId"), user.get("userId")) && same(row.get("status"), 2));
        orders.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createTime"))).reversed());
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            Map<String, Object> course = backend.row("courses", "courseNo", order.get("courseNo"));
            if (course != null && !courses.contains(course)) {
                courses.add(course);
            }
        }
        return courses;
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
