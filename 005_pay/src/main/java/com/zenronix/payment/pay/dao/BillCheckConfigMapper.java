/*
 * A MyBatis mapper for the bill check configuration table. Each method is bound to the mapped
 * statement with the same id, and int results are affected row counts. Paged queries take a Page
 * object next to the filter record.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigPo;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigReqPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BillCheckConfigMapper{
	int deleteByPrimaryKey(Long id);

    int insert(BillCheckConfigPO record);

    int insertSelective(BillCheckConfigPO record);

    /**
     * Pairs a key lookup with a Page argument, so the paging object travels with the single-row
     * query.
     */
    BillCheckConfigPO selectByPrimaryKey(Long id, Page<BillCheckConfigPO> changePage);

	int updateByPrimaryKeySelective(BillCheckConfigPO record);

	int updateByPrimaryKey(BillCheckConfigPO record);

	/**
	 * The filter comes in as a map whose keys are the parameter names that the statement reads.
	 */
	BillCheckConfigPO selectByMchPayId(Map<String, Object> map);

	List<BillCheckConfigPO> selectBySelectiveWithPage(BillCheckConfigPO po, Page<BillCheckConfigPO> pageInfo);

	List<BillCheckConfigPO> selectBySelective(BillCheckConfigPO po);

	/**
	 * The whole SQL text is passed in under the name sql, so the caller builds the statement and
	 * only the boolean result comes back.
	 */
	boolean deleteBillErrorData(@Param("sql") String payProBillQuerySql);

	List<PayProBillQryMerchantConfigPo> selectMerchantConfig(PayProBillQryMerchantConfigReqPo reqPo);
	
	
}
