package com.zenronix.payment.pay.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPageReqPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 功能说明：业务系统Dao层
 * </pre>
 */
public interface BusiSystemInfoMapper {
    /**
     * 18.根据业务系统id查询业务系统信息
     * @param busiId 业务系统编号
     * @return 业务系统信息
     */
    BusiSystemInfoPO selectBusiSystemInfoByBusiId(@Param("busiId") Long busiId);

    /**
     * 19.创建业务系统信息
     * @param busiSystemInfoPO 业务系统信息Po
     * @return 成功或者是失败
     */
    int crateBusiSystemInfo(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 20.查询所有业务系统信息
     * @param busiSystemInfoPO 业务系统信息Po
     * @return 查询到的业务系统的信息
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 21.更新业务系统信息
     * @param busiSystemInfoPO 业务系统信息Po
     * @return 是否成功更新
     */
    int updateBusiSystemInfo(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 22.删除业务系统信息
     * @param busiSystemInfoPO 业务系统信息Po
     * @return 是否成功删除
     */
    int deleteBusiSystemInfo(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 23.根据业务系统列表查询
     * @param busiId            业务系统列表
     * @return  查询结果
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> busiId);

    /**
     * 24.根据条件分页查询业务系统
     * @param page  分页对象
     * @param reqBo 业务系统查询入参
     * @return  业务系统查询结果
     */
    List<BusiSystemInfoPO> queryBusiSystemInfoByConditionWithPage(@Param("page") Page<BusiSystemInfoPageReqPO> page, @Param("reqBo") BusiSystemInfoPageReqPO reqBo);

    /**
     * 25.查询当前有效的业务系统
     */
    List<BusiSystemInfoPO> listStateEffective();

    /**
     * 26.查询业务系列的ID和业务系统的名称
     * @param busiSystemInfoPO  业务系统查询入参
     * @return  业务系统查询结果
     */
    List<BusiSystemInfoPO> queryBusiSystemIdAndName(BusiSystemInfoPO busiSystemInfoPO);

    /**
     * 27.根据业务系统编号查询业务系统
     * @param busiId    业务系统编号
     * @return  业务系统信息
     */
    BusiSystemInfoPO queryBusiSystemById(@Param("busiId") Long busiId);

}
