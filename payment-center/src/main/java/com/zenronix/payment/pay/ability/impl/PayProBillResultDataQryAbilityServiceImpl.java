/*
 * Pages through reconciliation summary results by day or by month and marks where the pay center
 * and the payment institution agree. queryData validates the request through validateArgs and
 * returns code 214033 with the message on failure. Otherwise it uses queryResult for bill type "1"
 * and queryMonthResult for any other type. Each result is copied into a row, compared on count and
 * fee, and given a formatted date and converted fees. convertBillDate is public and static and is
 * also called by the detail list service.
 */
package com.zenronix.payment.pay.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.ability.PayProBillResultDataQryAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProBillResultDataQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillResultDataQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.payment.pay.common.util.MoneyUtils;
import com.zenronix.payment.pay.dao.PBillResultMapper;
import com.zenronix.payment.pay.dao.po.PBillResultPo;
import com.zenronix.payment.pay.dao.po.QryBillResultPo;
import com.zenronix.payment.pay.icbc.util.StringUtils;
import com.zenronix.payment.pay.util.PayProRspPageUtil;
import com.zenronix.payment.pay.util.PayProRspUtil;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillResultDataQryAbilityService")
public class PayProBillResultDataQryAbilityServiceImpl implements PayProBillResultDataQryAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProBillResultDataQryAbilityServiceImpl.class);

    private static final String BILL_TYPE_DATE = "1";//'1'表示日期

    private static final String BILL_DATE_FORMAT = "yyyyMMdd";

    private static final String BILL_MONTH_FORMAT = "yyyyMM";

    @Autowired
    private PBillResultMapper pBillResultMapper;




    @PostMapping("queryData")
    @Override
    public PayProPageRspBo<PayProBillResultDataQryAbilityRspBo> queryData(@RequestBody PayProBillResultDataQryAbilityReqBo reqBo) {
        PayProPageRspBo<PayProBillResultDataQryAbilityRspBo> rspBo = PayProRspUtil.generateSucRspBo(PayProPageRspBo.class);
        String validateStr = validateArgs(reqBo);
        if(!StringUtils.isEmpty(validateStr)){
            log.error("入参校验失败：{}",validateStr);
            rspBo.setRespCode("214033");
            rspBo.setRespDesc(validateStr);
            return rspBo;
        }
        QryBillResultPo qryPo = new QryBillResultPo();
        qryPo.setStartDate(reqBo.getStartDate());
        qryPo.setEndDate(reqBo.getEndDate());

        Page<PBillResultPo> page = new Page(reqBo.getPageNo(), reqBo.getPageSize());
        List<PBillResultPo> resultPos;
        // Any bill type other than "1", including null, selects the monthly query.
        if(BILL_TYPE_DATE.equals(reqBo.getBillType())){
            //1、按天统计
            resultPos = pBillResultMapper.queryResult(qryPo,page);
        }else{
            //2、按月统计
            DateTime startDate = DateTime.parse(reqBo.getStartDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            DateTime endDate = DateTime.parse(reqBo.getEndDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            // Month bounds keep only the year and month of the validated dates, so 20200908
            // becomes 202009.
            qryPo.setStartDate(Long.valueOf(startDate.toString(BILL_MONTH_FORMAT)));
            qryPo.setEndDate(Long.valueOf(endDate.toString(BILL_MONTH_FORMAT)));
            resultPos = pBillResultMapper.queryMonthResult(qryPo,page);
        }
        PayProRspPageUtil.fillPageArg(rspBo,page);
        List<PayProBillResultDataQryAbilityRspBo> rows = rspBo.getData().getRows();

        for(PBillResultPo tmp : resultPos){
            PayProBillResultDataQryAbilityRspBo rt = new PayProBillResultDataQryAbilityRspBo();
            BeanUtils.copyProperties(tmp,rt);
            //这里需要判断 两边笔数和金额是否一致，一致则设置为一致
            if(tmp.getPayCenterPayCount().equals(tmp.getPaymentInsPayCount())){
                rt.setCountBillResult("一致");
            }
            if(tmp.getPayCenterPayFee().equals(tmp.getPaymentInsPayFee())){
                rt.setFeeBillResult("一致");
            }
            if(BILL_TYPE_DATE.equals(reqBo.getBillType())){
                //如果是按日对账，则转换一下日期，长度只为8位，转换为yyyy-MM-dd
                rt.setBillDate(convertBillDate(tmp.getBillDate()));
            }else{
                //如果是按月对账，则转换一下日期，长度只为6位，转化为yyyy-MM
                rt.setBillDate(convertBillMonth(tmp.getBillMonth()));
            }
            //单位转换
            rt.setPayCenterPayFee(MoneyUtils.fenToYuan(tmp.getPayCenterPayFee()));
            rt.setPaymentInsPayFee(MoneyUtils.fenToYuan(tmp.getPaymentInsPayFee()));
            rows.add(rt);
        }
        return rspBo;
    }

    /**
     * Returns null when the request is valid, otherwise the message to report. Both dates must
     * parse as yyyyMMdd; a null date fails inside the try and yields the same format message as a
     * malformed one.
     */
    private String validateArgs(PayProBillResultDataQryAbilityReqBo reqBo){
        //判断合法性
        String result = ArgValidator.validateArg(reqBo);
        if(!StringUtils.isEmpty(result)){
            return result;
        }
        try {
            DateTime.parse(reqBo.getStartDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            DateTime.parse(reqBo.getEndDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            return null;
        }catch (Exception e){
            return "请传入正确的日期格式，如：20200908";
        }
    }

    /**
     * Expects at least six digits, so 202009 becomes "2020-09". Shorter values throw
     * StringIndexOutOfBoundsException.
     */
    private String convertBillMonth(Long billMonth){
        String billMonthStr = billMonth.toString();
        return billMonthStr.substring(0,4)+"-"+billMonthStr.substring(4,6);
    }

    /**
     * Expects at least eight digits, so 20200908 becomes "2020-09-08". Shorter values throw
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public static String convertBillDate(Long billDate){
        String tmp = billDate.toString();
        return tmp.substring(0,4)+"-"+tmp.substring(4,6)+"-"+tmp.substring(6,8);
    }
}
