package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.dao.po.PayParaInfoPo;

import java.util.List;

/**
 * 参数信息管理层
 */
public interface PayParaInfoAtomService {
    /**
     *  创建参数信息
     * @return 创建的id
     */
    Long createPayParaInfo(PayParaInfoPo po);

    /**
     *通过条件查询参数配置信息
     *   @return List<PayParaInfoPo>
     * */
    List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo po);

    /**
     * 更新一个参数配置信息
     * @Param:根据条件更新新的内容
     * */
    int updatePayParaInfo(PayParaInfoPo po);

    /***
     * 根据应用编号和业务系统编号删除参数信息
     *  @return int 影响的行数
     */
     int deletePayParaInfo(PayParaInfoPo po);
}
