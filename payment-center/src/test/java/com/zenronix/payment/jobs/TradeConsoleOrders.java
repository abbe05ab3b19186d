/*
 * Builds test data for the console tests in two steps. The constructor draws one number from
 * uniqueId and uses it as the key of a business system, a merchant and a cash pay setting, then
 * keeps those keys in its fields. Each later order call writes one order against those keys
 * through the program's own mappers. The static post helper is what the console tests use to send
 * a form and read back the JSON. An instance must be built before it can add orders, and every
 * order it adds shares that instance's business system, merchant and operator.
 */
package com.zenronix.payment.jobs;

import com.zenronix.payment.pay.dao.OrderQueryConstructionMapper;
import com.zenronix.payment.pay.dao.PayProOrderQueryMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.OrderQueryConstructionPo;
import com.zenronix.payment.pay.dao.po.PayProOrderQueryPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Test set-up for the console jobs: a business system and a merchant (created by its own operator) with cash payment
 * configured, and cash-paid orders written through the program's mappers in the shape the pay flow writes them
 * (P_ORDER, P_ORDER_PAY_TRANS and both out-order-id indexes).
 */
final class TradeConsoleOrders {

    /**
     * busiId and merchantId hold the same number, and busiCode and operId embed it. Orders from
     * one instance therefore share these keys, and the tests filter their queries by them.
     */
    final long busiId;
    final String busiCode;
    final long merchantId;
    final String operId;
    /**
     * jdbc writes the set-up rows in the constructor; ctx is kept so that order() can fetch the
     * mappers each time it runs.
     */
    private final JdbcTemplate jdbc;
    private final ApplicationContext ctx;

    TradeConsoleOrders(ApplicationContext ctx) {
        this.ctx = ctx;
        this.jdbc = ctx.getBean(JdbcTemplate.class);
        // One n keys BUSI_ID, MERCHANT_ID, PAY_PARA_ID and the relation ID; for example, n =
        // 9_000_123_456 gives busiCode "JB9000123456".
        long n = uniqueId();
        busiId = n;
        busiCode = "JB" + n;
        merchantId = n;
        operId = "jobsB-op" + n;
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CALL_TYPE, ENCRYPT, CREATE_OPER_ID, CREATE_TIME)"
                + " VALUES (?, ?, ?, '1', 1, '0', ?, NOW())", busiId, busiCode, "jobsB-busi" + n, operId);
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, CREATE_OPER_ID, CREATE_TIME, MERCHANT_TYPE)"
                + " VALUES (?, ?, '1', ?, NOW(), 1)", merchantId, "jobsB-mer" + n, operId);
        // The cash parameter under payment institution 3 and the merchant relation with PAY_METHOD
        // 30 match the pay method 30 that order() writes on each pay flow.
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'cash', 3, '1', NOW())", n);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (ID, PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME)"
                + " VALUES (?, 3, ?, 30, ?, '1', NOW())", n, merchantId, n);
    }

    /** posts a console form (name, value, ...) and reads the JSON answer */
    static JSONObject post(TestRestTemplate rest, String path, Object... nameValues) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Arguments are read in name/value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException at nameValues[i + 1], and a name that is not a String
        // throws ClassCastException.
        for (int i = 0; i < nameValues.length; i += 2) {
            // String.valueOf turns numbers such as an order id or a page number into form text,
            // and a null value becomes "null".
            form.add((String) nameValues[i], String.valueOf(nameValues[i + 1]));
        }
        return JSONObject.parseObject(rest.postForObject(path, form, String.class));
    }

    /**
     * The result is 9_000_000_000 plus the remainder of nanoTime modulo 1_000_000_000. For
     * example, nanoTime 123_456_789_012 gives 9_456_789_012. Because the remainder is negative
     * when nanoTime is, the result lies between 8_000_000_001 and 9_999_999_999.
     */
    static synchronized long uniqueId() {
        return 9_000_000_000L + System.nanoTime() % 1_000_000_000L;
    }

    /** a cash order of the given amount (1/100 fen, the stored unit) in the given status, created at the given time */
    long order(long fee, String status, Date created) {
        // The order gets its own number, separate from the instance's n. Tests rebuild outOrderId
        // as "jobsB-out-" + orderId, so changing this prefix breaks them.
        long orderId = uniqueId();
        String outOrderId = "jobsB-out-" + orderId;
        // Builds a 14-digit local-time stamp; a creation time of 14:05:09 ends in "140509".
        String tradeTime = new SimpleDateFormat("yyyyMMddHHmmss").format(created);
        PorderPo order = new PorderPo();
        order.setOrderId(orderId);
        order.setMerchantId(merchantId);
        order.setMerchantName("jobsB-mer" + merchantId);
        order.setBusiId(busiId);
        order.setBusiCode(busiCode);
        order.setOrderType("01");
        order.setOrderStatus(status);
        order.setCreateTime(created);
        order.setOutOrderId(outOrderId);
        // Total and real fee both equal fee and nothing is refunded yet, so a later cancel can
        // refund the whole amount.
        order.setTotalFee(fee);
        order.setRealFee(fee);
        order.setRefundFee(0L);
        order.setTradeTime(tradeTime);
        order.setCreateOperId(operId);
        ctx.getBean(PorderMapper.class).insertPorder(order);
        // This pay flow copies the order's status, fee and creation time, is linked by orderId and
        // carries payOrderId "JBP" + orderId.
        PorderPayTransPo trans = new PorderPayTransPo();
        trans.setPayOrderId("JBP" + orderId);
        trans.setOrderId(orderId);
        trans.setBusiId(busiId);
        trans.setMerchantId(merchantId);
        trans.setPayMethod(30L);
        trans.setPayFee(fee);
        trans.setOrderStatus(status);
        trans.setCreateTime(created);
        trans.setTradeTime(tradeTime);
        trans.setRefundFee(0L);
        ctx.getBean(PorderPayTransMapper.class).insert(trans);
        // This index row maps (busiId, outOrderId) to orderId; WspPayTest checks that the real pay
        // flow writes the same row.
        OrderQueryConstructionPo construction = new OrderQueryConstructionPo();
        construction.setBusiId(busiId);
        construction.setOutOrderId(outOrderId);
        construction.setOrderId(orderId);
        ctx.getBean(OrderQueryConstructionMapper.class).insertConstruction(construction);
        PayProOrderQueryPo query = new PayProOrderQueryPo();
        query.setBusiId(busiId);
        query.setOutOrderId(outOrderId);
        query.setOrderId(orderId);
        query.setCreateTime(created);
        ctx.getBean(PayProOrderQueryMapper.class).insertOrderQuery(query);
        // Only the id is returned; callers that need outOrderId derive it from this id.
        return orderId;
    }
}
