package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PPaybillFilePO;

import java.util.Date;
import java.util.List;

/**
 * 对账单文件上传记录 (P_PAYBILL_FILE)
 */
public interface PPaybillFileMapper {

    /**
     * Inserts the record; the generated id is written back into record.id.
     */
    int insert(PPaybillFilePO record);

    int updateById(PPaybillFilePO record);

    List<PPaybillFilePO> getList(PPaybillFilePO record);

    /**
     * The database's current time.
     */
    Date getDdDate();
}
