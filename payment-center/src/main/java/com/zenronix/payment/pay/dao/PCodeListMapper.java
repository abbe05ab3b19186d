/*
 * Looks up data dictionary values matching the fields set on a PCodeListPO.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PCodeListPO;

import java.util.List;

/**
 * 功能：数据字典_数据字典值_mapper
 */
public interface PCodeListMapper {

    List<PCodeListPO> queryPCodeListByCondition(PCodeListPO pCodeListPO);
}
