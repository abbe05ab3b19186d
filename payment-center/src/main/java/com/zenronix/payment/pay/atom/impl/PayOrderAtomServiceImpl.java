/*
 * Validates and forwards pay order operations to PorderMapper, and uses PayMethodMapper only to
 * read the database clock. Writes check their required fields and throw BusinessException with
 * code RSP_CODE_PARA_NOT_NULL before any mapper call. Creation also fills in the generated order
 * id, the creation time and a 30-minute expiry. List queries turn a null condition object into an
 * empty one and never return null, while single-record lookups return whatever the mapper returns.
 */
package com.zenronix.payment.pay.atom.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PayOrderAtomService;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderMapper;
import com.zenronix.payment.pay.dao.po.PorderPageReqPO;
import com.zenronix.payment.pay.dao.po.PorderPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("payOrderAtomService")
public class PayOrderAtomServiceImpl implements PayOrderAtomService {

	@Autowired
	private PorderMapper porderMapper;
	
	@Autowired
	private PayMethodMapper payMethodMapper;
	
	
	/**
	 * Only the presence of orderId is checked here. Which columns change is left to the mapper,
	 * and its returned count is passed back unchanged.
	 */
	@Override
	public int update(PorderPo payOrder) {
		if(payOrder == null) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "订单更新参数不能为空");
		}
		if(StringUtils.isEmpty(payOrder.getOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新订单号不能为空");
		}
		return porderMapper.update(payOrder);
	}
	
	
	/**
	 * Spring's StringUtils.isEmpty on a Long is true only for null, so the separate comparison is
	 * what rejects an id of 0.
	 */
	@Override
	public PorderPo queryPorderInfo(Long orderId) {
		if(StringUtils.isEmpty(orderId) || orderId == 0) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"根据order_id查询订单原子服务入参order_id不能为空");
		}
		return porderMapper.selectPorderByOrderId(orderId);
	}

	
	/**
	 * Checks six required fields in order and throws on the first one that is missing. It then
	 * stamps the id and both times onto the caller's object before inserting it, and returns the
	 * id as text, so 123 becomes "123".
	 */
	@Override
	public String createPorderInfo(PorderPo po) throws Exception {
		if(StringUtils.isEmpty(po.getBusiId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参busiId不能为空");
		}
		
		if(StringUtils.isEmpty(po.getMerchantName())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参merchantName不能为空");
		}
		
		if(StringUtils.isEmpty(po.getMerchantId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参merchantId不能为空");
		}
		
		if(StringUtils.isEmpty(po.getOrderType())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参orderType不能为空");
		}
		
		if(StringUtils.isEmpty(po.getOrderStatus())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参orderStatus不能为空");
		}
		
		if(StringUtils.isEmpty(po.getOutOrderId())) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"创建订单原子服务入参outOrderId不能为空");
		}
		
		
		po.setOrderId(PayProSequence.nextId());
		// Both timestamps come from a single database clock reading, so an order created at 10:00
		// by that clock expires at 10:30 whatever the application server's clock says.
		Date now = payMethodMapper.getDBDate().getDate();
		po.setExpTime(new DateTime(now).plusMinutes(30).toDate());
		po.setCreateTime(now);
		
		porderMapper.insertPorder(po);
		return String.valueOf(po.getOrderId());
	}


	private Random random = new Random();
	private synchronized String genOrderId() {
		String datetime = new SimpleDateFormat("yyyyMMddHHmmssSS")
			.format(payMethodMapper.getDBDate().getDate());
		int ran = random.nextInt(10) + 10;
		return datetime + ran;
	}

	/**
	 * Only outOrderId is required; orderId goes to the mapper as given, including null.
	 */
	@Override
	public PorderPo queryPorderByOutOrderId(String outOrderId, Long orderId) {
		if(StringUtils.isEmpty(outOrderId)) {
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"根据outOrderId查询订单原子服务入参outOrderId不能为空");
		}
		
		return porderMapper.selectPorderByOutOrderId(outOrderId, orderId);
	}

	/**
	 * A null condition object is replaced with an empty one, and a null or empty mapper result
	 * becomes a new empty list, so callers can iterate without a null check.
	 */
	@Override
	public List<PorderPo> queryPorderByCondition(Page<PorderPageReqPO> page, PorderPageReqPO po, Date dateEnd, Long payFeeLess, Long payFeeMore, Set<Long> orderIdList) {
		List<PorderPo> queryResult;

		if(po == null){
			po = new PorderPageReqPO();
		}

		queryResult = porderMapper.selectPorderByCondition(page, po, dateEnd, payFeeLess, payFeeMore, orderIdList);
		if(queryResult != null && !queryResult.isEmpty()){
			return queryResult;
		}
		
		return new ArrayList<PorderPo>();
	}


	/**
	 * Same null handling as the paged query, but the filter is a plain PorderPo.
	 */
	@Override
	public List<PorderPo> queryRefundListByCondition(PorderPo po) {
		List<PorderPo> pList;
		if(po == null){
			po = new PorderPo();
		}
		
		pList = porderMapper.selectPorderRefundByCondition(po);
		if(pList != null && !pList.isEmpty()){
			return pList;
		}
		return new ArrayList<PorderPo>();
	}


	@Override
	public PorderPo queryByOrderId(Long orderId) {
		return porderMapper.selectByOrderId(orderId);
	}


	/**
	 * Neither this method nor queryRefundPayMethod checks orderId; each passes it to the mapper
	 * together with its fixed status code.
	 */
	@Override
	public String queryPayMethodByOrderId(Long orderId) {
		//支付订单类型为"A10". 直接写在代码里.
		String orderStatus = "A10";
		return porderMapper.selectPayMethodByOrderId(orderId, orderStatus);
	}


	@Override
	public String queryRefundPayMethod(Long orderId) {
		//支付订单类型为"B10". 直接写在代码里.
		String orderStatus = "B10";
		return porderMapper.selectRefundPayMethodByOrderId(orderId, orderStatus);
	}

	/**
	 * 根据outOrderId与busiId查询订单
	 */
	@Override
	public PorderPo queryPorderByOutOrderIdAndBusiId(String outOrderId, Long busiId){
		return porderMapper.selectPorderByOutOrderIdAndBusiId(outOrderId,busiId);
	}

	@Override
	public int updateExpTime(Long orderId) {
		return porderMapper.updateExpTime(orderId);
	}

	@Override
	public List<PorderPo> selectPorder(Map<String, Object> paramMap) {
		return  porderMapper.selectPorder(paramMap);
	}

	/**
	 * Works like queryPorderByCondition but also passes a merchant id set to the mapper; null
	 * handling of the condition and the result is the same.
	 */
	@Override
	public List<PorderPo> queryPorderByMerSetAndOrderIdSetCondition(Page<PorderPageReqPO> page, PorderPageReqPO po, Date dateEnd, Long payFeeLess, Long payFeeMore, Set<Long> orderIdList,Set<Long> merchantIdSet) {
		List<PorderPo> queryResult;

		if(po == null){
			po = new PorderPageReqPO();
		}

		queryResult = porderMapper.selectPorderByMerSetAndOrderIdSetCondition(page, po, dateEnd, payFeeLess, payFeeMore, orderIdList,merchantIdSet);
		if(queryResult != null && !queryResult.isEmpty()){
			return queryResult;
		}

		return new ArrayList<PorderPo>();
	}

}
