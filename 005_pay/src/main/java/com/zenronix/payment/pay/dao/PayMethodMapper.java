/*
 * A MyBatis mapper for the pay method table, offering create, update, delete and lookups by
 * filter, by a list of codes, by a single code or page by page. Each method is bound to the
 * statement with the same id.
 */
package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.DBDatePo;
import com.zenronix.payment.pay.dao.po.PayMethodPageReqPo;
import com.zenronix.payment.pay.dao.po.PayMethodPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayMethodMapper {
    List<PayMethodPo> queryPayMethod(PayMethodPo po);

    int createPayMethod(PayMethodPo po);

    /**
     * Differs from createPayMethod in that the record's own id is written instead of letting the
     * database assign one.
     */
    int createPayMethodWithId(PayMethodPo po);

    int updatePayMethod(PayMethodPo po);

    int deletePayMethodByMethod(PayMethodPo po);

    List<PayMethodPo> queryPayMethodByMethods(List<Long> payMethod);

    DBDatePo getDBDate();

    /**
     * Both arguments are named, so the statement reads them as page and po.
     */
    List<PayMethodPo> queryPayMethodByConditionWithPage(@Param("page") Page<PayMethodPageReqPo> page, @Param("po") PayMethodPageReqPo po);

    /**
     * The argument is bound as payMethod, so the statement matches on the pay method code.
     */
    PayMethodPo queryPayMethodById(@Param("payMethod") Long id);
}
