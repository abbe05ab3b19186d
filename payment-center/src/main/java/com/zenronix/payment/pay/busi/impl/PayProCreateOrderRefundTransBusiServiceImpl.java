/*
 * Creates one refund transaction record from a request. addRefundTrans first runs validateArg,
 * which returns the first missing-field message or null and fills a missing createTime from the
 * database clock. Then createNewRefundOrderId either checks a caller-supplied refund order id for
 * duplicates or builds a new one from the sequence. Finally the request is copied into a
 * PorderRefundTransPo and inserted. Every failure path returns respCode 212011 with a message
 * instead of throwing, and success returns 0000 with the refund order id.
 */
package com.zenronix.payment.pay.busi.impl;

import com.zenronix.payment.pay.busi.PayProCreateOrderRefundTransBusiService;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiReqBo;
import com.zenronix.payment.pay.busi.bo.PayProCreateOrderRefundTransBusiRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 功能描述: 创建退款交易信息<br>
 */
@Service
public class PayProCreateOrderRefundTransBusiServiceImpl implements PayProCreateOrderRefundTransBusiService {

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PaySequenceConfigManager paySequenceConfigManager;

    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;

    /**
     * Doubles as a marker: createNewRefundOrderId returns a message starting with this text when
     * the id is a duplicate, and addRefundTrans detects that failure by the prefix rather than by
     * a separate flag.
     */
    private static final String RE_PAY_ORDER_ID_STR = "重复的外部订单";


    @Override
    public PayProCreateOrderRefundTransBusiRspBo addRefundTrans(PayProCreateOrderRefundTransBusiReqBo reqBo) {

        PayProCreateOrderRefundTransBusiRspBo retBo = new PayProCreateOrderRefundTransBusiRspBo();

        //校验入参
        String validateArgStr = validateArg(reqBo);
        // A non-empty message means validation failed; null means every required field is present.
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("212011");
            retBo.setRespDesc("入参校验失败：" + validateArgStr);
            return retBo;
        }

        //生成退款订单号
        String refundOrderId = createNewRefundOrderId(reqBo);
        if (refundOrderId.startsWith(RE_PAY_ORDER_ID_STR)) {
            retBo.setRespCode("212011");
            retBo.setRespDesc(refundOrderId);
            return retBo;
        }

        //入库信息赋值
        PorderRefundTransPo insertPo = new PorderRefundTransPo();
        // Copies matching properties, including any createTime that validateArg filled in, before
        // refundOrderId and payFee below overwrite the copied values.
        BeanUtils.copyProperties(reqBo, insertPo);
        insertPo.setRefundOrderId(refundOrderId);
        // payFee is converted with MoneyUtils.fenToHao and truncated by longValue; refundFlag is
        // fixed at 2 for every record created here.
        insertPo.setPayFee(MoneyUtils.fenToHao(reqBo.getPayFee()).longValue());
        insertPo.setRefundFlag(2L);

        int insert = porderRefundTransMapper.insert(insertPo);

        // Any row count other than exactly one is reported as a failure.
        if (insert != 1) {
            retBo.setRespCode("212011");
            retBo.setRespDesc("插入p_order_refund_trans失败：sql返回值不为1");
            return retBo;
        }

        retBo.setRespCode("0000");
        retBo.setRespDesc("创建成功");
        retBo.setRefundOrderId(refundOrderId);

        return retBo;
    }

    /**
     * A supplied refundOrderId is kept only if no existing record already has it. Otherwise the id
     * is the project name, the letter R and the last 13 characters of the next sequence value. For
     * example, project name PAY and sequence value 1234567890123456789 give PAYR7890123456789.
     */
    private String createNewRefundOrderId(PayProCreateOrderRefundTransBusiReqBo reqBo) {
        String inputRefundOrderId = reqBo.getRefundOrderId();
        String refundOrderId = null;
        if (!StringUtils.isEmpty(inputRefundOrderId)) {
            refundOrderId = inputRefundOrderId;
            PorderRefundTransPo qryPo = new PorderRefundTransPo();
            qryPo.setRefundOrderId(refundOrderId);
            List<PorderRefundTransPo> orderRefundTransByCondition = porderRefundTransMapper.getOrderRefundTransByCondition(qryPo);
            if (!CollectionUtils.isEmpty(orderRefundTransByCondition)) {
                return RE_PAY_ORDER_ID_STR + "[" + inputRefundOrderId + "]";
            }
        } else {
            String id = String.valueOf(PayProSequence.nextId());
            refundOrderId = payPropertiesVo.getProjectName() + "R" + id.substring(id.length() - 13);
        }
        return refundOrderId;
    }

    /**
     * Checks the required fields in a fixed order and returns the message for the first empty one,
     * so only one problem is reported per call. It also changes reqBo: a missing createTime is set
     * from the database date, and copyProperties later carries it into the inserted record.
     */
    private String validateArg(PayProCreateOrderRefundTransBusiReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        } else if (StringUtils.isEmpty(reqBo.getPayOrderId())) {
            return "入参对象属性payOrderId不能为空";
        } else if (StringUtils.isEmpty(reqBo.getOrderId())) {
            return "入参对象属性orderId不能为空";
        } else if (StringUtils.isEmpty(reqBo.getBusiId())) {
            return "入参对象属性busiId不能为空";
        } else if (StringUtils.isEmpty(reqBo.getMerchantId())) {
            return "入参对象属性merchantId不能为空";
        } else if (StringUtils.isEmpty(reqBo.getPayMethod())) {
            return "入参对象属性payMethod不能为空";
        } else if (StringUtils.isEmpty(reqBo.getPayFee())) {
            return "入参对象属性payFee不能为空";
        } else if (StringUtils.isEmpty(reqBo.getOrderStatus())) {
            return "入参对象属性orderStatus不能为空";
        }

        if (StringUtils.isEmpty(reqBo.getCreateTime())) {
            reqBo.setCreateTime(payMethodMapper.getDBDate().getDate());
        }

        return null;
    }
}
