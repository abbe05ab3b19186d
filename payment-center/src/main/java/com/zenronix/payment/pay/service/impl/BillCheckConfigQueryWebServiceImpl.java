/*
 * Provides a REST endpoint for a paged query of bill-check configurations. initReqBo first turns
 * blank filter strings into null, then the request is copied into a filter object and a Page is
 * built from the paging values. The mapper returns the rows, and each row is passed through
 * valueTransmit, which converts numbers to text and adds an institution name and code
 * descriptions. Record and page totals are read from the Page object after the query, so they rely
 * on the mapper filling that object.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.atom.PaymentInsAtomService;
import com.zenronix.payment.pay.busi.QueryPCodeInfoService;
import com.zenronix.payment.pay.busi.bo.QueryPCodeInfoReqBO;
import com.zenronix.payment.pay.dao.BillCheckConfigMapper;
import com.zenronix.payment.pay.dao.po.BillCheckConfigPO;
import com.zenronix.payment.pay.dao.po.PaymentInsPo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigQueryWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.BillCheckConfigQueryWebService")
public class BillCheckConfigQueryWebServiceImpl implements BillCheckConfigQueryWebService {

    private static final String SERVICE_NAME = "对账支付商户配置表查询web服务";
    private static final Logger LOG = LoggerFactory.getLogger(BillCheckConfigQueryWebServiceImpl.class);

    @Autowired
    private BillCheckConfigMapper billCheckConfigMapper;

    @Autowired
    private QueryPCodeInfoService queryPCodeInfoService;

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;


    @Override
    @PostMapping("getListWithPage")
    public RspPage<BillCheckConfigQueryWebRspBo> getListWithPage(@RequestBody BillCheckConfigQueryWebReqBo reqBo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(SERVICE_NAME + "-> 入参：" + JSON.toJSONString(reqBo));
        }

        BillCheckConfigPO billCheckConfigPO = new BillCheckConfigPO();
        RspPage<BillCheckConfigQueryWebRspBo> retBo = new RspPage();
        List<BillCheckConfigQueryWebRspBo> rspList = new ArrayList<>();
        retBo.setRows(rspList);
        // Must run before the copy so that blank filters reach the filter object as null rather
        // than as empty strings.
        initReqBo(reqBo);

        BeanUtils.copyProperties(reqBo, billCheckConfigPO);
        //属性不一致
        if (!StringUtils.isEmpty(reqBo.getPaymentInsId())) {
            // paymentInsId is text on the request and Long on the filter; a non-numeric value
            // throws NumberFormatException, which this method does not catch.
            billCheckConfigPO.setPaymentInsId(Long.valueOf(reqBo.getPaymentInsId()));
        }

        Page<BillCheckConfigPO> billCheckConfigPOPage = new Page();
        // Pages after the first take pageNo and pageSize as given, a pageSize below 1 becoming 10.
        // Otherwise the values are copied and clamped: pageNo 0 with pageSize 0 becomes page 1 of
        // size 10.
        if (reqBo.getPageNo() > 1) {
            billCheckConfigPOPage = new Page(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {
            billCheckConfigPOPage = new Page();
            BeanUtils.copyProperties(reqBo, billCheckConfigPOPage);
            if (billCheckConfigPOPage.getPageNo() < 1) {
                billCheckConfigPOPage.setPageNo(1);
            }
            if (billCheckConfigPOPage.getPageSize() < 1) {
                billCheckConfigPOPage.setPageSize(10);
            }
        }

        // The same Page object passed here is read afterwards for totals and the page number.
        List<BillCheckConfigPO> billCheckConfigPOList = billCheckConfigMapper.selectBySelectiveWithPage(billCheckConfigPO, billCheckConfigPOPage);


        if (!CollectionUtils.isEmpty(billCheckConfigPOList)) {
            for (BillCheckConfigPO configPO : billCheckConfigPOList) {
                BillCheckConfigQueryWebRspBo bo = valueTransmit(configPO);

                rspList.add(bo);
            }
        }
        retBo.setRecordsTotal(billCheckConfigPOPage.getTotalCount());
        retBo.setTotal(billCheckConfigPOPage.getTotalPages());
        // The returned page number is the clamped one, for example 1 when the request sent 0.
        retBo.setPageNo(billCheckConfigPOPage.getPageNo());
        return retBo;
    }


    /**
     * A null request is left untouched; otherwise each of the four filters that is an empty string
     * is set to null.
     */
    private void initReqBo(BillCheckConfigQueryWebReqBo reqBo) {
        if(reqBo!=null){
            if(StringUtils.isEmpty(reqBo.getEffFlag())){
                reqBo.setEffFlag(null);
            }
            if(StringUtils.isEmpty(reqBo.getPaymentInsId())){
                reqBo.setPaymentInsId(null);
            }
            if(StringUtils.isEmpty(reqBo.getLastResult())){
                reqBo.setLastResult(null);
            }
            if(StringUtils.isEmpty(reqBo.getPaymentMchId())){
                reqBo.setPaymentMchId(null);
            }
        }
    }

    /**
     * Spring's StringUtils.isEmpty is true only for null or an empty string, so on the Long fields
     * these checks act as null checks.
     */
    public BillCheckConfigQueryWebRspBo valueTransmit(BillCheckConfigPO po) {

        BillCheckConfigQueryWebRspBo bo = new BillCheckConfigQueryWebRspBo();

        if (!StringUtils.isEmpty(po.getConfigId())) {
            bo.setConfigId(po.getConfigId() + "");
        }

        if (!StringUtils.isEmpty(po.getPaymentInsId())) {
            bo.setPaymentInsId(po.getPaymentInsId() + "");

            PaymentInsPo queryPo = new PaymentInsPo();
            //厂商列表
            List<PaymentInsPo> queryList = paymentInsAtomService.queryAllPaymentIdAndName(queryPo);
            for (PaymentInsPo temp : queryList) {
                // Ids are compared as Long values; if several entries match, the last one wins.
                if (temp.getPaymentInsId().equals(Long.valueOf(bo.getPaymentInsId()))) {
                    bo.setPaymentInsName(temp.getPaymentInsName());
                }
            }
        }

        if (!StringUtils.isEmpty(po.getPaymentMchId())) {
            bo.setPaymentMchId(po.getPaymentMchId() + "");
        }

        if (!StringUtils.isEmpty(po.getLastResult())) {
            bo.setLastResult(po.getLastResult() + "");

            QueryPCodeInfoReqBO queryPCodeInfoReqBo = new QueryPCodeInfoReqBO();
            queryPCodeInfoReqBo.setTypeCode("BILL_CHECK_CONFIG_LAST_RESULT");
            queryPCodeInfoReqBo.setCodeValue(po.getLastResult());
            // The code text is taken from the reply without checking its response code.
            bo.setLastResultName(queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqBo).getCodeInfo());
        }

        if (!StringUtils.isEmpty(po.getNextDate())) {
            bo.setNextDate(po.getNextDate() + "");
        }

        if (!StringUtils.isEmpty(po.getEffFlag())) {
            bo.setEffFlag(po.getEffFlag());

            QueryPCodeInfoReqBO queryPCodeInfoReqBO = new QueryPCodeInfoReqBO();
            queryPCodeInfoReqBO.setTypeCode("BILL_CHECK_CONFIG_EFF_FLAG");
            queryPCodeInfoReqBO.setCodeValue(po.getEffFlag());

            // As with lastResult, the BILL_CHECK_CONFIG_EFF_FLAG text is used whatever the reply
            // code.
            bo.setEffFlagname(queryPCodeInfoService.queryPCodeInfo(queryPCodeInfoReqBO).getCodeInfo());
        }
        if (!StringUtils.isEmpty(po.getLastResultCode())) {
            bo.setLastResultCode(po.getLastResultCode());
        }
        if (!StringUtils.isEmpty(po.getLastResultDesc())) {
            bo.setLastResultDesc(po.getLastResultDesc());
        }
        if (!StringUtils.isEmpty(po.getPayCenterMerchant())) {
            bo.setPayCenterMerchant(po.getPayCenterMerchant());
        }
        return bo;
    }
}
