/*
 * Runs the browser side of one-code payment, which is driven only by redirects. uniQrCodePay takes
 * an order id and amount from the path, builds an absolute base URL for this application, passes
 * both with the User-Agent to the one-code processing service, and redirects to the URL it
 * returns. dealWxScan reads a "code" query parameter, sends it with the same order id, amount and
 * base URL to the WeChat one-code service, and again redirects to the returned URL.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.ability.AliH5PayAbilityService;
import com.zenronix.payment.pay.ability.PayProOneCodeDealWxAbilityService;
import com.zenronix.payment.pay.ability.PayProOneCodePayProcessRequestAbilityService;
import com.zenronix.payment.pay.ability.QueryPayParametersAbilityService;
import com.zenronix.payment.pay.ability.WXJsapiPayAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceRspBo;
import com.zenronix.payment.pay.busi.PayOrderBusiService;
import com.zenronix.payment.pay.busi.PayProQueryPayOrdersWithOrderIdService;
import com.zenronix.payment.pay.busi.UniQrCodeCreateScanStateBusiService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/pay/rest/qrCode")
public class UniQrCodePayController {

    private static final Logger LOGGER = LoggerFactory.getLogger(UniQrCodePayController.class);

    @Autowired
    private QueryPayParametersAbilityService queryPayParametersAbilityService;

    @Autowired
    private AliH5PayAbilityService aliH5PayAbilityService;

    @Autowired
    private WXJsapiPayAbilityService wXJsapiPayAbilityService;

    @Autowired
    private PayOrderBusiService payOrderBusiService;

    @Autowired
    private UniQrCodeCreateScanStateBusiService uniQrCodeCreateScanStateBusiService;

    @Autowired
    private PayProQueryPayOrdersWithOrderIdService payProQueryPayOrdersWithOrderIdService;

    /**
     * Turns the order id, amount, User-Agent and base path of an initial scan into a redirect
     * target.
     */
    @Autowired
    private PayProOneCodePayProcessRequestAbilityService payProOneCodePayProcessRequestAbilityService;

    @Autowired
    private PayProOneCodeDealWxAbilityService payProOneCodeDealWxAbilityService;

    /**
     * 一码付接口：
     *
     * 默认二维码扫码跳转
     *
     * @throws IOException
     */
    @RequestMapping("/uniQrCodePay/{orderId}/{totalFee}")
    public void uniQrCodePayNew(HttpServletRequest request, HttpServletResponse response, @PathVariable String orderId, @PathVariable String totalFee) throws IOException {

        LOGGER.info("进入一码付测试");

        // The User-Agent header is the only client detail forwarded. It is null when the client
        // sends none and is passed to the service as is.
        String userAgent = request.getHeader("User-Agent");
        PayProOneCodePayProcessRequestAbilityServiceReqBo oneCodeReq = new PayProOneCodePayProcessRequestAbilityServiceReqBo();
        // The base path is rebuilt on every request, so it follows whatever scheme, host, port and
        // context path the current request arrived on.
        oneCodeReq.setBasePath(getContextPath(request));
        oneCodeReq.setOrderId(orderId);
        oneCodeReq.setTotalFee(totalFee);
        oneCodeReq.setUserAgent(userAgent);
        PayProOneCodePayProcessRequestAbilityServiceRspBo retBo = payProOneCodePayProcessRequestAbilityService.processRequest(oneCodeReq);
        response.sendRedirect(retBo.getRedirectUrl());
    }

    /**
     * 处理微信扫码
     *
     * @throws IOException
     */
    @RequestMapping("/dealWxScan/{orderId}/{totalFee}")
    public void dealWxScan(HttpServletRequest request, HttpServletResponse response, @PathVariable String orderId, @PathVariable String totalFee) throws IOException {

        LOGGER.info("获取code");

        StringBuffer basePath = getContextPath(request);
        // The "code" parameter comes from the query string or form body. If it is absent the value
        // is null, and it is passed along without a check.
        String code = request.getParameter("code");

        PayProOneCodeDealWxAbilityReqBo oneCodeDealWxReqBo = new PayProOneCodeDealWxAbilityReqBo();
        oneCodeDealWxReqBo.setBasePath(basePath);
        oneCodeDealWxReqBo.setOrderId(orderId);
        oneCodeDealWxReqBo.setTotalFee(totalFee);
        oneCodeDealWxReqBo.setCode(code);
        PayProOneCodeDealWxAbilityRspBo oneCodeDealWxRetBo = payProOneCodeDealWxAbilityService.dealOneCodeWx(oneCodeDealWxReqBo);
        response.sendRedirect(oneCodeDealWxRetBo.getRedirectUrl());
    }

    /**
     * 构建完整的路径请求地址
     * @param request
     * @return
     */
    private StringBuffer getContextPath(HttpServletRequest request) {

        int defaultPort = 80;
        int port = request.getServerPort();
        if (defaultPort == port) {
            return new StringBuffer(request.getScheme())
                    .append("://")
                    .append(request.getServerName())
                    .append(request.getContextPath()).append("/");
        }
        // Both branches end with "/" after the context path, so an empty context path yields the
        // host, and any port, followed by a single "/".
        return new StringBuffer(request.getScheme())
                .append("://")
                .append(request.getServerName())
                .append(":")
                .append(port)
                .append(request.getContextPath())
                .append("/");
    }
}
