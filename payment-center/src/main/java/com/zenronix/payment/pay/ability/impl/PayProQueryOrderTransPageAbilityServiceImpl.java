/*
 * Serves a POST "queryTrans" endpoint that pages through transfer records by handing the query to
 * the busi-layer service and re-wrapping its page for the ability layer. The request is copied
 * into a busi request before the call. When the busi result code is not "0000", the method returns
 * code 214020 with the busi description and no data. Otherwise each busi row is copied into a new
 * ability row, the page's own properties are copied across, and the converted list replaces the
 * rows.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.PayProQueryOrderTransPageAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderTransPageAbilityDataBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderTransPageAbilityReqBo;
import com.zenronix.payment.pay.busi.PayProQueryOrderTransPageBusiService;
import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransBusiDataBo;
import com.zenronix.payment.pay.busi.bo.PayProQueryOrderTransPageBusiReqBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontBaseRspBo;
import com.zenronix.payment.pay.common.base.bo.PayFrontPageRspBo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderTransPageAbilityService")
public class PayProQueryOrderTransPageAbilityServiceImpl implements PayProQueryOrderTransPageAbilityService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PayProQueryOrderTransPageBusiService payProQueryOrderTransPageBusiService;

    @Override
    @PostMapping("queryTrans")
    public PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransPageAbilityDataBo>> queryTrans(@RequestBody PayProQueryOrderTransPageAbilityReqBo reqBo) {

        // The request is logged through string concatenation, so the text shown comes from the
        // request object's toString.
        LOGGER.info("转账记录分页查询ability服务：" + reqBo);

        PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransPageAbilityDataBo>> retBo = new PayFrontBaseRspBo<>();

        PayFrontPageRspBo<PayProQueryOrderTransPageAbilityDataBo> data = new PayFrontPageRspBo<>();
        List<PayProQueryOrderTransPageAbilityDataBo> transList = new ArrayList<>();

        PayProQueryOrderTransPageBusiReqBo busiReqBo = new PayProQueryOrderTransPageBusiReqBo();
        // Spring's copyProperties copies only readable and writable properties that share a name
        // and have compatible types; fields found on just one side are left at their defaults.
        BeanUtils.copyProperties(reqBo, busiReqBo);
        PayFrontBaseRspBo<PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo>> busiRetBo = payProQueryOrderTransPageBusiService.queryTrans(busiReqBo);
        // "0000" is the success code. Calling equals on the literal means a null busi code is
        // treated as a failure rather than throwing.
        if (!"0000".equals(busiRetBo.getRespCode())) {
            LOGGER.error("调用busi服务查询转账记录失败：" + busiRetBo.getRespDesc());
            retBo.setRespCode("214020");
            retBo.setRespDesc(busiRetBo.getRespDesc());
            return retBo;
        }
        PayFrontPageRspBo<PayProQueryOrderTransBusiDataBo> busiData = busiRetBo.getData();
        List<PayProQueryOrderTransBusiDataBo> busiTransList = busiData.getRows();

        // Each busi row becomes a new ability object and row order is kept. An empty page gives an
        // empty list.
        for (PayProQueryOrderTransBusiDataBo busiBo : busiTransList) {
            PayProQueryOrderTransPageAbilityDataBo transBo = new PayProQueryOrderTransPageAbilityDataBo();
            BeanUtils.copyProperties(busiBo, transBo);
            transList.add(transBo);
        }
        // Copying the whole busi page also touches its rows property, so setRows must come
        // afterwards to make the rows hold ability objects, whatever the copy did with them.
        BeanUtils.copyProperties(busiData, data);
        data.setRows(transList);
        retBo.setData(data);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }
}
