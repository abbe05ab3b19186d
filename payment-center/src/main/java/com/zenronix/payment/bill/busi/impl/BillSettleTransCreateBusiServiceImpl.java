/*
 * Writes and reads reconciliation data. create inserts a settlement transaction whose
 * business-compare flag and result default to "0", and updateBusiCmpFlagAndResult later rewrites
 * those two fields for an order. The query methods load daily bill rows from PayBillDayMapper and
 * copy each one into a PayBillDayBO. hasOrderId checks whether a settlement transaction exists for
 * an order id. Empty results differ by method: the sharded query and listByOrderId return null,
 * while the request-object query returns an empty list.
 */
package com.zenronix.payment.bill.busi.impl;

import com.zenronix.payment.bill.busi.BillSettleTransCreateBusiService;
import com.zenronix.payment.bill.busi.bo.BillSettleTransCreateReqBO;
import com.zenronix.payment.bill.busi.bo.BillSettleTransUpdateBusiCmpReqBO;
import com.zenronix.payment.bill.busi.bo.PayBillDayBO;
import com.zenronix.payment.bill.busi.bo.QueryPayDayReqBO;
import com.zenronix.payment.pay.dao.PayBillDayMapper;
import com.zenronix.payment.pay.dao.PaySettleTransMapper;
import com.zenronix.payment.pay.dao.po.PayBillDayPo;
import com.zenronix.payment.pay.dao.po.PaySettleTransPO;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 对账表Trans创建业务服务实现
 */
@Service("billSettleTransCreateBusiService")
public class BillSettleTransCreateBusiServiceImpl implements BillSettleTransCreateBusiService {
	private Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * Read once when the instance is built, so changing the log level at runtime does not switch
     * the debug branches on or off.
     */
    private boolean isDebug = log.isDebugEnabled();
    
    @Autowired
    private PaySettleTransMapper paySettleTransMapper;
    @Autowired
    private PayBillDayMapper payBillDayMapper;
	
	/**
     * 创建
     *
     * @param reqBO
     */
    @Override
    public void create(BillSettleTransCreateReqBO reqBO){
        PaySettleTransPO reqPO = new PaySettleTransPO();
        // Copies properties whose names and types match from the request onto the PO.
        BeanUtils.copyProperties(reqBO, reqPO);
        
        // StringUtils.isEmpty treats both null and "" as empty, so either one is stored as "0".
        if(StringUtils.isEmpty(reqBO.getBusiCmpFlag())){
        	reqPO.setBusiCmpFlag("0");
        }
        if(StringUtils.isEmpty(reqBO.getBusiCmpResult())){
        	reqPO.setBusiCmpResult("0");
        }
        
        try{
        	paySettleTransMapper.insert(reqPO);
        }catch(Exception e){
        	if (isDebug) {
        		log.debug("对账结算流水创建业务服务异常：{}", e.getMessage());
				e.printStackTrace();
			}
        	
			// Every insert failure is rethrown wrapped in a RuntimeException whatever the log
			// level; the stack trace is printed only when debug is enabled.
			throw new RuntimeException(e);
        }
    }

	/**
	 * Sets only the order id, the out order id and the two compare fields; which row is updated
	 * depends on the mapper statement.
	 */
	public void updateBusiCmpFlagAndResult(BillSettleTransUpdateBusiCmpReqBO reqBO) {
		PaySettleTransPO reqPO = new PaySettleTransPO();
		reqPO.setOrderId(reqBO.getOrderId());
		reqPO.setOutOrderId(reqBO.getOutOrderId());
		reqPO.setBusiCmpFlag(reqBO.getBusiCmpFlag());
		reqPO.setBusiCmpResult(reqBO.getBusiCmpResult());
		
		paySettleTransMapper.updateBusiCmpFlagAndResult(reqPO);
	}

	/**
	 * totalItem and currentItem are passed straight to the mapper; the debug message labels them
	 * as the total shard count and the current shard. The method returns null, not an empty list,
	 * when no row matches.
	 */
	public List<PayBillDayBO> query(Long billDate, Long paymentInsId, Long totalItem, Long currentItem) {
		List<PayBillDayPo> pos = payBillDayMapper.listByBillDate(billDate, paymentInsId, totalItem, currentItem);
		if (pos == null || pos.size() < 1) {
			if (isDebug) {
				log.debug("对账结算导入成功，查询支付中心账单为空。查询条件：账单日期：{}，支付机构ID{}，总分片数：{},当前分片数：{}",
						billDate, paymentInsId, totalItem, currentItem);
			}
			
			return null;
		}

		List<PayBillDayBO> bos = new ArrayList<PayBillDayBO>(pos.size());
		for (PayBillDayPo po : pos) {
			PayBillDayBO bo = new PayBillDayBO();
			BeanUtils.copyProperties(po, bo);

			bos.add(bo);
		}

		return bos;
	}

	/**
	 * Looks up one bill row by order id together with a pay order id or a refund order id, and
	 * returns null when none is found.
	 */
	public PayBillDayBO getOne(Long orderId,
		String payOrderId, String refundOrderId) {
	    PayBillDayPo rspPO = payBillDayMapper.queryByOrderIdAndPayOrderIdOrRefundOrderId(orderId, payOrderId, refundOrderId);
		if(rspPO == null)
			return null;

	    PayBillDayBO rspBO = new PayBillDayBO();
	    BeanUtils.copyProperties(rspPO, rspBO);

	    return rspBO;
	}

	@Override
	public List<PayBillDayBO> listByOrderId(Long orderId) {
		List<PayBillDayPo> pos = payBillDayMapper.listByOrderId(orderId);
		if (pos == null || pos.size() < 1) {
			return null;
		}

		List<PayBillDayBO> bos = new ArrayList<PayBillDayBO>(pos.size());
		for (PayBillDayPo po : pos) {
			PayBillDayBO bo = new PayBillDayBO();
			BeanUtils.copyProperties(po, bo);

			bos.add(bo);
		}

		return bos;
	}
	
	@Override
	public List<PayBillDayBO> query(QueryPayDayReqBO reqBO) {
		// Same as the sharded query with a payment merchant id filter added, but an empty result
		// comes back as a new empty list.
		List<PayBillDayPo> pos = payBillDayMapper.listByBillDateByMchID(reqBO.getBillDate(), reqBO.getPaymentInsId(), 
				reqBO.getPaymentMchId(), reqBO.getTotalItem(), reqBO.getCurrentItem());
		if (pos == null || pos.size() < 1) {
			return new ArrayList<PayBillDayBO>();
		}

		List<PayBillDayBO> bos = new ArrayList<PayBillDayBO>(pos.size());
		for (PayBillDayPo po : pos) {
			PayBillDayBO bo = new PayBillDayBO();
			BeanUtils.copyProperties(po, bo);

			bos.add(bo);
		}

		return bos;
	}

	@Override
	public boolean hasOrderId(Long orderId) {
		try {
			// A null row means false; any exception from the lookup is rethrown as a
			// BusinessException with code 8888.
			PaySettleTransPO trans = paySettleTransMapper.getModelById(orderId);
			if (trans == null){
				return false;
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException("8888", "查询汇总明细表异常", e);
		}
	}

}
