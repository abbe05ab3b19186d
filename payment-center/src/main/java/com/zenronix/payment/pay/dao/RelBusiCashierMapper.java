/*
 * Maintains RelBusiCashierPo rows through create, update and delete, each returning its affected
 * row count, plus a query taking a RelBusiCashierPo and a listing of String values for one busiId.
 */
package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.RelBusiCashierPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RelBusiCashierMapper {


    int createRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    int updateRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    int deleteRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    List<String> queryReqWayRelBusi(@Param("busiId") Long busiId);

}
