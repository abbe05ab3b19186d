/*
 * Holds the platform's transaction type codes and response codes, a check for the success code,
 * and a helper that flattens servlet request parameters into a map of name to value.
 */
package com.zenronix.payment.pay.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 银联平台的工具类
 */
public class UnionPayAcpSdkRspUtils {

    /**
     * 交易类型
     */
    public class TxnType {
        // 支付
        public static final String CONSUMER = "01";
        // 撤销
        public static final String CONSUMER_UNDO = "31";
        // 退款
        public static final String BACK = "04";

    }

    /**
     * 返回枚举
     */
    public enum RspEntry {
        /**
         * Each constant pairs a response code with its display message. Only SUCCESS counts as
         * success in isSuccess.
         */
        SUCCESS("00", "成功"),
        SUCCESS_PART("A6", "有缺陷的成功"),
        FAIL("01", "交易失败。详情请咨询95516"),
        RETRY_AFTER("02", "系统未开放或暂时关闭，请稍后再试"),
        TRADE_TIME_OUT("03", "交易通讯超时，请发起查询交易"),
        STATUS_UNKNOWN("04", "交易状态未明，请查询对账结果"),
        SUCCESS_ACCEPT("05", "交易已受理，请稍后查询交易结果"),
        FAIL_SYSTEM_BUSY("06", "系统繁忙，请稍后再试");

        private String code;
        private String message;

        RspEntry(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 判断响应码是否为成功
     *
     * @param respCode 响应码
     * @return 是否成功
     */
    public static boolean isSuccess(String respCode) {
        // Only "00" returns true. "A6" (SUCCESS_PART) and a null respCode both return false.
        return RspEntry.SUCCESS.getCode().equals(respCode);
    }

    /**
     * 获取请求参数中所有的信息
     * @param request 请求
     *
     * @return 参数名与参数值
     */

    public static Map<String, String> getAllRequestParam(final HttpServletRequest request) {
        // The capacity of 64 only presizes the map, so more parameters still fit.
        Map<String, String> res = new HashMap<>(64);
        Enumeration<?> paramNames = request.getParameterNames();
        if (null != paramNames) {
            while (paramNames.hasMoreElements()) {
                String en = (String) paramNames.nextElement();
                // getParameter returns only the first value of a multi-valued parameter, so any
                // later values are dropped.
                String value = request.getParameter(en);
                res.put(en, value);
                //若值为空，则删除这个字段
                if (res.get(en) == null || "".equals(res.get(en))) {
                    // Null and empty values are put and then removed, so the result holds only
                    // non-empty parameters.
                    res.remove(en);
                }
            }
        }
        return res;
    }
}
