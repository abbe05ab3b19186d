/*
 * Returns one page of transfer records, each labelled with its merchant's name. queryTrans
 * normalises the paging values into a Page and queries the transfer mapper with the request's
 * fields as conditions. It then joins the rows against an id-to-name map built by queryMerchant
 * and reports the page number, the total and the record count taken from the Page.
 */
package com.zenronix.payment.pay.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.payment.pay.busi.PayProQueryOrderTransPageBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransBusiDataBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransPageBusiReqBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;
import com.zenronix.payment.pay.dao.MerChantInfoMapper;
import com.zenronix.payment.pay.dao.PorderTransforTransMapper;
import com.zenronix.payment.pay.dao.po.MerChantInfoPo;
import com.zenronix.payment.pay.dao.po.PorderTransforTransPo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 公共BP   分页查询转账记录(PayProQueryOrderTransPageBusiService)实现
 */
@Service
public class PayProQueryOrderTransPageBusiServiceImpl implements PayProQueryOrderTransPageBusiService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private PorderTransforTransMapper porderTransforTransMapper;
    /**
     * Used only by queryMerchant.
     */
    @Autowired
    private MerChantInfoMapper merChantInfoMapper;

    @Override
    public PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo>> queryTrans(PayProQueryOrderTransPageBusiReqBo reqBo) {

        LOGGER.info("转账记录查询服务："+reqBo);
        PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo>> retBo = new PayFrontBaseRspBo<>();

        // 封装返回数据
        PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo> data = new PayFrontPageRspBo<>();
        List<PayProQueryOrderTransBusiDataBo> transList = new ArrayList<>();
        data.setRows(transList);

        // 入参解析
        Page<PorderTransforTransPo> transPage = new Page();
        // Example: pageNo 3 with pageSize 0 gives Page(3, 10), while pageNo 0 with pageSize 20
        // takes the else branch, raises pageNo to 1 and keeps size 20.
        if (reqBo.getPageNo() > 1) {

            transPage = new Page(reqBo.getPageNo(), reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());
        } else {

            transPage = new Page();
            // Copies pageNo, pageSize and any other same-named Page properties from the request,
            // and the clamps below then repair values under 1.
            BeanUtils.copyProperties(reqBo, transPage);
            if (transPage.getPageNo() < 1) {
                transPage.setPageNo(1);
            }
            if (transPage.getPageSize() < 1) {
                transPage.setPageSize(10);
            }
        }

        // 数据库查询
        PorderTransforTransPo qryReqPo = new PorderTransforTransPo();
        // Every request property that matches a PorderTransforTransPo property becomes a query
        // condition.
        BeanUtils.copyProperties(reqBo, qryReqPo);
        List<PorderTransforTransPo> poList = porderTransforTransMapper.selectByConditionWithPage(qryReqPo, transPage);
        // An empty page is reported as error 212036 with no data set, rather than as a success
        // with zero rows.
        if (CollectionUtils.isEmpty(poList)) {
            LOGGER.error("查询转账记录表返回为空");
            retBo.setRespCode("212036");
            retBo.setRespDesc("查询转账记录表返回为空");
            return retBo;
        }
        // 数据库查询商户信息
        Map<Long, String> merchantMap = queryMerchant();
        // 封装返回数据
        for (PorderTransforTransPo transPo : poList) {
            PayProQueryOrderTransBusiDataBo dataBo = new PayProQueryOrderTransBusiDataBo();
            BeanUtils.copyProperties(transPo, dataBo);
            // A row whose merchantId is not in the map gets a null merchantName.
            dataBo.setMerchantName(merchantMap.get(dataBo.getMerchantId()));
            transList.add(dataBo);
        }

        // 封装返回对象
        data.setPageNo(transPage.getPageNo());
        // The totals are read only after the query has run with transPage.
        data.setTotal(transPage.getTotalPages());
        data.setRecordsTotal(transPage.getTotalCount());
        // 分页返回对象
        retBo.setData(data);

        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");

        return retBo;
    }

    /**
     * Loads the id and name of the merchants matching an empty condition PO once per non-empty
     * page, and if two merchants share an id, the later one overwrites the earlier in the map.
     */
    private Map<Long, String> queryMerchant() {
        MerChantInfoPo merchantPo = new MerChantInfoPo();
        List<MerChantInfoPo> merchantList = merChantInfoMapper.queryMerChantIdAndNameByCondition(merchantPo);
        Map<Long, String> merchantMap = new HashMap<>(16);
        for (MerChantInfoPo po : merchantList) {
            merchantMap.put(po.getMerchantId(), po.getMerchantName());
        }
        return merchantMap;
    }
}
