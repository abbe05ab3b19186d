/*
 * Stores cashier template configuration: create returns the new id, update and delete return
 * affected-row counts, and lookups go by example record, by id, or paged. Its own doc marks
 * createCashierTemplateWithId as test-only.
 */
package com.zenronix.payment.pay.atom;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.dao.po.CashierTemplatePageReqPO;
import com.zenronix.payment.pay.dao.po.CashierTemplatePo;

import java.util.Date;
import java.util.List;

public interface CashierTemplateAtomService {
    /***
     * 创建收银台模块配置
     * */
    Long createCashierTemplate(CashierTemplatePo po);

    /**
     * 根据条件查询收银台模块配置
     * @Param CashierTemplatePo 查询的条件
     * @return List<CashierTemplatePo>
     * */
    List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo po);

    /***
     *更新收银台配置
     * @return 影响的行数
     * */
    int updateCashierTemplate(CashierTemplatePo po);

    /***
     * 根据收银台号和系统编码删除收银台配置
     */
    int deleteCashierTemplate(CashierTemplatePo po);

    /**
     * Filters with two start/end date pairs, one named for creation time, on top of the request
     * fields; the page argument comes second here, unlike every other paged query in these
     * services.
     */
    List<CashierTemplatePo> queryCashierTemplateBetweenTimeWithPage(CashierTemplatePageReqPO req
            , Page<CashierTemplatePageReqPO> page, Date startTime, Date createStartTime, Date endTime, Date createEndTime);

    /**
     * 测试用只是作用
     */
    Long createCashierTemplateWithId(CashierTemplatePo po);

    CashierTemplatePo queryCashierTemplateById(Long cashierId);
}
