/*
 * Validates a payment-transaction request, chooses its payOrderId and inserts one transaction row.
 * createPayTrans calls validateArg and then createNewPayOrderId. That method either reuses an id
 * the caller supplied, after checking that no row already has it, or builds a new id from the
 * configured project name and a sequence id. A duplicate is signalled by returning a message
 * starting with RE_PAY_ORDER_ID_STR, which createPayTrans detects by that prefix. Validation,
 * duplicate and insert-count failures are all reported as 212003 rather than thrown.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProCreateOrderPayTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderPayTransBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.constant.PayProConstants;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 创建支付流水的service
 * <p>
 */
@Service
public class PayProCreateOrderPayTransBusiServiceImpl implements PayProCreateOrderPayTransBusiService {
    /**
     * Supplies the project name that begins every generated payOrderId.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PayMethodMapper payMethodMapper;
    /**
     * Used both to look up existing rows by payOrderId and to insert the new row.
     */
    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    @Autowired
    private PaySequenceConfigManager paySequenceConfigManager;

    /**
     * This is the prefix of the duplicate message that is returned in place of an id.
     * createPayTrans checks for it with startsWith, so the message and that check must match.
     */
    private static final String RE_PAY_ORDER_ID_STR = "重复的外部订单";
    /**
     * On success respCode is 0000 and payOrderId carries the stored id.
     */
    @Override
    public PayProCreateOrderPayTransBusiRspBo createPayTrans(PayProCreateOrderPayTransBusiReqBo reqBo) {
        PayProCreateOrderPayTransBusiRspBo retBo = new PayProCreateOrderPayTransBusiRspBo();

        // 1.校验必传字段参数
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212003");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        // 2.生成一个新的支付流水号
        String payOrderId = createNewPayOrderId(reqBo);
        // Both branches of createNewPayOrderId assign a value, so the result is never null and
        // this prefix test is the only sign of a duplicate.
        if(payOrderId.startsWith(RE_PAY_ORDER_ID_STR)) {
            // 出现重复的外部订单
            retBo.setRespCode("212003");
            retBo.setRespDesc(payOrderId);
            return retBo;
        }

        // 3.插入支付流水表
        PorderPayTransPo transPo = new PorderPayTransPo();
        // Every matching field, including orderStatus, comes from the request. Only refundFee,
        // payOrderId and payFee are overridden below.
        BeanUtils.copyProperties(reqBo, transPo);
        // A new transaction starts with no refunded amount.
        transPo.setRefundFee(0l);
        // 支付流水新订单ID
        transPo.setPayOrderId(payOrderId);
        // payFee goes through the same fenToHao call that the order service applies to totalFee.
        transPo.setPayFee(MoneyUtils.fenToHao(reqBo.getPayFee()).longValue());
        // 未传入支付流水状态时默认为A00
        if(StringUtils.isEmpty(transPo.getOrderStatus())) {
            transPo.setOrderStatus("A00");
        }
        int count = porderPayTransMapper.insert(transPo);
        // Any row count other than 1 is reported as a failure.
        if (count != 1) {
            retBo.setRespCode("212003");
            retBo.setRespDesc("插入p_order_pay_trans失败：sql返回值不为1");
            return retBo;
        }

        // 设置新的订单id
        retBo.setRespCode("0000");
        retBo.setRespDesc("创建成功");
        retBo.setPayOrderId(payOrderId);
        return retBo;
    }

    /**
     * 创建新的支付流水号(项目名 + 序列号后13位)
     *
     * @return 新流水号；外部单号重复时返回以RE_PAY_ORDER_ID_STR开头的提示
     */
    private String createNewPayOrderId(PayProCreateOrderPayTransBusiReqBo reqBo) {
        // Only ids supplied by the caller are checked for duplicates; generated ids are not
        // queried.
        String inputPayOrderId = reqBo.getPayOrderId();
        String payOrderId = null;
        if (!StringUtils.isEmpty(inputPayOrderId)) {
            // 外部传入单号
            payOrderId = inputPayOrderId;

            // 使用payOrderId查询是否已存在支付记录
            PorderPayTransPo qryPo = new PorderPayTransPo();
            qryPo.setPayOrderId(inputPayOrderId);
            List<PorderPayTransPo> orderPayTransByCondition = porderPayTransMapper.getOrderPayTransByCondition(qryPo);
            if (!CollectionUtils.isEmpty(orderPayTransByCondition)) {
                return RE_PAY_ORDER_ID_STR + "[" + inputPayOrderId + "]";
            }
            //若流水不存在，则进入新单
        } else {
            //若传入的单号为空，生成新单
            String projectName = payPropertiesVo.getProjectName();
            // ALI_TRANS payments get "Trans" appended to the project name; for example, project
            // "pay" becomes "payTrans".
            if(PayProConstants.PayMethod.ALI_TRANS.getPayMethod().equals(reqBo.getPayMethod()) ){
                projectName = projectName + "Trans";
            }
            String id = String.valueOf(PayProSequence.nextId());

            // This keeps the last 13 characters of the sequence id. For example, id
            // 1234567890123456789 with project pay gives pay7890123456789. The id needs at least
            // 13 digits, or substring throws.
            payOrderId = projectName + id.substring(id.length() - 13);
        }


        return payOrderId;
    }


    /**
     * 入参校验
     *
     * @return 校验失败信息，通过时为null
     */
    private String validateArg(PayProCreateOrderPayTransBusiReqBo reqBo) {
        // Only presence is checked, in this order, and the first missing field's message is
        // returned. payOrderId and orderStatus are optional.
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "orderId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "busiId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "merchantId不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            return "payMethod不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "payFee不能为空";
        }
        return null;
    }

}
