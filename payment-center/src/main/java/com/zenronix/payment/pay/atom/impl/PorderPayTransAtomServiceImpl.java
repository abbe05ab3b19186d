/*
 * Stores and reads payment request records. Request objects are copied by matching property names
 * into PorderPayTransPo and handed to PorderPayTransMapper, and rows that are read come back
 * either copied into response objects or as raw PO lists. On creation a pay order id is built from
 * the configured project name plus a sequence suffix, unless the caller supplies one. Creation and
 * update times come from the database clock through PayMethodMapper. Most methods check their
 * required inputs first and throw BusinessException with a code and message before touching the
 * mapper.
 */
package com.zenronix.payment.pay.atom.impl;

import com.zenronix.payment.pay.atom.PorderPayTransAtomService;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomReqBo;
import com.zenronix.payment.pay.atom.bo.PorderPayTransAtomRspBo;
import com.zenronix.payment.pay.config.PayProSequence;
import com.zenronix.payment.pay.config.PaySequenceConfigManager;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.dao.PayMethodMapper;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.DBDatePo;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;
import com.zenronix.payment.pay.dao.po.PorderPayTransStatisticResultPo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 订单支付请求原子服务
 */

@Service("porderPayTransAtomService")
public class PorderPayTransAtomServiceImpl implements PorderPayTransAtomService {
    private final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Autowired
    private PorderPayTransMapper porderPayTransMapper;
    /**
     * Supplies the project name that prefixes every generated pay order id.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    /**
     * Used here only for getDBDate, so record timestamps follow the database clock rather than the
     * JVM clock.
     */
    @Autowired
    private PayMethodMapper payMethodMapper;
    @Autowired
    private PaySequenceConfigManager paySequenceConfigManager;

