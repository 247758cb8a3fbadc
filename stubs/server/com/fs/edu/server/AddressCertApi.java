package com.fs.edu.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.page;
import static com.fs.edu.server.Backend.same;

/**
 * Addresses, regions and certificates: a user's shipping addresses (one default each), the province/city/area lists,
 * the certificates issued to a user's mobile, the user's certificate details and the public certificate search.
 */
class AddressCertApi {

    private static final String[] ADDRESS = {"addressId", "receiver", "mobile", "provinceId", "province", "cityId",
            "city", "areaId", "area", "address", "isDefault"};
    private static final String[] CERT = {"certificateId", "certificateNo", "certificateType", "imgs", "receiver",
            "expressNo"};
    private static final String[] CERT_INFO = {"userName", "sex", "birthday", "userIdCard", "education", "trainTarget",
            "workUnit", "industry", "job", "weixin", "qq", "email", "provinceId", "province", "cityId", "city", "areaId",
            "area", "address", "photo", "idCardImgFront", "idCardImgBack"};

    private final Backend backend;

    AddressCertApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("cert");
        backend.route("api/userAddress/getProvinceList", call -> ok("data", backend.table("provinces")));
        backend.route("api/userAddress/getCityList", call -> ok("data", backend.table("cities")));
        backend.route("api/userAddress/getAreaList", call -> ok("data", backend.table("areas")));
        backend.route("api/userAddress/getAddressList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            // The default address first, then the newest.
            List<Map<String, Object>> rows = addresses(call);
            rows.sort(Comparator.comparing((Map<String, Object> row) -> !same(row.get("isDefault"), 1))
                    .thenComparing(row -> -((Number) row.get("addressId")).longValue()));
            return ok("data", page(pick(rows, ADDRESS), call));
        });
        backend.route("api/userAddress/getDefaultAddress", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            for (Map<String, Object> row : addresses(call)) {
                if (same(row.get("isDefault"), 1)) {
                    return ok("data", pick(row, ADDRESS));
                }
            }
            return ok("data", null);
        });
        backend.route("api/userAddress/addAddress", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("addressId", backend.newId());
            row.put("userId", call.user.get("userId"));
            save(call, row);
            backend.table("addresses").add(row);
            return ok();
        });
        backend.route("api/userAddress/updateAddress", call -> {
            Map<String, Object> row = address(call, call.get("addressId"));
            if (row == null) {
                return call.user == null ? notLoggedIn() : fail("地址不存在");
            }
            save(call, row);
            return ok();
        });
        backend.route("api/userAddress/delAddress", call -> {
            Map<String, Object> row = address(call, call.get("addressId"));
            if (row == null) {
                return call.user == null ? notLoggedIn() : fail("地址不存在");
            }
            backend.table("addresses").remove(row);
            return ok();
        });

        backend.route("api/cert/getMyCert", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            return ok("data", page(pick(certificates(call), CERT), call));
        });
        backend.route("api/cert/getCertList", call -> {
            String key = call.get("searchKey");
            return ok("data", pick(backend.rows("certificates", row -> key != null && !key.trim().isEmpty()
                    && (key.trim().equals(row.get("mobile")) || key.trim().equalsIgnoreCase(String.valueOf(row.get("userIdCard"))))),
                    CERT));
        });
        backend.route("api/cert/updateAddress", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> address = address(call, call.get("addressId"));
            Map<String, Object> cert = null;
            for (Map<String, Object> row : certificates(call)) {
                if (same(row.get("certificateId"), call.get("certificateId"))) {
                    cert = row;
                }
            }
            if (address == null || cert == null) {
                return fail(address == null ? "地址不存在" : "证书不存在");
            }
            cert.put("addressId", address.get("addressId"));
            cert.put("receiver", address.get("receiver"));
            cert.put("receiverMobile", address.get("mobile"));
            cert.put("receiverAddress", "" + address.get("province") + address.get("city") + address.get("area")
                    + address.get("address"));
            return ok();
        });
        backend.route("api/cert/getMyCertInfo", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> info = backend.row("certInfos", "userId", call.user.get("userId"));
            return ok("data", info == null ? null : pick(info, CERT_INFO));
        });
        backend.route("api/cert/updateCertInfo", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> info = backend.row("certInfos", "userId", call.user.get("userId"));
            if (info == null) {
                info = new LinkedHashMap<>();
                info.put("userId", call.user.get("userId"));
                backend.table("certInfos").add(info);
            }
            for (String field : CERT_INFO) {
                info.put(field, value(call, field));
            }
            // The app's Gson writes dates in its locale's format; kept as ISO-8601, as the other answers have them.
            if (call.body.has("birthday") && !call.body.get("birthday").isJsonNull()) {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                info.put("birthday", iso.format(Backend.GSON.fromJson(call.body.get("birthday"), Date.class)));
            }
            return ok();
        });
    }

    private List<Map<String, Object>> addresses(Backend.Call call) {
        return backend.rows("addresses", row -> same(row.get("userId"), call.user.get("userId")));
    }

    /** The logged-in user's address of that id, or null. */
    private Map<String, Object> address(Backend.Call call, String addressId) {
        if (call.user == null) {
            return null;
        }
        for (Map<String, Object> row : addresses(call)) {
            if (same(row.get("addressId"), addressId)) {
                return row;
            }
        }
        return null;
    }

    /** The certificates issued to the logged-in user's mobile. */
    private List<Map<String, Object>> certificates(Backend.Call call) {
        return backend.rows("certificates", row -> same(row.get("mobile"), call.user.get("mobile")));
    }

    /** Writes the address fields of the request into the row; a default address makes the user's others not default. */
    private void save(Backend.Call call, Map<String, Object> row) {
        for (String field : ADDRESS) {
            if (!field.equals("addressId")) {
                row.put(field, value(call, field));
            }
        }
        boolean isDefault = same(call.get("isDefault"), 1);
        row.put("isDefault", isDefault ? 1 : 0);
        if (isDefault) {
            for (Map<String, Object> other : addresses(call)) {
                if (other != row) {
                    other.put("isDefault", 0);
                }
            }
        }
    }

    /** A request field, ids as numbers. */
    private static Object value(Backend.Call call, String field) {
        String value = call.get(field);
        return value != null && field.endsWith("Id") && !value.isEmpty() ? (Object) call.getLong(field, 0) : value;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String[] fields) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String field : fields) {
            answer.put(field, row.get(field));
        }
        return answer;
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String[] fields) {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            answer.add(pick(row, fields));
        }
        return answer;
    }
}
