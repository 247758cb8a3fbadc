package com.fs.edu.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;

/** The home tab's paths: adverts, the index lists, the version, the system config, web login by QR code, H5 pages. */
class HomeApi {

    HomeApi(Backend backend) {
        backend.route("api/index/getAdvList", call -> ok("data", backend.table("adverts")));
        backend.route("api/index/getIndexData", call -> {
            Map<String, Object> answer = ok("liveCourse", backend.rows("periods", row -> row.get("isLive") != null));
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> course : backend.rows("courses", row -> Boolean.TRUE.equals(row.get("isTui")))) {
                courses.add(backend.courses.entity(course));
            }
            answer.put("tuiCourse", courses);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("goods", row -> Boolean.TRUE.equals(row.get("isTui")))) {
                goods.add(GoodsApi.goods(row));
            }
            answer.put("tuiGoods", goods);
            return answer;
        });
        backend.route("api/version/getVersion", call -> ok("version", backend.table("version").get(0)));
        backend.route("api/common/getSysConfig", call -> ok("data", backend.table("config").get(0)));
        // The web page asks for a scene code and shows it as a QR code; the app sends it to log that page in as its user.
        backend.route("api/web/getLoginCode", call -> {
            String code = UUID.randomUUID().toString();
            backend.table("webLoginCodes").add(Collections.singletonMap("code", code));
            return ok("data", code);
        });
        backend.route("api/user/loginByWeb", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            String code = call.get("code");
            Map<String, Object> given = backend.row("webLoginCodes", "code", code);
            if (given == null || !backend.table("webLoginCodes").remove(given)) {
                return fail("二维码无效");
            }
            call.user.put("webLoginCode", code);
            return Backend.answer(200, "网页登录成功");
        });
        backend.route("h5/userAgreement", call -> page("用户协议", "使用本应用即表示同意本协议。"));
        backend.route("h5/privacyPolicy", call -> page("隐私政策", "本应用只为提供服务而使用您的手机号和学习记录。"));
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>";
    }
}