    /**
     * 新增支付请求原子服务
     */
    @Override
    public String createOrderPayTrans(PorderPayTransAtomReqBo req) throws Exception {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新增支付请求原子服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新增支付请求原子服务入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getBusiId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "新增支付请求原子服务入参业务系统id【busiId】不能为空！");
        }

        // An id is generated and the sequence advanced even when the caller then supplies its own
        // payOrderId below.
        String pay_order_id = createPayOrderIdNew();

        if (!StringUtils.isEmpty(req.getPayOrderId())) {
            pay_order_id = req.getPayOrderId();
        }
        PorderPayTransPo po = new PorderPayTransPo();
        // The caller's properties are copied first, so the explicit setters that follow override
        // any same-named values from req, such as payOrderId and updateTime.
        BeanUtils.copyProperties(req, po);
        po.setPayOrderId(pay_order_id);
        DBDatePo dbDate = payMethodMapper.getDBDate();
        // A caller-supplied createTime is kept, which lets imported or back-dated records keep
        // their original time; otherwise the database time is used.
        if (req.getCreateTime() != null) {
            po.setCreateTime(req.getCreateTime());
        } else {
            po.setCreateTime(dbDate.getDate());
        }
        // updateTime is always the database time, and refundFee starts at zero whatever the
        // request carried.
        po.setUpdateTime(dbDate.getDate());
        po.setRefundFee(0L);
        // An insert reporting fewer than one affected row is treated as failure, so the caller
        // never receives an id that was not stored.
        int count = porderPayTransMapper.insert(po);
        if (count < 1) {
            throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR", "新增支付请求原子服务，新增失败！");
        }
        return pay_order_id;
    }

    /**
     * 项目名加序列号后13位作为支付记录编号
     */
    private String createPayOrderIdNew() {
        // Takes the last 13 characters of the sequence number, which needs at least 13 digits; a
        // shorter value makes substring throw. For example, the 19-digit id 1234567890123456789
        // yields the suffix 7890123456789, which is appended to the project name.
        String id = String.valueOf(PayProSequence.nextId());
        String payOrderId = payPropertiesVo.getProjectName() + id.substring(id.length() - 13);
        return payOrderId;
    }

    /**
     * 生成支付记录编号
     */
    private String createPayOrderId() {
        // Builds CQPAY, then the four-digit year, then month, day, hour, minute and second each
        // zero-padded to two digits (month index 2 becomes 03), then the first 12 digits of the
        // current epoch milliseconds.
        Calendar now = Calendar.getInstance();
        String month = Integer.toString(now.get(Calendar.MONTH) + 1);
        String day = Integer.toString(now.get(Calendar.DATE));
        String hours = Integer.toString(now.get(Calendar.HOUR_OF_DAY));
        String minutes = Integer.toString(now.get(Calendar.MINUTE));
        String seconds = Integer.toString(now.get(Calendar.SECOND));
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (hours.length() == 1) {
            hours = "0" + hours;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }
        if (seconds.length() == 1) {
            seconds = "0" + seconds;
        }
        Long seq = System.currentTimeMillis();
        // Taking the first 12 digits drops the last digit of a 13-digit millisecond value, so ids
        // built within the same ten milliseconds repeat the suffix.
        String pay_order_id = seq.toString().substring(0, 12);
        pay_order_id = "CQPAY" + now.get(Calendar.YEAR) + month + day + hours + minutes + seconds + pay_order_id;
        return pay_order_id;
    }

    /**
     * 更新支付请求信息
     */
    @Override
    public void updateOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req) throws Exception {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参不能为空！");
        }
        // Both payOrderId and orderId must be present before the update; the mapper receives every
        // copied property together with a fresh updateTime.
        if (StringUtils.isEmpty(req.getPayOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参【payOrderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "更新支付请求信息原子服务入参【orderId】不能为空！");
        }
        PorderPayTransPo po = new PorderPayTransPo();
        BeanUtils.copyProperties(req, po);
        DBDatePo dbDate = payMethodMapper.getDBDate();
        po.setUpdateTime(dbDate.getDate());
        // The affected row count is not inspected, so a payOrderId that matches no row produces no
        // exception.
        porderPayTransMapper.update(po);
    }

    /**
     * 查询支付请求信息
     */
    @Override
    public PorderPayTransAtomRspBo queryOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req) {
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付请求信息原子服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getPayOrderId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询支付请求信息原子服务入参【payOrderId】不能为空！");
        }
        // Copying the whole request lets fields besides payOrderId reach the mapper lookup as
        // well.
        PorderPayTransPo po = new PorderPayTransPo();
        BeanUtils.copyProperties(req, po);
        PorderPayTransPo porderPayTransPo = porderPayTransMapper.getOrderPayTransByPayOrderId(po);
        if (porderPayTransPo != null) {
            PorderPayTransAtomRspBo porderPayTransAtomRspBo = new PorderPayTransAtomRspBo();
            BeanUtils.copyProperties(porderPayTransPo, porderPayTransAtomRspBo);
            return porderPayTransAtomRspBo;
        }

        // Returns null, not an empty object, when no record matches.
        return null;
    }

    /**
     * 根据条件查询支付请求订单信息
     */
    @Override
    public List<PorderPayTransAtomRspBo> queryOrderPayTransByCondition(PorderPayTransAtomReqBo req) {
        PorderPayTransPo po = new PorderPayTransPo();
        if (req == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // Any property copied from req becomes a query criterion for the mapper; the result is an
        // empty list, never null, when nothing matches.
        BeanUtils.copyProperties(req, po);
        List<PorderPayTransPo> poList = porderPayTransMapper.getOrderPayTransByCondition(po);
        List<PorderPayTransAtomRspBo> rspList = new ArrayList<>();
        if (poList != null && poList.size() > 0) {
            for (PorderPayTransPo transPo : poList) {
                PorderPayTransAtomRspBo bo = new PorderPayTransAtomRspBo();
                BeanUtils.copyProperties(transPo, bo);
                rspList.add(bo);
            }
        }
        return rspList;
    }

    /**
     * 根据条件查询支付订单集合信息
     */
    @Override
    public List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo po) {
        // A null filter becomes an empty PO, so the mapper query runs with no criteria from the
        // caller.
        if (po == null) {
            po = new PorderPayTransPo();
        }

        List<PorderPayTransPo> queryOrderPayTrans = porderPayTransMapper.queryOrderPayTrans(po);
        if (queryOrderPayTrans != null && !queryOrderPayTrans.isEmpty()) {
            return queryOrderPayTrans;
        }
        // Callers always get a non-null list, even when the mapper returns null.
        return new ArrayList<>();
    }

    /**
     * 根据账户的流水编号（账户的支付订单编号）查询支付请求单的信息
     */
    @Override
    public PorderPayTransAtomRspBo queryOrderPayTransByPayNotifyTransId(String payNotifyTransId) {
        if (StringUtils.isEmpty(payNotifyTransId)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // The mapper already returns the response type, so no property copying happens here and
        // null comes back unchanged when nothing matches.
        return porderPayTransMapper.queryOrderPayTransByPayNotifyTransId(payNotifyTransId);
    }

    /**
     * 根据订单ID查询最新的一条支付请求记录信息
     */
    @Override
    public PorderPayTransAtomRspBo queryLastRecordByOrderId(Long orderId) {
        // orderId is not validated and goes to the mapper as given, including null; a missing row
        // yields null.
        PorderPayTransPo po = porderPayTransMapper.queryLastRecordByOrderId(orderId);
        if (po == null) {
            return null;
        }
        PorderPayTransAtomRspBo rsp = new PorderPayTransAtomRspBo();
        BeanUtils.copyProperties(po, rsp);
        return rsp;
    }

    /**
     * 根据条件、订单状态集合查询支付订单信息
     */
    @Override
    public List<PorderPayTransPo> queryOrderPayTransByOrderStatusSetCondition(PorderPayTransPo qryPorderPayTranasPo, Set<String> orderStatusSet) {
        PorderPayTransPo po = new PorderPayTransPo();
        if (qryPorderPayTranasPo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // An empty status set is rejected, so the mapper never receives an empty set.
        if (CollectionUtils.isEmpty(orderStatusSet)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参订单状态集合不能为空");
        }
        BeanUtils.copyProperties(qryPorderPayTranasPo, po);
        return porderPayTransMapper.queryOrderPayTransByOrderStatusSetCondition(po, orderStatusSet);
    }

    /**
     * 根据条件、商户ID集合查询订单ID集合
     */
    @Override
    public List<Long> queryOrderIdOfMerchantIdSetByCondition(PorderPayTransPo qryPorderPayTranasPo, Set<Long> merchantIdSet) {
        PorderPayTransPo po = new PorderPayTransPo();
        if (qryPorderPayTranasPo == null) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参不能为空");
        }
        // An empty merchant id set is rejected in the same way before the filter is copied.
        if (CollectionUtils.isEmpty(merchantIdSet)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参商户ID集合不能为空");
        }
        BeanUtils.copyProperties(qryPorderPayTranasPo, po);
        return porderPayTransMapper.queryOrderIdOfMerchantIdSetByCondition(po, merchantIdSet);
    }

    /**
     * 根据条件、商户ID集合 统计商户的收益信息
     */
    @Override
    public List<PorderPayTransStatisticResultPo> countIncomeOfMerchants(PorderPayTransPo qryPorderPayTranasPo, Set<Long> merchantIdSet) {
        if (CollectionUtils.isEmpty(merchantIdSet)) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "原子服务查询入参商户ID集合不能为空");
        }
        // Only the merchant set is checked, and the filter object goes to the mapper as given
        // without being copied, so a null filter reaches the mapper.
        return porderPayTransMapper.countIncomeOfMerchants(qryPorderPayTranasPo, merchantIdSet);
    }

    @Override
    public int deleteRecordByPayOrderId(PorderPayTransPo po) {

        // Returns the mapper's affected row count unchanged, with no input check; zero means
        // nothing was deleted.
        return porderPayTransMapper.deleteRecordByPayOrderId(po);
    }
}
