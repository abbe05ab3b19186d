package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.GatewayStandInSupport;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Base64;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.web.client.RestTemplate;

/**
 * What the pay-API tests share: one business system made through the console route (HTTP callback,
 * callType 3), and the merchant rows the pay flow reads (merchant, its link to the business system and cashier, its
 * WeChat QR (11) and Alipay sign (29) parameters), written once per test run with fresh ids.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
abstract class PayApiFixture {

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;
    /**
     * Base URL of this payment center. It is used in notify URLs and in the cashier template URL
     * so that callbacks come back to the server under test.
     */
    @Value("${center}")
    protected String center;

    /**
     * busiCode also serves as the flag for finished setup, and create() assigns it last.
     */
    protected static String busiCode;
    protected static long busiId;
    protected static String publicKey;
    protected static String signKey;
    protected static long merchantId;

    @BeforeEach
    void fixture() throws Exception {
        // Locking on the class keeps two test classes from creating at once. If create() fails
        // partway, busiCode stays null and the next test starts over with a new tag.
        synchronized (PayApiFixture.class) {
            if (busiCode == null) {
                create();
            }
        }
    }

    private void create() throws Exception {
        // The nanoTime tag keeps busiCode, names and the cashier code distinct across runs against
        // the same database.
        String tag = "JC" + System.nanoTime();
        // The answer's data object carries rspCode, busiId, rsaPublicKey and signKey, all of which
        // are read below.
        JSONObject busi = form("/pay/rest/busiSystem/insert/busiSystem/baseInfo", Map.of("busiCode", tag, "busiName", tag,
                "state", "1", "callType", "3", "encrypt", "1", "operId", "jobsC")).getJSONObject("data");
        assertThat(busi.getString("rspCode")).isEqualTo("0000");
        busiId = busi.getLongValue("busiId");
        publicKey = busi.getString("rsaPublicKey");
        signKey = busi.getString("signKey");
        // insert returns the generated MERCHANT_ID, which the link rows and pay parameters below
        // need.
        merchantId = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())", tag, tag);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, REQ_WAY, MERCHANT_ID, CREATE_TIME) VALUES (?, '1', ?, NOW())", busiId, merchantId);
        // The template URL points at this center's cashier page, and cashierOrder checks that
        // orderUrl answers with this URL plus an orderId.
        long cashier = insert(jdbc, "INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_CODE, CASHIER_TEMPLATE_NAME, CASHIER_TEMPLATE_URL, REQ_WAY, FLAG, CREATE_TIME) "
                + "VALUES (?, ?, ?, '1', '1', NOW())", tag, tag, center + "/pay/rest/cashierDesk/page");
        jdbc.update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE, CREATE_TIME) VALUES (?, '1', ?, NOW())", busiId, cashier);

        // WeChat: the refund client certificate is a PKCS#12 store in the file store (the stand-in is plain HTTP)
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) gives an empty store, which is then written out under password certpw.
        // certname keeps the file-store reference returned by the upload.
        store.load(null, null);
        ByteArrayOutputStream p12 = new ByteArrayOutputStream();
        store.store(p12, "certpw".toCharArray());
        String cert = fileClient.uploadFileByInputStream("jobsC", tag + ".p12", new ByteArrayInputStream(p12.toByteArray()));
        String mchId = "mch" + tag;
        // Institution 1 with pay method 11; OperatorToolsTest reads signkey MERCHANT_KEY back from
        // the cache.
        payMethod("jobsC", 1, 11, Map.of("appid", "wx" + tag, "mchid", mchId, "signkey", "MERCHANT_KEY", "certname", cert,
                "certpassword", "certpw", "wxBalanceCycle", "365"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        payMethod("jobsC", 2, 29, Map.of("appid", "ali" + tag, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())));
        // Set only after every row exists, so fixture() treats setup as done only when create()
        // has fully succeeded.
        busiCode = tag;
    }

    /** gives the test merchant parameters (a P_INFO_PAY_PARA row named paraName) for one pay method */
    protected void payMethod(String paraName, long paymentIns, long payMethod, Map<String, String> attrs) {
        // One parameter set per call: each attrs entry becomes one ATTR row, then the merchant is
        // linked to the set for payMethod under paymentIns with status 1.
        long para = insert(jdbc, "INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, ?, '1', NOW())", paraName, paymentIns);
        attrs.forEach((code, value) -> jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, ?, ?)", para, code, value));
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (?, ?, ?, ?, '1', NOW())",
                paymentIns, merchantId, payMethod, para);
    }

    /** runs an INSERT, answers the key it generated */
    static long insert(JdbcTemplate jdbc, String sql, Object... args) {
        // RETURN_GENERATED_KEYS is requested so the holder receives the new id; getKey() throws if
        // more than one key column comes back.
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbc.update(con -> {
            PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // JDBC parameters are 1-based, hence i + 1.
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, key);
        return key.getKey().longValue();
    }

    /** a form POST to the payment center, its JSON answer */
    protected JSONObject form(String path, Map<String, String> params) {
        // Flattens the map into alternating key and value arguments, so {busiId=7} becomes
        // [busiId, 7]. Map.of order is unspecified, which a form post does not depend on.
        return TradeConsoleOrders.post(rest, path, params.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray());
    }

    /** content encrypted and signed with this business system's keys, as a business system sends it */
    protected static String encrypt(Object content) throws Exception {
        // Serialises to JSON, then encrypts and signs with the keys set by create(), so it can
        // only be used after the fixture has run.
        return EncodeUtil.publicEncode(JSON.toJSONString(content), publicKey, signKey);
    }

    /** a {busiCode, content} request to /pay/rest/payPro/ROUTE; the answer with its content decrypted under "plain" */
    protected JSONObject encrypted(String route, Object content) throws Exception {
        JSONObject rsp = form("/pay/rest/payPro/" + route, Map.of("busiCode", busiCode, "content", encrypt(content)));
        // Only answers that carry content are decrypted; refusals without content are returned as
        // they are. The decrypted text must pass the sign check or the test fails.
        if (rsp.getString("content") != null) {
            String plain = EncodeUtil.publicDecode(rsp.getString("content"), publicKey);
            assertThat(EncodeUtil.signValid(plain, signKey)).isTrue();
            rsp.put("plain", JSON.parseObject(plain));
        }
        return rsp;
    }

    /** an order made through /pay/rest/payPro/orderEncrypt (100 fen), its orderId */
    protected String encryptedOrder(String outOrderId) throws Exception {
        // notifyUrl is the center's own getCallType receiver, so the pay notice comes back to this
        // server.
        JSONObject rsp = encrypted("orderEncrypt", Map.of("merchantId", "" + merchantId, "outOrderId", outOrderId, "totalFee", "100",
                "reqWay", "1", "detailName", "jobsC", "notifyUrl", center + "/pay/rest/payPro/getCallType"));
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp.getJSONObject("plain").getString("orderId");
    }

    /** an order made through /pay/rest/cashierPay/orderUrl (100 fen), its orderId */
    protected String cashierOrder(String outOrderId) throws Exception {
        // This route takes the busiCode in its busiId field and answers under rspCode rather than
        // respCode.
        JSONObject rsp = form("/pay/rest/cashierPay/orderUrl", Map.of("busiId", busiCode, "content", encrypt(Map.of("merchantId", "" + merchantId,
                "outOrderId", outOrderId, "totalFee", "100", "reqWay", "1", "detailName", "jobsC", "createOperId", "jobsC",
                "notifyUrl", center + "/pay/rest/payPro/getCallType"))));
        assertThat(rsp.getString("rspCode")).as(rsp.toJSONString()).isEqualTo("0000");
        JSONObject plain = JSON.parseObject(EncodeUtil.publicDecode(rsp.getString("content"), publicKey));
        assertThat(plain.getString("url")).startsWith(center + "/pay/rest/cashierDesk/page?orderId=");
        // The answer gives only a URL, so the orderId is looked up by business system and
        // outOrderId.
        return jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", String.class, busiId, outOrderId);
    }

    /** the user pays (or tries to) at the WeChat stand-in the QR link names; the stand-in's answer */
    protected static String payAt(String qrCodeUrl) {
        return new RestTemplate().getForObject(qrCodeUrl, String.class);
    }

    protected String orderStatus(String orderId) {
        // The string id is parsed to long before it is bound as the query parameter.
        return jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, Long.parseLong(orderId));
    }

    /**
     * The nanoTime suffix keeps ids apart between calls and between runs.
     */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }
}
