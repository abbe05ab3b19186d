/*
 * Declares MyBatis access to payment method records: create, update and delete, lookups by
 * condition, by id or by id list, an icon update and a paged query.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.DBDatePo;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 功能：支付方式_mapper
 */
public interface PayMethodMapper {

    List<PayMethodPo> queryPayMethod(PayMethodPo payMethod);

    int createPayMethod(PayMethodPo payMethod);

    int createPayMethodWithId(PayMethodPo payMethod);

    int updatePayMethod(PayMethodPo payMethod);

    int deletePayMethodByMethod(PayMethodPo payMethod);

    List<PayMethodPo> queryPayMethodByMethods(List<Long> methodList);

    /**
     * Returns the database's date wrapped in a DBDatePo.
     */
    DBDatePo getDBDate();

    /**
     * The Page is bound as "page" and the filter as "po", so the SQL must read filter fields
     * through the po prefix.
     */
    List<PayMethodPo> queryPayMethodByConditionWithPage(@Param("page") Page<PayMethodPageReqPo> objPage, @Param("po") PayMethodPageReqPo po);

    /**
     * The id is bound under the name payMethod, which the SQL statement refers to.
     */
    PayMethodPo queryPayMethodById(@Param("payMethod") Long payMethod);

    int updatePayMethodIcon(PayMethodPo payMethod);
}
