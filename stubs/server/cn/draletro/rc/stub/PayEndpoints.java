/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stub server's coin shop (/pay/shop.php, the products on sale) and orders (/pay/order.php):
 * a signed-in user orders a product to pay one way (wxpay, alipay, hwpay); the order is kept unpaid
 * and answered with what the pay SDK needs (signed WeChat Pay arguments, or a signed Alipay order
 * string).
 */
public class PayEndpoints {

    public static class Product {
        public final String id;
        public final String title;
        public final String price;

        Product(String id, String title, String price) {
            this.id = id;
            this.title = title;
            this.price = price;
        }
    }

    public static class Order {
        public String orderid;
        public String userid;
        public String productid;
        public String paylabel;
        public String amount;
    }

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_PARTNER_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000000000000";
    private static final byte[] MERCHANT_KEY = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private static final Map<String, Product> products = new LinkedHashMap<>();
    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static final AtomicLong nextOrder = new AtomicLong(20261215000001L);

    static {
        for (Product product : new Product[]{
                new Product("1", "60金币", "6.00"),
                new Product("2", "300金币", "30.00"),
                new Product("3", "980金币", "98.00")}) {
            products.put(product.id, product);
        }
    }

    static void register() {
        StubServer.handle("/pay/order.php", PayEndpoints::order);
        StubServer.handle("/pay/shop.php", (form, caller) -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Product product : products.values()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("id", product.id);
                item.put("title", product.title);
                item.put("price_text", "¥" + new BigDecimal(product.price).stripTrailingZeros().toPlainString());
                list.add(item);
            }
            return list;
        });
    }

    /** The orders of a user, oldest first. */
    public static List<Order> ordersOf(String userid) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userid.equals(userid)) list.add(order);
        }
        list.sort((a, b) -> a.orderid.compareTo(b.orderid));
        return list;
    }

    private static Object order(Map<String, String> form, StubServer.User caller) {
        StubServer.signedIn(caller);
        Product product = products.get(form.getOrDefault("productid", ""));
        if (product == null) throw new StubServer.Refused("商品不存在");
        String label = form.getOrDefault("paylabel", "");
        if (!label.equals("wxpay") && !label.equals("alipay") && !label.equals("hwpay")) {
            throw new StubServer.Refused("不支持的支付方式");
        }
        Order order = new Order();
        order.orderid = String.valueOf(nextOrder.getAndIncrement());
        order.userid = caller.userid;
        order.productid = product.id;
        order.paylabel = label;
        order.amount = product.price;
        orders.put(order.orderid, order);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", order.orderid);
        if (label.equals("wxpay")) {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appid", WX_APP_ID);
            wx.put("partnerid", WX_PARTNER_ID);
            wx.put("prepayid", "wx" + order.orderid);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", sign(join(wx)));
            data.put("wxpayinfo", wx);
        } else if (label.equals("alipay")) {
            String content = "app_id=" + ALIPAY_APP_ID + "&biz_content={\"out_trade_no\":\"" + order.orderid
                    + "\",\"total_amount\":\"" + order.amount + "\",\"subject\":\"" + product.title + "\"}"
                    + "&method=alipay.trade.app.pay";
            data.put("payinfo", content + "&sign=" + sign(content));
        }
        return data;
    }

    private static String join(Map<String, String> fields) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (builder.length() > 0) builder.append('&');
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    private static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MERCHANT_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
