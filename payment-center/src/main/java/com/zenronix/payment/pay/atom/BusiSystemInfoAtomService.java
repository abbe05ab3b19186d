package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPageReqPO;

import java.util.List;

/**
 * 业务系统信息服务层
 */
public interface BusiSystemInfoAtomService {
    /***
     * 创建业务系统信息
     */
    Long crateBusiSystemInfo(BusiSystemInfoPO po);

    /**
     * 通过条件查询业务系统信息
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 更新业务系统信息
     * @Param:根据条件更新新的内容
     */
    int updateBusiSystemInfo(BusiSystemInfoPO po);

    /***
     *根据主键删除业务系统信息
     * @return int
     * */
    int deleteBusiSystemInfo(BusiSystemInfoPO po);

    /**
     * 查询某些系统编号的业务系统
     * @param busiIds 系统编号列表
     * @return List<BusiSystemInfoPO> 查询到的系统列表
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> busiIds);

    /***
     *通过最大交易限额 是否风控 支持支付方式 业务系统商户关联表主键 渠道号查询系统业务编号和名称
     * @return List<BusiSystemInfoPO>
     * */
    List<BusiSystemInfoPO> queryBusiSystemIdAndName(BusiSystemInfoPO po);

    /**
     * 通过条件查询业务系统信息
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByConditionWithPage(Page<BusiSystemInfoPageReqPO> page, BusiSystemInfoPageReqPO req);

    /**
     * 通过系统编号查询业务系统信息
     * @Returns com.zenronix.payment.pay.dao.po.BusiSystemInfoPO
     **/
    BusiSystemInfoPO queryBusiSystemInfoById(Long id);
}
