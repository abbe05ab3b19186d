package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import stubs.gateway.PaymentGatewayStandIn;

/**
 * Job 4: ICBC member sign-up (/pay/rest/payPro/dealMember) registers the merchant with the bank and answers the
 * page where it authenticates; the status query (/qryMemberStatus) reads the bank's status into the merchant's
 * ICBC parameters. Requests are signed with icbc.epay.private.key and checked by the stand-in; answers are signed
 * with the stand-in's key, whose public half is icbc.epay.public.key.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class IcbcTest {

    /** private half of icbc.epay.public.key (a local key made for the stand-in; RefundNoticeTest signs ICBC's notices with it too) */
    static final String ICBC_STAND_IN_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANOeZC7TE+9hhQIxB/VsmFzM8pqq8e2lnl80BRrq4fZ76HPKtlOxcuz4Q++JAMOSO0WT8dbBY6l4oGP8Y0qeUGO7H0AHJSpATzSvo3jSVynq0of0O0KPzLpnkhozT7ku+hO5aXHPhsOErTjsY+tDE43NfO4e/EJT67n3l6IFPIT7AgMBAAECgYB1FIXzDh9Sas7vFneDxpBJj66N+hQd2mrT23ETom5gM8+4+KeFiIDAMN9NUKxWh7o5VZAQtDBSnAWJLCM3Ln3knTbH2ofn3vORuuk3P+ALudooQAR2LwXLqlbn8Zo9ft8tNpSGNfGNTWifaJFZ63DPt3ZwWl9GcG9+02K7AmOyqQJBAP0dGk9yCTfXYJBxq34rDKNRt7gtAp/paNosK6pbEU/M9UqtBdmTR6efv3UB7xmJ2DQ8uRarab4EfpOMo1wONB8CQQDWCCe6QduIRyLHBpPiqykXiUVdL0iW72h0fg4Mc+kCbHTU1H3nns7HtbdOadb2ggM0JV9IYjynSUULB5Tz9XOlAkEA8E2NCRfvAIEOQJRqiGI+oV+X2NeCwmdLELcWzamgCe9AgiE6iJJ3WQElN+UaJ1jjVtS/tHIQ9kI2GcdP4LnraQJAEvEV0v4RF7Zz9Xk3jU/oixSy9tRAcFsvu1+Mjr2TWYuPq2ZC3kTHuBT07BOh2p8W+X51OEq5Y3Swj5FUNWL7oQJBAIh7Oj884f0dUpw6XgYIxGM+oe3KH2zOysvI6qrvHW9SfnvPkVwXYBHaN13iies96y4F1tkdfj1PEGJ8YeGPLRo=";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    private static PaymentGatewayStandIn gateway;

    @BeforeAll
    static void startGateway(@Value("${icbc.epay.private.key}") String merchantKey) throws Exception {
        gateway = GatewayStandInSupport.standIn();
        gateway.setSetting("icbc.private-key", ICBC_STAND_IN_PRIVATE_KEY);
        // the stand-in checks the payment center's signatures with the public half of the merchant key
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(merchantKey)));
        gateway.setSetting("icbc.merchant-public-key", Base64.getEncoder().encodeToString(KeyFactory.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())).getEncoded()));
    }

    private long icbcMerchant() {
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'jobsE ICBC', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'icbc', 19, '1', NOW())", id);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (19, ?, 190, ?, '1', NOW())", id, id);
        String[][] attrs = {{"unifyId", "91110000MA01"}, {"legalPersion", "Li"}, {"legalPersonID", "110101199001010011"}, {"dealName", "Wang"},
            {"dealTelephone", "13800000000"}, {"accBankFlag", "1"}, {"accountNo", "6222000011112222"}, {"accountName", "jobsE"},
            {"bankNo", "102100099996"}, {"icbcBankName", "ICBC"}, {"memberStatus", "0"}};
        for (String[] attr : attrs) {
            jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, ?, ?)", id, attr[0], attr[1]);
        }
        return id;
    }

    private String memberStatus(long merchantId) {
        return jdbc.queryForObject("SELECT ATTR_VALUE FROM P_INFO_PAY_PARA_ATTR WHERE PAY_PARA_ID = ? AND ATTR_CODE = 'memberStatus'", String.class, merchantId);
    }

    @Test
    void signUpThenAuthenticateAndQueryTheMemberStatus() {
        long merchantId = icbcMerchant();
        JSONObject req = new JSONObject();
        req.put("merchantId", merchantId);
        req.put("operType", 1);
        JSONObject signedUp = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealMember", req, String.class));
        assertThat(signedUp.getString("respCode")).as(signedUp.toJSONString()).isEqualTo("0000");

        JSONObject query = new JSONObject();
        query.put("merchantId", merchantId);
        JSONObject waiting = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", query, String.class));
        assertThat(waiting.getInteger("status")).as(waiting.toJSONString()).isEqualTo(3);
        assertThat(memberStatus(merchantId)).isEqualTo("3");

        // the merchant opens the confirmation page the bank answered and authenticates
        assertThat(rest.getForObject(signedUp.getString("confirmUrl"), String.class)).isEqualTo("authenticated");
        JSONObject normal = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", query, String.class));
        assertThat(normal.getString("respCode")).isEqualTo("0000");
        assertThat(memberStatus(merchantId)).isEqualTo("1");
    }

    @Test
    void theStatusStaysWhenTheBankDoesNotKnowTheMemberOrItsAnswerIsNotSigned() throws Exception {
        long merchantId = icbcMerchant();
        JSONObject req = new JSONObject();
        req.put("merchantId", merchantId);
        JSONObject unknown = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", req, String.class));
        assertThat(unknown.getString("respCode")).isEqualTo("8888");

        req.put("operType", 1);
        assertThat(JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealMember", req, String.class)).getString("respCode")).isEqualTo("0000");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        gateway.setSetting("icbc.private-key", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
        try {
            JSONObject forged = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", req, String.class));
            assertThat(forged.getString("respCode")).isEqualTo("8888");
        } finally {
            gateway.setSetting("icbc.private-key", ICBC_STAND_IN_PRIVATE_KEY);
        }
        assertThat(memberStatus(merchantId)).isEqualTo("0");
    }
}
