/*
 * Declares MyBatis statements for bill-check configuration rows: primary-key CRUD, lookups by
 * criteria with and without paging, a merchant config query, and a delete driven by SQL text. Each
 * int method returns the affected row count.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigPo;
import com.zenronix.payment.pay.dao.po.PayProBillQryMerchantConfigReqPo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BillCheckConfigMapper {
    int deleteByPrimaryKey(Long id);

    int insert(BillCheckConfigPO record);

    int insertSelective(BillCheckConfigPO record);

    BillCheckConfigPO selectByPrimaryKey(Long id,Page<BillCheckConfigPO> page);

    int updateByPrimaryKeySelective(BillCheckConfigPO record);

    int updateByPrimaryKey(BillCheckConfigPO record);

    /**
     * Returns at most one row, and MyBatis throws if the map's entries match several rows.
     */
    BillCheckConfigPO selectByMchPayId(Map<String, Object> param);

    List<BillCheckConfigPO> selectBySelectiveWithPage(BillCheckConfigPO billCheckConfigPO, Page<BillCheckConfigPO> page);

    List<BillCheckConfigPO> selectBySelective(BillCheckConfigPO record);

    boolean deleteBillErrorData(@Param("sql") String sql);
    /**
     * 查询需要对账的模式配置
     */
    List<PayProBillQryMerchantConfigPo> selectMerchantConfig(PayProBillQryMerchantConfigReqPo reqPO);

    int deleteByCondition(BillCheckConfigPO billCheckConfigPO);

}
