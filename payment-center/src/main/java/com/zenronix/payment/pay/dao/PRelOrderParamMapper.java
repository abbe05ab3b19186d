/*
 * A MyBatis mapper for the order parameter rows of pay orders. @Mapper lets MyBatis scanning
 * register it, and @Repository makes it a Spring bean. Lookups use a PO as filter, updates split
 * set values from where values, and batch methods act on lists of rows or pay order IDs.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PRelOrderParamPO;
import com.zenronix.payment.pay.payable.impl.transbo.HcxCorpInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface PRelOrderParamMapper {
    int insert(PRelOrderParamPO record);

	int deleteBy(PRelOrderParamPO record);

	@Deprecated
	int updateById(PRelOrderParamPO record);

	/**
	 * set holds the new column values and where holds the filter, so one call can rewrite any rows
	 * that match a condition other than the ID.
	 */
	int updateBy(@Param("set") PRelOrderParamPO set, @Param("where") PRelOrderParamPO where);

	int getCheckBy(PRelOrderParamPO record);

	PRelOrderParamPO getModelBy(PRelOrderParamPO record);

	List<PRelOrderParamPO> getList(PRelOrderParamPO record);

    List<PRelOrderParamPO> getListPage(PRelOrderParamPO record, Page<PRelOrderParamPO> page);

    void insertBatch(List<PRelOrderParamPO> list);

    /**
     * 根据流水id查询
     *
     * @param pRelOrderInfos 流水id列表
     */
    List<PRelOrderParamPO> listBatchByPayOrderId(@Param("pRelOrderInfos") List<String> pRelOrderInfos);

    /**
     * 查询和创信核心企业、来源企业、收款企业
     */
    List<HcxCorpInfo> listCorpInfo();
}
