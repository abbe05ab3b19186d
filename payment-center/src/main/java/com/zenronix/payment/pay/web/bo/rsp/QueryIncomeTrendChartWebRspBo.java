/*
 * Response for the merchant home page income trend chart: a list of per-day
 * QueryIncomeTrendChartBo entries wrapped with the BaseRspInfoBO response fields.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

/**
 * 商户首页分析-收入趋势图响应返回vo
 */
public class QueryIncomeTrendChartWebRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -8141002493146319276L;

    /** 每天收入汇总图信息 */
    private List<QueryIncomeTrendChartBo> dayIncome;

    /**
     * Returns the stored list reference; element order is whatever the builder supplied, because
     * nothing here sorts by date.
     */
    public List<QueryIncomeTrendChartBo> getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(List<QueryIncomeTrendChartBo> dayIncome) {
        this.dayIncome = dayIncome;
    }

    @Override
    public String toString() {
        return "QueryIncomeTrendChartWebRspBo{" +
                "dayIncome=" + dayIncome +
                '}';
    }
}
