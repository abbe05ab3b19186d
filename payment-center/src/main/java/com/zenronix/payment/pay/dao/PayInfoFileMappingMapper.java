package com.zenronix.payment.pay.dao;

import com.zenronix.payment.pay.dao.po.PayInfoFileMappingPO;

/**
 * 功能：文件信息表
 */
public interface PayInfoFileMappingMapper {
    /**
     * 功能：新增充值文件信息
     * @param payInfoFileMappingPo
     * @return
     */
    int createPayInfoFileMapping(PayInfoFileMappingPO payInfoFileMappingPo);
    /**
     * 功能：根据文件ID获取文件名称
     * @param payInfoFileMappingPo
     * @return
     */
    PayInfoFileMappingPO queryFileNameByFileId(PayInfoFileMappingPO payInfoFileMappingPo);
    /**
     * 功能：根据文件ID删除充值文件信息
     * @param payInfoFileMappingPo
     * @return
     */
    int deletePayInfoFile(PayInfoFileMappingPO payInfoFileMappingPo);
    /**
     * 功能：根据文件ID修改充值文件信息
     * @param payInfoFileMappingPo
     * @return
     */
    int updatePayInfoFile(PayInfoFileMappingPO payInfoFileMappingPo);
}
