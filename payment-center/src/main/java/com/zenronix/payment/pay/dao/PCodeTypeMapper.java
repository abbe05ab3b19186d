/*
 * Looks up data dictionary code types matching the fields set on a PCodeTypePO.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PCodeTypePO;

import java.util.List;

/**
 * 功能：数据字典_数据字典编码_mapper
 */
public interface PCodeTypeMapper {

    List<PCodeTypePO> queryPCodeTypeByCondition(PCodeTypePO pCodeTypePO);
}
