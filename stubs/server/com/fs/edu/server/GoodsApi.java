package com.fs.edu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fs.edu.server.Backend.answer;
import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.page;
import static com.fs.edu.server.Backend.same;

/**
 * The shop: categories, goods, reviews ("goodsPings"), carts ("carts": userId, goodsId, count) and goods orders
 * ("goodsOrders": orderNo, userId, status, payMoney, payType, createTime, deliveryId, address, items). Order status,
 * as dict edu_goods_order_status names it: 1 unpaid, 2 paid (to ship), 3 shipped, 4 received, 5 cancelled,
 * 6 refund asked. Payment (PayApi) and shipping are outside: only they, or a test, move 1 -> 2 and 2 -> 3.
 */
class GoodsApi {

    private static final String[] ADDRESS_FIELDS = {"addressId", "receiver", "mobile", "provinceId", "province",
            "cityId", "city", "areaId", "area", "address", "isDefault"};

    private final Backend backend;

    GoodsApi(Backend backend) throws java.io.IOException {
        this.backend = backend;
        backend.load("goods");
        backend.route("api/goods/getGoodsCategory", call -> ok("data", backend.table("goodsCategories")));
        backend.route("api/goods/getGoodsList", this::goodsList);
        backend.route("api/goods/getGoodsDetails", call -> {
            Map<String, Object> goods = backend.row("goods", "goodsId", call.get("goodsId"));
            return goods == null ? fail("商品不存在") : ok("data", goods(goods));
        });
        backend.route("api/goods/getGoodsPingList", call -> {
            List<Map<String, Object>> pings = new ArrayList<>();
            for (Map<String, Object> ping : backend.rows("goodsPings", row -> same(row.get("goodsId"), call.get("goodsId")))) {
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("nickname", ping.get("nickname"));
                shown.put("headImgUrl", ping.get("headImgUrl"));
                shown.put("pingStar", ping.get("pingStar"));
                shown.put("pingContent", ping.get("pingContent"));
                shown.put("pingTime", ping.get("pingTime"));
                pings.add(shown);
            }
            pings.sort(Comparator.comparing(row -> String.valueOf(row.get("pingTime")), Comparator.reverseOrder()));
            return ok("data", page(pings, call));
        });
        backend.route("api/goods/addCart", this::addCart);
        backend.route("api/goods/delCart", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            for (JsonElement item : call.list) {
                backend.table("carts").remove(cartRow(call.user, item.getAsJsonObject().get("goodsId").getAsLong()));
            }
            return ok();
        });
        backend.route("api/goods/getCartList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> carts = new ArrayList<>();
            for (Map<String, Object> cart : backend.rows("carts", row -> same(row.get("userId"), call.user.get("userId")))) {
                Map<String, Object> goods = backend.row("goods", "goodsId", cart.get("goodsId"));
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("goodsId", goods.get("goodsId"));
                shown.put("goodsName", goods.get("goodsName"));
                shown.put("picture", goods.get("picture"));
                shown.put("keywords", goods.get("keywords"));
                shown.put("price", money(goods.get("price")));
                shown.put("count", cart.get("count"));
                carts.add(shown);
            }
            return ok("data", carts);
        });
        backend.route("api/goods/getCartCount", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            int count = 0;
            for (Map<String, Object> cart : backend.rows("carts", row -> same(row.get("userId"), call.user.get("userId")))) {
                count += ((Number) cart.get("count")).intValue();
            }
            return ok("data", count);
        });
        backend.route("api/goods/createOrder", this::createOrder);
        backend.route("api/goods/getMyOrderList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long status = call.getLong("orderStatus", 0);
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : backend.rows("goodsOrders", row -> same(row.get("userId"), call.user.get("userId"))
                    && (status == 0 || same(row.get("status"), status)))) {
                orders.add(0, order(order));
            }
            return ok("data", page(orders, call));
        });
        backend.route("api/goods/getMyOrderDetails", call -> {
            Map<String, Object> order = myOrder(call);
            return order == null ? fail("订单不存在") : ok("data", order(order));
        });
        backend.route("api/goods/cancelOrder", call -> move(call, 1, 5, "订单已取消", "只能取消待付款的订单"));
        backend.route("api/goods/finishOrder", call -> move(call, 3, 4, "已确认收货", "只能确认待收货的订单"));
        backend.route("api/goods/refundOrder", call -> {
            if (call.get("refundReason") == null || call.get("refundReason").trim().isEmpty()) {
                return fail("请输入退款原因");
            }
            Map<String, Object> answer = move(call, 2, 6, "退款申请已提交", "只有待发货的订单可以退款");
            if (same(answer.get("code"), 200)) {
                myOrder(call).put("refundReason", call.get("refundReason"));
            }
            return answer;
        });
        backend.route("api/goods/pingOrder", this::pingOrder);
    }

    private Object goodsList(Backend.Call call) {
        String keyword = call.get("keyword") == null ? "" : call.get("keyword").trim();
        long categoryId = call.getLong("categoryId", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> goods : backend.rows("goods", row -> true)) {
            Map<String, Object> category = backend.row("goodsCategories", "categoryId", goods.get("categoryId"));
            boolean inCategory = categoryId == 0 || same(goods.get("categoryId"), categoryId)
                    || (category != null && same(category.get("parentId"), categoryId));
            boolean matches = keyword.isEmpty() || String.valueOf(goods.get("goodsName")).contains(keyword)
                    || String.valueOf(goods.get("keywords")).contains(keyword);
            if (inCategory && matches) {
                found.add(goods);
            }
        }
        // searchType 1 default (newest id first), 2 sales, 3 new, 4 price; sort 1 ascending, 2 descending.
        String[] keys = {"goodsId", "goodsId", "sales", "createTime", "price"};
        String key = keys[(int) call.getLong("searchType", 1)];
        Comparator<Map<String, Object>> order = Comparator.comparing(row -> (Comparable) comparable(row.get(key)));
        found.sort(call.getLong("sort", 2) == 1 ? order : order.reversed());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> goods : found) {
            shown.add(goods(goods));
        }
        return ok("data", page(shown, call));
    }

    private Object addCart(Backend.Call call) {
        if (call.user == null) {
            return notLoggedIn();
        }
        for (JsonElement element : call.list) {
            JsonObject item = element.getAsJsonObject();
            long goodsId = item.get("goodsId").getAsLong();
            if (backend.row("goods", "goodsId", goodsId) == null) {
                return fail("商品不存在");
            }
            Map<String, Object> cart = cartRow(call.user, goodsId);
            int count = (cart == null ? 0 : ((Number) cart.get("count")).intValue()) + item.get("count").getAsInt();
            if (count < 1) {
                return fail("数量不能少于1件");
            }
            if (cart == null) {
                cart = new LinkedHashMap<>();
                cart.put("userId", call.user.get("userId"));
                cart.put("goodsId", goodsId);
                backend.table("carts").add(cart);
            }
            cart.put("count", count);
        }
        return ok();
    }

    private Object createOrder(Backend.Call call) {
        if (call.user == null) {
            return notLoggedIn();
        }
        Map<String, Object> address = backend.row("addresses", "addressId", call.get("addressId"));
        if (address == null || !same(address.get("userId"), call.user.get("userId"))) {
            return fail("请选择收货地址");
        }
        String orderNo = "G" + System.currentTimeMillis() + backend.newId();
        List<Map<String, Object>> items = new ArrayList<>();
        BigDecimal payMoney = BigDecimal.ZERO.setScale(2);
        for (JsonElement element : call.body.getAsJsonArray("carts")) {
            JsonObject cart = element.getAsJsonObject();
            Map<String, Object> goods = backend.row("goods", "goodsId", cart.get("goodsId").getAsLong());
            int count = cart.get("count").getAsInt();
            if (goods == null || count < 1) {
                return fail("商品不存在");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("itemId", backend.newId());
            item.put("orderNo", orderNo);
            item.put("goodsId", goods.get("goodsId"));
            item.put("goodsName", goods.get("goodsName"));
            item.put("picture", goods.get("picture"));
            item.put("price", money(goods.get("price")));
            item.put("count", count);
            item.put("isPing", 0);
            items.add(item);
            payMoney = payMoney.add(money(goods.get("price")).multiply(BigDecimal.valueOf(count)));
        }
        if (items.isEmpty()) {
            return fail("请选择要购买的商品");
        }
        if ("carts".equals(call.get("buyType"))) {
            for (Map<String, Object> item : items) {
                backend.table("carts").remove(cartRow(call.user, ((Number) item.get("goodsId")).longValue()));
            }
        }
        Map<String, Object> shipTo = new LinkedHashMap<>();
        for (String field : ADDRESS_FIELDS) {
            shipTo.put(field, address.get(field));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("userId", call.user.get("userId"));
        order.put("status", 1);
        order.put("payMoney", payMoney);
        order.put("payType", (int) call.getLong("payType", 1));
        order.put("createTime", Instant.now().toString());
        order.put("deliveryId", null);
        order.put("address", shipTo);
        order.put("items", items);
        backend.table("goodsOrders").add(order);
        return ok("data", orderNo);
    }

    private Object pingOrder(Backend.Call call) {
        if (call.user == null) {
            return notLoggedIn();
        }
        Map<String, Object> order = myOrder(call);
        if (order == null || !same(order.get("status"), 4)) {
            return fail("确认收货后才能评价");
        }
        Map<String, Object> item = null;
        for (Object each : (List<?>) order.get("items")) {
            if (same(((Map<?, ?>) each).get("itemId"), call.get("itemId"))) {
                item = cast(each);
            }
        }
        if (item == null || same(item.get("isPing"), 1)) {
            return fail(item == null ? "商品不在该订单中" : "已评价过该商品");
        }
        boolean anonymous = call.getLong("isAnonymous", 0) == 1;
        Map<String, Object> ping = new LinkedHashMap<>();
        ping.put("goodsId", item.get("goodsId"));
        ping.put("userId", call.user.get("userId"));
        ping.put("nickname", anonymous ? "匿名用户" : call.user.get("nickName"));
        ping.put("headImgUrl", anonymous ? null : call.user.get("avatar"));
        ping.put("pingStar", (int) call.getLong("pingStar", 5));
        ping.put("pingContent", call.get("pingContent"));
        ping.put("pingTime", Instant.now().toString());
        ping.put("orderNo", order.get("orderNo"));
        ping.put("itemId", item.get("itemId"));
        backend.table("goodsPings").add(ping);
        item.put("isPing", 1);
        return answer(200, "评价成功");
    }

    /** Moves the user's order from one status to the next, or answers why it cannot. */
    private Map<String, Object> move(Backend.Call call, int from, int to, String done, String refused) {
        if (call.user == null) {
            return notLoggedIn();
        }
        Map<String, Object> order = myOrder(call);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!same(order.get("status"), from)) {
            return fail(refused);
        }
        order.put("status", to);
        return answer(200, done);
    }

    private Map<String, Object> myOrder(Backend.Call call) {
        Map<String, Object> order = backend.row("goodsOrders", "orderNo", call.get("orderNo"));
        return order == null || call.user == null || !same(order.get("userId"), call.user.get("userId")) ? null : order;
    }

    private Map<String, Object> cartRow(Map<String, Object> user, long goodsId) {
        List<Map<String, Object>> found = backend.rows("carts",
                row -> same(row.get("userId"), user.get("userId")) && same(row.get("goodsId"), goodsId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A goods row as bean.GoodsEntity reads it. */
    static Map<String, Object> goods(Map<String, Object> row) {
        Map<String, Object> goods = new LinkedHashMap<>();
        for (String field : new String[]{"goodsId", "goodsName", "categoryName", "picture", "imgs", "keywords", "tag",
                "introduction", "description", "sales"}) {
            goods.put(field, row.get(field));
        }
        goods.put("price", money(row.get("price")));
        goods.put("originalPrice", money(row.get("originalPrice")));
        return goods;
    }

    /** An order row as bean.GoodsOrderEntity reads it. */
    private static Map<String, Object> order(Map<String, Object> row) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", row.get("orderNo"));
        order.put("orderStatus", row.get("status"));
        order.put("payMoney", money(row.get("payMoney")));
        order.put("payType", row.get("payType"));
        order.put("createTime", row.get("createTime"));
        order.put("deliveryId", row.get("deliveryId"));
        order.put("address", row.get("address"));
        order.put("items", row.get("items"));
        return order;
    }

    private static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    private static Object comparable(Object value) {
        return value instanceof Number ? (Object) ((Number) value).doubleValue() : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object row) {
        return (Map<String, Object>) row;
    }
}
