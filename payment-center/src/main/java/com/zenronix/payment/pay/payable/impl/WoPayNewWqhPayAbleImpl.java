/*
 * Builds a signed, self-submitting HTML form that sends the browser to an external cashier page
 * for one payment order. dealPay checks the request, reads the merchant number, private key
 * certificate and certificate password from the request's paraMap, and reads the pay and notify
 * URLs from configured properties. It then loads the order and its pay transaction to fill a
 * request object. The fields are signed with the inherited getSign, and the signature is stored on
 * the object. buildHtml then writes every field out as a hidden input. Bad request fields return
 * code 8888, while missing configuration throws BusinessException.
 */
package com.zenronix.payment.pay.payable.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.atom.PayQryStayCloseTransAtomService;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayReqBo;
import com.zenronix.payment.pay.busi.bo.PayAbleDealPayRspBo;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.payable.impl.transbo.WoPayNewWqhReqBO;
import com.zenronix.payment.pay.wopay.util.UniPaySignUtilsCer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 沃支付（新）沃企行收银支付能力实现类
 */
@Service
public class WoPayNewWqhPayAbleImpl extends AbstractNewWopayPayAble { //实现抽象类，实现具体能力功能 --》实现动作

    private static final Logger log = LoggerFactory.getLogger(WoPayNewWqhPayAbleImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;

    @Resource
    private FileClient fileClient;

    @Autowired
    private PayQryStayCloseTransAtomService payQryStayCloseTransAtomService;

    // 消息类型
    private static final String TRAN_TYPE = "20101";
    // 交易方式
    private static final String TRADE_MODE = "0001";
    // 接口版本
    private static final String INTERFACE_VERSION = "2.0.0.0";
    // 响应模式
    private static final String RESP_MODE = "1";
    // 签名类型
    private static final String SIGN_TYPE = "RSA_SHA256";

    // 自动提交表单
    private String formHead = "<form name=\"message_form\" method=\"post\" action=\"URL\">";
    /**
     * buildHtml replaces CODE with each parameter name and VALUE with its escaped value, once per
     * parameter.
     */
    private String inputItem = "<input type=\"hidden\" name=\"CODE\" value=\"VALUE\">";
    private String submit = "<input type=\"submit\" value=\"提交\" style=\"display:none\">";
    /**
     * This submits the first form in the document, so the returned HTML only works where no other
     * form comes before it.
     */
    private String script = "<script>document.forms[0].submit();</script>";

    @Override
    public Long getPayMethod() {
        return PayProConstants.PayMethod.WOPAY_NEW_WQH.getPayMethod();
    }

    /**
     * 进入沃企行支付能力主流程（发起支付）
     */
    @Override
    public PayAbleDealPayRspBo dealPay(PayAbleDealPayReqBo reqBo) {
        log.info("进入沃企行收银支付能力实现类，入参：{}", JSONObject.toJSONString(reqBo)); //1.打印日志 2.入参校验
        PayAbleDealPayRspBo rspBo = new PayAbleDealPayRspBo(); //返回对象
        // validateArgs returns null when every check passes. Otherwise it returns the first
        // failing message, and the method answers with code 8888 instead of throwing.
        String validateStr = validateArgs(reqBo);
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：" + validateStr);
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("入参校验失败：" + validateStr);
            return rspBo;
        }
        // 3.提取、配置单笔支付方法映射(StringUtils.isEmpty(str) 如果Str为空，则返回true)
        Map<String, String> paraMap = reqBo.getParaMap(); //3.1.支付方式管理数据查询
        String merNo = paraMap.get("merNo"); // 业务平台商户编号
        String merPrivateKeyCert = paraMap.get("merSignDir"); //商户-私钥证书
        String certPwd = paraMap.get("merSignKey"); //证书密码

        // An empty paraMap passes validateArgs, because Spring's isEmpty(Object) only tests for
        // null or "". That case ends here with the missing-merchant exception.
        if (StringUtils.isEmpty(merNo)) {
            throw new BusinessException("8888", "商户号未配置");
        }
        if (StringUtils.isEmpty(merPrivateKeyCert)) {
            throw new BusinessException("8888", "私钥证书未配置");
        }
        if (StringUtils.isEmpty(certPwd)) {
            throw new BusinessException("8888", "证书密码未配置");
        }

        // 请求地址
        String requestUrl = payPropertiesVo.getWopayNewPayUrl(); //3.2.地址查询（get方法）
        if (StringUtils.isEmpty(requestUrl)) {
            log.error("沃支付（新）请求地址(wopay.new.web.pay.url)未配置");
            throw new BusinessException("8888", "沃支付（新）沃企行收银台请求地址(wopay.new.web.pay.url)未配置");
        }

        // 异步通知地址
        String notifyUrl = payPropertiesVo.getWoPayNewNotifyUrl();//3.3.异步通知地址（get方法）
        if (StringUtils.isEmpty(notifyUrl)) {
            log.error("沃支付（新）回调地址(wopay.new.notify.url)未配置");
            throw new BusinessException("8888", "沃支付（新）回调地址(wopay.new.notify.url)未配置");
        }
        // 4.请求|map 数据准备 (请求准备：4.1.订单值获取 4.2.订单id|日期获取 4.4.字段重赋值）
        PorderPo porderPo = porderMapper.selectByOrderId(reqBo.getOrderId()); //4.1.订单值获取（id查订单）
        PorderPayTransPo porderPayTransPo = new PorderPayTransPo(); //4.2.订单id|日期获取
        porderPayTransPo.setPayOrderId(reqBo.getPayOrderId());
        PorderPayTransPo orderPayTransByPayOrderId = porderPayTransMapper.getOrderPayTransByPayOrderId(porderPayTransPo);

        WoPayNewWqhReqBO woPayNewWqhReqBO = new WoPayNewWqhReqBO(); //4.4.字段重赋值
        //核心字段
        woPayNewWqhReqBO.setInterfaceVersion(INTERFACE_VERSION); // 接口版本号
        woPayNewWqhReqBO.setTranType(TRAN_TYPE); // 消息类型
        woPayNewWqhReqBO.setMerNo(merNo); // 商户号
        woPayNewWqhReqBO.setGoodsName(reqBo.getDetailName()); // 商品名称
        // orderDate is the transaction's creation day as yyyyMMdd, while reqTime below is the
        // current moment down to the second. The two can fall on different days.
        woPayNewWqhReqBO.setOrderDate(new SimpleDateFormat("yyyyMMdd").format(orderPayTransByPayOrderId.getCreateTime())); // 商户订单日期
        woPayNewWqhReqBO.setOrderNo(reqBo.getPayOrderId()); // 支付订单编号
        woPayNewWqhReqBO.setAmount(reqBo.getPayFee()); // 交易金额
        woPayNewWqhReqBO.setCharSet("UTF-8"); // 字符集编码
        woPayNewWqhReqBO.setTradeMode(TRADE_MODE); // 交易方式
        woPayNewWqhReqBO.setReqTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())); // 请求时间
        woPayNewWqhReqBO.setRespMode(RESP_MODE); // 响应模式
        woPayNewWqhReqBO.setCallbackUrl(reqBo.getRedirectUrl()); // 页面返回地址
        woPayNewWqhReqBO.setServerCallUrl(notifyUrl); // 异步通知地址
        woPayNewWqhReqBO.setMerUserId(porderPo.getCreateOperId()); //商户会员（个性化）
        woPayNewWqhReqBO.setSignType(SIGN_TYPE); // 签名模式
        // 支付有效时长
        woPayNewWqhReqBO.setExpireTime("2h");

        // 4.4.|参数签名 （签名信息）
        Map<String, String> sortMap = UniPaySignUtilsCer.obj2NormalMap(woPayNewWqhReqBO);
        // The map is built while signMsg is still unset, so the signature is computed over the
        // other fields. It must be set on the object only after signing.
        String sign = getSign(sortMap, merPrivateKeyCert, certPwd);
        woPayNewWqhReqBO.setSignMsg(sign); //4.5 参数签名信息存入请求信息中。
        // Round-tripping through fastjson turns the bean into a name-to-value map for the form. By
        // default fastjson leaves out null fields, so an unset field gets no input.
        Map<String, Object> payParamMap = JSON.parseObject(JSON.toJSONString(woPayNewWqhReqBO), Map.class);
        //5.build method
        String html = buildHtml(payParamMap, requestUrl); //动态拼接表单数据
        // 6.封装返回数据构建响应对象
        BeanUtils.copyProperties(reqBo, rspBo);
        rspBo.setHtmlBody(html); //html（表单）返回
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * 校验入参对象属性
     */
    private String validateArgs(PayAbleDealPayReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getDetailName())) {
            return "入参对象属性'detailName'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性'payFee'不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性'payOrderId'不能为空";
        }
        // paraMap is a Map, so this catches null. An empty map is not rejected here.
        if (StringUtils.isEmpty(reqBo.getParaMap())) {
            return "入参对象属性'paraMap'不能为空";
        }

        return null;
    }

    /**
     * 组装html
     *
     * @param payParamMap 组装html所需的入参map
     * @param requestUrl  提交url
     * @return 自动提交的html表单
     */
    // 5.build method（拼接html）
    public String buildHtml(Map<String, Object> payParamMap, String requestUrl) {
        StringBuilder htmlBuilder = new StringBuilder();
        // 5.1 表单提交地址
        htmlBuilder.append(formHead.replace("URL", requestUrl));
        // 5.2 参数输入项（遍历给值）
        for (Map.Entry<String, Object> entry : payParamMap.entrySet()) {
            // Values are escaped, so a quote or angle bracket, for example in the goods name,
            // cannot end the value attribute early.
            String input = inputItem.replace("CODE", entry.getKey())
                    .replace("VALUE", escapeHtml(entry.getValue().toString()));
            htmlBuilder.append(input);
        }
        // 5.3 自动提交按钮，使用样式自动隐藏按钮
        htmlBuilder.append(submit);

        // The form is closed before the script is appended, so the script runs after the form
        // exists in the page.
        htmlBuilder.append("</form>");
        // 5.4 自动提交表单
        htmlBuilder.append(script);
        log.debug("沃支付组装好的HTML为：{}", htmlBuilder);
        return htmlBuilder.toString();
    }

    // 转义html属性值中的特殊字符，浏览器提交表单时会还原为原值
    private String escapeHtml(String value) {
        // The & must be replaced first. Otherwise the & in &quot; and the other entities would be
        // escaped again. For example, a"b becomes a&quot;b, not a&amp;quot;b.
        return value.replace("&", "&amp;")
                .replace("\"", "&quot;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("'", "&#39;");
    }
}
