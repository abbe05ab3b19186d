package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.PayApiFixture.insert;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Test rows for the notice tests: a merchant with one pay method and its parameters, a business system
 * (HTTP callback, own RSA pair) whose notify URL is a small HTTP server here that records what arrives, and
 * orders in state A00 with their pay request row (inserted here: the order is what the pay routes leave).
 */
class PayNoticeFixture {

    final JdbcTemplate jdbc;
    final long merchantId;
    final long busiId;
    final String busiCode;
    final String busiPublicKey;
    final long payMethod;
    final BlockingQueue<Map<String, String>> callbacks = new LinkedBlockingQueue<>();
    volatile String answer = "{\"notifyResult\":\"SUCCESS\"}";
    private final HttpServer server;

    PayNoticeFixture(JdbcTemplate jdbc, long payMethod, long paymentInsId, Map<String, String> payParams) throws Exception {
        this.jdbc = jdbc;
        this.payMethod = payMethod;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notify", ex -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            callbacks.add(form);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair pair = gen.generateKeyPair();
        busiPublicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        busiCode = "JD" + System.nanoTime();
        merchantId = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?,?,'1',1,NOW())",
                "jobsD " + busiCode, "jD");
        busiId = insert(jdbc, "INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_CODE, BUSI_NAME, STATE, CALL_TYPE, RSA_PUBLIC_KEY, RSA_PRIVATE_KEY, SIGN_KEY, ENCRYPT, CREATE_TIME)"
                + " VALUES (?,?,'1',3,?,?,?,'0',NOW())", busiCode, "jobsD " + busiCode, busiPublicKey,
                Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()), "sk" + busiCode);
        long paraId = insert(jdbc, "INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?,?,'1',NOW())", busiCode, paymentInsId);
        payParams.forEach((k, v) -> jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?,?,?,NOW())", paraId, k, v));
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (?,?,?,?,'1',NOW())",
                paymentInsId, merchantId, payMethod, paraId);
    }

    String notifyUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/notify";
    }

    /** a pay order of 1.00 yuan (10000 hao) in state A00 and its pay request row; returns the order id */
    long order(String payOrderId) {
        long orderId = businessOrder("out" + payOrderId);
        jdbc.update("INSERT INTO P_ORDER_PAY_TRANS (PAY_ORDER_ID, ORDER_ID, ORDER_SORT, BUSI_ID, MERCHANT_ID, PAY_METHOD, PAY_FEE, CREATE_TIME, ORDER_STATUS, REFUND_FEE)"
                + " VALUES (?,?,0,?,?,?,10000,NOW(),'A00',0)", payOrderId, orderId, busiId, merchantId, payMethod);
        return orderId;
    }

    /** the same order as a business system's order request leaves it, with no pay row yet; returns the order id */
    long businessOrder(String outOrderId) {
        return insert(jdbc, "INSERT INTO P_ORDER (MERCHANT_ID, MERCHANT_NAME, BUSI_ID, BUSI_CODE, ORDER_TYPE, ORDER_STATUS, CREATE_TIME, EXP_TIME, OUT_ORDER_ID,"
                + " TOTAL_FEE, REAL_FEE, NOTIFY_URL, CURRENT_NOTICE_TIME, DETAIL_NAME) VALUES (?,?,?,?,'01','A00',NOW(),NOW() + INTERVAL 30 MINUTE,?,10000,10000,?,0,'goods')",
                merchantId, "jobsD " + busiCode, busiId, busiCode, outOrderId, notifyUrl());
    }

    Map<String, Object> orderRow(long orderId) {
        return jdbc.queryForMap("SELECT * FROM P_ORDER WHERE ORDER_ID = ?", orderId);
    }

    /** the order row once the business system's answer to a callback is recorded under code (written after the answer); waits up to 10 s */
    Map<String, Object> orderRowOnceNotified(long orderId, String code) throws InterruptedException {
        Map<String, Object> row = orderRow(orderId);
        for (int i = 0; i < 100 && !code.equals(row.get("CUSTY_NOTIFY_CODE")); i++) {
            Thread.sleep(100);
            row = orderRow(orderId);
        }
        return row;
    }

    Map<String, Object> transRow(String payOrderId) {
        return jdbc.queryForMap("SELECT * FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", payOrderId);
    }

    /** the next callback the business system received, its content decrypted with the business system's public key */
    JSONObject nextCallback(long seconds) throws Exception {
        Map<String, String> form = callbacks.poll(seconds, TimeUnit.SECONDS);
        if (form == null) {
            return null;
        }
        JSONObject content = JSON.parseObject(EncodeUtil.publicDecode(form.get("content"), busiPublicKey));
        content.put("form.busiCode", form.get("busiCode"));
        return content;
    }

    void close() {
        server.stop(0);
    }

    static String newId(String prefix) {
        return PayApiFixture.unique(prefix);
    }
}
