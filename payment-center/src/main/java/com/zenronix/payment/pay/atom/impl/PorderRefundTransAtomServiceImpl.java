/*
 * Persists and reads refund transaction records for orders through a mapper, moving data between
 * request and response beans and persistence objects with Spring BeanUtils property copies.
 * Creation checks the order and pay order ids, builds a refund order id from a sequence number
 * prefixed with the configured project name, stamps the creation time from the database clock and
 * inserts the row. The returned refund order id is the key that later update and single-record
 * query calls must supply. Update follows the same copy-then-stamp pattern with the update time.
 * The remaining queries wrap mapper lookups, several turning a null or empty result into an empty
 * list and two rejecting an empty merchant id set.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PorderRefundTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.zenronix.payment.pay.busi.bo.RefundOrderListQryReqBO;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderRefundTransMapper;
import com.zenronix.payment.pay.dao.po.PorderRefundTransPo;
import com.zenronix.payment.pay.dao.po.PorderRefundTransStatisticResultPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component("porderRefundTransAtomService")
public class PorderRefundTransAtomServiceImpl implements PorderRefundTransAtomService {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PorderRefundTransMapper porderRefundTransMapper;
    /**
     * Supplies the project name that prefixes every generated refund order id.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Used here only to read the current database date for create and update timestamps.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;

	@Autowired
	private PaySequenceConfigManager paySequenceConfigManager;

    @Override
    public String createOrderRefundTrans(PorderRefundTransAtomReqBo req) throws Exception {
        // 1. 入参不能为空校验:
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款请求原子服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "请求原子服务入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getPayOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "退款请求原子服务入参发起支付【payOrderId】不能为空！");
        }
        // The id is generated before the row exists, so a failed insert still consumes a sequence
        // number.
        String refundOrderId = createPayOrderIdNew();
        // 2. 生成po:
        PorderRefundTransPo po = new PorderRefundTransPo();
        BeanUtils.copyProperties(req,po);
        // Must follow the property copy, otherwise any refundOrderId carried in the request would
        // overwrite the generated id.
        po.setRefundOrderId(refundOrderId);
        // Taking the time from the database instead of the JVM keeps timestamps consistent with
        // the database server's clock.
        po.setCreateTime(payMethodMapper.getDBDate().getDate());
        int count = porderRefundTransMapper.insert(po);
        // An insert count below one means no row was written, so the caller gets an exception
        // instead of an id with no record behind it.
        if (count < 1) {
            throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR", "新增支付请求原子服务，新增失败！");
        }
        return refundOrderId;
    }

    @Override
    public int updateOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo req){
        // 1. 入参不能为空校验:
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getRefundOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参【RefundOrderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参【orderId】不能为空！");
        }

        // 2. 生成po:
        PorderRefundTransPo po = new PorderRefundTransPo();
        BeanUtils.copyProperties(req,po);
        po.setUpdateTime(payMethodMapper.getDBDate().getDate());
        // Returns the mapper's affected-row count as is; a count of zero is not turned into an
        // exception here, unlike in create.
        return porderRefundTransMapper.update(po);
    }

	private String createPayOrderIdNew() {
		String id = String.valueOf(PayProSequence.nextId());
		// Keeps the last 13 digits of the sequence value, so the id must have at least 13 digits
		// or substring throws; e.g. id 1234567890123456789 with project name PAY gives
		// PAYR7890123456789.
		String payOrderId = payPropertiesVo.getProjectName() + "R" + id.substring(id.length() - 13);
		return payOrderId;
	}


    @Override
    public PorderRefundTransAtomRspBo queryOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo req) {
        // 1. 入参不能为空校验:
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付请求信息原子服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getRefundOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付请求信息原子服务入参【refundOrderId】不能为空！");
        }

        // 2.转化:
        PorderRefundTransPo po = new PorderRefundTransPo();
        BeanUtils.copyProperties(req,po);
        // The lookup is keyed on the refundOrderId copied from the request; when no row matches,
        // the method returns null rather than throwing.
        PorderRefundTransPo refundTransPo = porderRefundTransMapper.getOrderRfundTransByRefundOrderId(po);

        if(refundTransPo != null){
            PorderRefundTransAtomRspBo refundTransRspBo = new PorderRefundTransAtomRspBo();
            BeanUtils.copyProperties(refundTransPo,refundTransRspBo);
            return refundTransRspBo;
        }

        // 3. 返回
        return null;
    }

    @Override
    public List<PorderRefundTransAtomRspBo> queryOrderRefundTransByCondition(PorderRefundTransAtomReqBo req){
        PorderRefundTransPo po = new PorderRefundTransPo();
        // 1. 入参不能为空校验:
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // 2. 调用mapper方法查询:
        BeanUtils.copyProperties(req,po);
        List<PorderRefundTransPo> poList = porderRefundTransMapper.getOrderRefundTransByCondition(po);

        // 3. 返回
        List<PorderRefundTransAtomRspBo> rspList = new ArrayList<>();
        // A null or empty mapper result yields an empty list, so callers never receive null from
        // this method.
        if(poList != null && poList.size() > 0){
            for (PorderRefundTransPo transPo : poList) {
                PorderRefundTransAtomRspBo bo = new PorderRefundTransAtomRspBo();
                BeanUtils.copyProperties(transPo,bo);
                rspList.add(bo);
            }
        }
        return rspList;
    }

    @Override
	public List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo po) {
		// A null filter is replaced by an empty object, so the mapper query runs with no
		// conditions set.
		if (po == null) {
			po = new PorderRefundTransPo();
		}
		List<PorderRefundTransPo> queryOrderRefundTrans = porderRefundTransMapper.queryOrderRefundTrans(po);
		if (queryOrderRefundTrans != null && !queryOrderRefundTrans.isEmpty()) {
			return queryOrderRefundTrans;
		} else {
			return new ArrayList<PorderRefundTransPo>();
		}
	}

    @Override
    public List<PorderRefundTransPo> queryOrderRefundBetweenTime(Page<RefundOrderListQryReqBO> page,
                                                                 PorderRefundTransPo po,Date beginDate,Date endDate,Set<Long> orderIdSet) {
        if (po == null) {
            po = new PorderRefundTransPo();
        }
        // Paging and the time-range and order id filters are passed straight to the mapper; this
        // method only normalizes null or empty results to an empty list.
        List<PorderRefundTransPo> qList = porderRefundTransMapper.queryRefundBetweenTime(page,po,beginDate,endDate,orderIdSet);
        if (qList != null && !qList.isEmpty()) {
            return qList;
        } else {
            return new ArrayList<PorderRefundTransPo>();
        }
    }

    @Override
    public List<Long> queryOrderRefundTransOfMerchantIdSetByCondition(PorderRefundTransPo req,Set<Long> merchantIdSet){
        PorderRefundTransPo po = new PorderRefundTransPo();
        // 1. 入参不能为空校验:
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // An empty merchant id set is rejected before querying, so the mapper is never called
        // without merchant ids.
        if (CollectionUtils.isEmpty(merchantIdSet)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参商户ID集合不能为空");
        }

        // 2. 调用mapper方法查询:
        BeanUtils.copyProperties(req,po);

        // The mapper's list is returned unchanged, with no normalization to an empty list.
        List<Long> poList = porderRefundTransMapper.queryOrderRefundTransOfMerchantIdSetByCondition(po,merchantIdSet);
        // 3. 返回
        return poList;
    }

    @Override
	public PorderRefundTransPo queryLastRecordByOrderId(Long orderId) {
		// No validation here; the order id, null included, goes straight to the mapper.
		return porderRefundTransMapper.queryLastRecordByOrderId(orderId);
	}


    /**
     * Only the merchant id set is checked; the query object is passed to the mapper without a copy
     * or a null check.
     */
    @Override
    public List<PorderRefundTransStatisticResultPo> countIncomeOfMerchants(PorderRefundTransPo qryPorderRefundTranasPo,Set<Long> merchantIdSet){
        // 1. 入参不能为空校验:
        if (CollectionUtils.isEmpty(merchantIdSet)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参商户ID集合不能为空");
        }

        // 2. 调用mapper方法查询:
        List<PorderRefundTransStatisticResultPo> poList = porderRefundTransMapper.countIncomeOfMerchants(qryPorderRefundTranasPo,merchantIdSet);
        // 3. 返回
        return poList;
    }
}
