/*
 * Reads a merchant's member status from the bank gateway and writes it into the merchant's stored
 * pay-parameter attribute. Each call first runs init, which reloads four gateway settings from
 * PayPropertiesVo into static fields; the client is then built from those fields. The member
 * number sent is derived from the merchant id. A status taken from the response drives a lookup of
 * the merchant's pay-method relation and of that relation's "memberStatus" attribute row, whose
 * value is updated. Failures up to the update come back as respCode "8888" with a description;
 * success returns "0000" with the status.
 */
package com.zenronix.payment.pay.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.IcbcMemberQryService;
import com.zenronix.payment.pay.ability.bo.IcbcMemberQryServiceReqBO;
import com.zenronix.payment.pay.ability.bo.IcbcMemberQryServiceRspBO;
import com.zenronix.payment.pay.atom.MerchantPayMethodRelAtomService;
import com.zenronix.payment.pay.atom.PayParaInfoAttrAtomService;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayParaInfoAttrMapper;
import com.zenronix.payment.pay.dao.po.MerchantPayMethodRelPo;
import com.zenronix.payment.pay.dao.po.PayParaInfoAttrPo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.icbc.DefaultIcbcClient;
import com.zenronix.payment.pay.icbc.IcbcApiException;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayMemberqueryRequestV1;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayMemberqueryRequestV1Biz;
import com.zenronix.payment.pay.icbc.bo.MybankPayCpayMemberqueryResponseV1;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.IcbcMemberQryService")
public class IcbcMemberQryServiceImpl implements IcbcMemberQryService {

    private final static Logger log = LoggerFactory.getLogger(IcbcMemberQryServiceImpl.class);
    /**
     * Source of the app id, agreement code and both keys, read by init on every call.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    /**
     * Finds the merchant's pay-method relation, whose pay-parameter id leads to the attribute
     * rows.
     */
    @Autowired
    private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;

    /**
     * Lists all attribute rows under a pay-parameter id; the status row is picked from them.
     */
    @Autowired
    private PayParaInfoAttrAtomService payParaInfoAttrAtomService;

    /**
     * Writes the changed status row back.
     */
    @Autowired
    private PayParaInfoAttrMapper payParaInfoAttrMapper;

    /**
     *工商银行appid
     */
    private static String ICBC_APP_ID;
    /**
     * 工商银行协议号
     */
    private static String ICBC_AGREEMENT_CODE;

    /**
     * 工商银行 商户私钥
     */
    private static String ICBC_PRIVATE_KEY;

    /**
     *工商银行 公钥
     */
    private static String ICBC_PUBLIC_KEY;

    /**
     * Attribute code that marks the pay-parameter row holding the member status. Rows are matched
     * on it with equals, so case must match exactly.
     */
    public static final String STATUS = "memberStatus";

    /**
     * Gateway URL for the member query, set on each request. When the property is absent, the
     * literal default after the colon is used.
     */
    @Value("${icbc.epay.member.qry.url:123}")
    private String qryUrl;

    @Override
    @PostMapping("qryMember")
    public IcbcMemberQryServiceRspBO qryMember(@RequestBody IcbcMemberQryServiceReqBO reqBO) {

        IcbcMemberQryServiceRspBO rspBO = new IcbcMemberQryServiceRspBO();

        // init overwrites the static settings on every call. A non-empty result is the message for
        // the first missing setting, and it is returned to the caller without contacting the
        // gateway.
        String valid = init();
        if (!StringUtils.isEmpty(valid)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(valid);
            return rspBO;
        }

        log.info("#######################会员状态查询开始###########################");

        // The client is given the RSA2 algorithm name and both keys that init has just stored.
        DefaultIcbcClient client = new DefaultIcbcClient(ICBC_APP_ID, "RSA2", ICBC_PRIVATE_KEY, ICBC_PUBLIC_KEY);

        /*会员编号取商户ID的前15位*/
        String merchantNoStr = reqBO.getMerchantId().toString();
        // For example, a 20-digit merchant id "12345678901234567890" gives memberNo
        // "123456789012345". Ids of 15 characters or fewer are sent whole.
        String memberNo = merchantNoStr.length() > 15 ? merchantNoStr.substring(0, 15) : merchantNoStr;
        MybankPayCpayMemberqueryRequestV1 qryReq = new MybankPayCpayMemberqueryRequestV1();
        qryReq.setServiceUrl(qryUrl);

        MybankPayCpayMemberqueryRequestV1Biz qryBiz = new MybankPayCpayMemberqueryRequestV1Biz();
        //协议编号
        qryBiz.setAgreeCode(ICBC_AGREEMENT_CODE);
        //会员编号
        qryBiz.setMemberNo(memberNo);

        qryReq.setBizContent(qryBiz);

        MybankPayCpayMemberqueryResponseV1 qryResponse = new MybankPayCpayMemberqueryResponseV1();

        // Each query gets a fresh sequence value plus the "msg" suffix as its message id.
        String qryMsgId = PayProSequence.nextId() + "msg";

        try {
            log.info("工行会员查询入参：{}", JSON.toJSONString(qryReq));
            // Only IcbcApiException is caught here. Any other runtime exception from execute
            // propagates to the caller instead of becoming an "8888" response.
            qryResponse = client.execute(qryReq, qryMsgId);
            log.info("工行会员查询出参：{}", JSON.toJSONString(qryResponse));

            // An unsuccessful gateway reply is passed on with the gateway's own return message as
            // the description.
            if (!qryResponse.isSuccess()) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc(qryResponse.getReturnMsg());
                return rspBO;
            }
        } catch (IcbcApiException e) {
            log.error("工行会员查询异常", e);
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }

