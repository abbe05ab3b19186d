/*
 * Returns paged reconciliation results for a date range, either per day or per month. queryData
 * validates the request, builds one query object and page, and calls the daily or the monthly
 * mapper query depending on billType. For the monthly query it first cuts both dates to yyyyMM.
 * Each result row is copied into a response object, marked "一致" where counts or fees match, and
 * given a formatted date and converted fees before it is added to the response rows.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping(value = "PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProBillResultDataQryAbilityService")
public class PayProBillResultDataQryAbilityServiceImpl implements PayProBillResultDataQryAbilityService {

    private static final Logger log = LoggerFactory.getLogger(PayProBillResultDataQryAbilityServiceImpl.class);

    /**
     * Only "1" selects the daily query; any other billType, including null, takes the monthly
     * branch.
     */
    private static final String BILL_TYPE_DATE = "1";    // 按日查询

    private static final String BILL_DATE_FORMAT = "yyyyMMdd";
    private static final String BILL_MONTH_FORMAT = "yyyyMM";

    @Autowired
    private PBillResultMapper pBillResultMapper;

    @PostMapping(value = "queryData")
    public PayProPageRspBo<PayProBillResultDataQryAbilityRspBo> queryData(@RequestBody PayProBillResultDataQryAbilityReqBo reqBo) {
        PayProPageRspBo<PayProBillResultDataQryAbilityRspBo> rspBo = PayProRspUtil.generateSucRspBo(PayProPageRspBo.class);
        // 校验入参
        String validateStr = validateArgs(reqBo);
        // A failed check returns "214033" with the validator's message before any mapper call.
        if (!StringUtils.isEmpty(validateStr)) {
            log.error("入参校验失败：{}", validateStr);
            rspBo.setRespCode("214033");
            rspBo.setRespDesc(validateStr);
            return rspBo;
        }
        // 拼装请求bo
        QryBillResultPo qryPo = new QryBillResultPo();
        qryPo.setStartDate(reqBo.getStartDate());
        qryPo.setEndDate(reqBo.getEndDate());

        // The same page object goes to the mapper query and afterwards to fillPageArg, so paging
        // fields are filled only after the query.
        Page<PBillResultPo> page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        List<PBillResultPo> resultPos;

        if (BILL_TYPE_DATE.equals(reqBo.getBillType())) {
            // 按日查询
            resultPos = pBillResultMapper.queryResult(qryPo, page);
        } else {
            // 按月查询
            DateTime startDate = DateTime.parse(reqBo.getStartDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            DateTime endDate = DateTime.parse(reqBo.getEndDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            qryPo.setStartDate(Long.valueOf(startDate.toString(BILL_MONTH_FORMAT)));
            qryPo.setEndDate(Long.valueOf(endDate.toString(BILL_MONTH_FORMAT)));

            resultPos = pBillResultMapper.queryMonthResult(qryPo, page);
        }

        // 填充分页参数
        PayProRspPageUtil.fillPageArg(rspBo, page);

        List<PayProBillResultDataQryAbilityRspBo> rows = rspBo.getData().getRows();

        for (PBillResultPo tmp : resultPos) {
            PayProBillResultDataQryAbilityRspBo rt = new PayProBillResultDataQryAbilityRspBo();
            BeanUtils.copyProperties(tmp, rt);
            // When counts differ, countBillResult keeps whatever copyProperties gave it; no
            // mismatch text is set. The fee check below works the same way.
            if (tmp.getPayCenterPayCount().equals(tmp.getPaymentInsPayCount())) {
                rt.setCountBillResult("一致");
            }

            if (tmp.getPayCenterPayFee().equals(tmp.getPaymentInsPayFee())) {
                rt.setFeeBillResult("一致");
            }

            if (BILL_TYPE_DATE.equals(reqBo.getBillType())) {
                rt.setBillDate(convertBillDate(tmp.getBillDate()));
            } else {
                rt.setBillDate(convertBillMonth(tmp.getBillMonth()));
            }

            // The equality checks above compare the raw source values, before this conversion with
            // fenToYuan.
            rt.setPayCenterPayFee(MoneyUtils.fenToYuan(tmp.getPayCenterPayFee()));
            rt.setPaymentInsPayFee(MoneyUtils.fenToYuan(tmp.getPaymentInsPayFee()));

            rows.add(rt);
        }


        return rspBo;
    }

    /**
     * Returns null when valid, otherwise a message. ArgValidator runs first, then both dates must
     * parse as yyyyMMdd; a value like 20201340 yields the format hint.
     */
    private String validateArgs(PayProBillResultDataQryAbilityReqBo reqBo) {
        String result = ArgValidator.validateArg(reqBo);
        if (!StringUtils.isEmpty(result)) {
            return result;
        }

        try {
            DateTime.parse(reqBo.getStartDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
            DateTime.parse(reqBo.getEndDate().toString(), DateTimeFormat.forPattern(BILL_DATE_FORMAT));
        } catch (Exception e) {
            return "请传入正确的日期格式，如：20200908";
        }

        return null;
    }

    /**
     * Inserts a dash after the year: 202009 becomes "2020-09"; fewer than six digits throw
     * StringIndexOutOfBoundsException.
     */
    private String convertBillMonth(Long billMonth) {
        String billMonthStr = billMonth.toString();
        return billMonthStr.substring(0, 4) + "-" + billMonthStr.substring(4, 6);
    }

    /**
     * Formats 20200908 as "2020-09-08"; digits past the eighth are dropped, and fewer than eight
     * throw StringIndexOutOfBoundsException.
     */
    public static String convertBillDate(Long billDate) {
        String tmp = billDate.toString();
        return tmp.substring(0, 4) + "-" + tmp.substring(4, 6) + "-" + tmp.substring(6, 8);
    }

}
