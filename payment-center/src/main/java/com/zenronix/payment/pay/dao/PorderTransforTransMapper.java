/*
 * Offers primary-key reads, deletes and updates of PorderTransforTransPo rows, full and selective
 * inserts, and a conditional query with a page argument.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.PorderTransforTransPo;

import java.util.List;

/**
 * 分账流水数据库操作类
 */
public interface PorderTransforTransMapper {
    int deleteByPrimaryKey(Long transForTransId);

    int insert(PorderTransforTransPo record);

    int insertSelective(PorderTransforTransPo record);

    PorderTransforTransPo selectByPrimaryKey(Long transForTransId);

    int updateByPrimaryKeySelective(PorderTransforTransPo record);

    int updateByPrimaryKey(PorderTransforTransPo record);

    List<PorderTransforTransPo> selectByConditionWithPage(PorderTransforTransPo conditon, Page<PorderTransforTransPo> page);
}