        Integer status = null;
        List<MybankPayCpayMemberqueryResponseV1.MemInfoListDTO> memInfoList = qryResponse.getMemInfoList();
        // Only the first member entry is read. An empty list or a null first entry leaves status
        // null, which ends the call with a plain failure.
        if (!CollectionUtils.isEmpty(memInfoList) && !ObjectUtils.isEmpty(memInfoList.get(0))) {
            status = memInfoList.get(0).getStatus();
        }

        log.info("#######################会员状态查询结束###########################");
        log.info("会员状态查询结果为为：{}--->(0-未启用，1-正常，2-作废，3-待认证，4-认证拒绝)", status);
        if (status == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("失败");
            return rspBO;
        }

        log.info("#######################会员状态更新开始###########################");
        MerchantPayMethodRelPo qryRelPo = new MerchantPayMethodRelPo();
        // The relation is looked up by pay method, merchant id and the fixed institution id 19. If
        // several rows match, only the first is used.
        qryRelPo.setPayMethod(PayProConstants.PayMethod.ICBC_E_PAY.getPayMethod());
        qryRelPo.setMerchantId(reqBO.getMerchantId());
        qryRelPo.setPaymentInsId(19L);
        List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryRelPo);
        if (CollectionUtils.isEmpty(queryMerchantPayMethodRelByCondition)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("未配置工行信息");
            return rspBO;
        }

        MerchantPayMethodRelPo merchantPayMethodRelPo = queryMerchantPayMethodRelByCondition.get(0);
        PayParaInfoAttrPo queryPayAttrPo = new PayParaInfoAttrPo();
        queryPayAttrPo.setPayParaId(merchantPayMethodRelPo.getPayParaId());
        List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = payParaInfoAttrAtomService.queryPayParaInfoAttrByCondition(queryPayAttrPo);
        log.info("###########" + JSON.toJSONString(queryPayParaInfoAttrByCondition));

        // Keeps the rows whose code equals STATUS. If more than one exists, only the first is
        // updated.
        List<PayParaInfoAttrPo> list = queryPayParaInfoAttrByCondition.stream()
                .filter(bo -> bo.getAttrCode().equals(STATUS)).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(list)) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("配置信息异常");
            return rspBO;
        }

        PayParaInfoAttrPo payParaInfoAttrPo = list.get(0);

        // The status integer is stored as its decimal text; status 1 becomes "1".
        payParaInfoAttrPo.setAttrValue(status.toString());

        // Only a negative count is treated as failure and thrown as a BusinessException. This is
        // the one error path in this method that throws rather than returning "8888".
        int update = payParaInfoAttrMapper.updatePayParaInfoAttr(payParaInfoAttrPo);
        if (update < 0) {
            throw new BusinessException("8888", "更新工行会员档案状态失败！");
        }

        log.info("#######################会员状态更新结束###########################");

        // The returned status is the value just written to the attribute row.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setStatus(status);

        return rspBO;

    }

    /**
     * Settings are checked in a fixed order: app id, agreement code, private key, public key. The
     * method stops at the first blank value and returns its message. Fields after that point keep
     * whatever an earlier call stored. The fields are static, so every instance and every call
     * shares them. A null return means all four were found.
     */
    protected String init() {

        //中国工商银行APP_ID
        ICBC_APP_ID = payPropertiesVo.getValueByKey("icbc.epay.app.id");
        if (StringUtils.isEmpty(ICBC_APP_ID)) {
            log.error("*中国工商银行APP_ID未配置，请在配置文件中添加{}", "icbc.epay.app.id");
            return "中国工商银行APP_ID未配置，请在配置文件中添加icbc.epay.app.id";
        }
        //中国工商银行 协议编号
        ICBC_AGREEMENT_CODE = payPropertiesVo.getValueByKey("icbc.epay.agreement.code");
        if (StringUtils.isEmpty(ICBC_AGREEMENT_CODE)) {
            log.error("*中国工商银行协议编号未配置，请在配置文件中添加{}", "icbc.epay.agreement.code");
            return "中国工商银行协议编号未配置，请在配置文件中添加icbc.epay.agreement.code";
        }
        //中国工商银行 商户私钥
        ICBC_PRIVATE_KEY = payPropertiesVo.getValueByKey("icbc.epay.private.key");
        if (StringUtils.isEmpty(ICBC_PRIVATE_KEY)) {
            log.error("*中国工商银行商户私钥未配置，请在配置文件中添加{}", "icbc.epay.private.key");
            return "中国工商银行商户私钥未配置，请在配置文件中添加icbc.epay.private.key";
        }
        //中国工商银行 公钥
        ICBC_PUBLIC_KEY = payPropertiesVo.getValueByKey("icbc.epay.public.key");
        if (StringUtils.isEmpty(ICBC_PUBLIC_KEY)) {
            log.error("*中国工商银行公钥未配置，请在配置文件中添加{}", "icbc.epay.public.key");
            return "中国工商银行公钥未配置，请在配置文件中添加icbc.epay.public.key";
        }

        return null;
    }
}
