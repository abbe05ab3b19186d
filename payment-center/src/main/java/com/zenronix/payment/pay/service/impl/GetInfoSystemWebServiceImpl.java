/*
 * Serves a POST endpoint that lists every business system as id and name pairs. The data comes
 * from busiSystemInfoAtomService, queried with a null condition. Each BusiSystemInfoPO becomes one
 * response row with its id as text. An empty list or any exception gives code 8888, otherwise
 * 0000.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.atom.BusiSystemInfoAtomService;
import com.zenronix.payment.pay.dao.po.BusiSystemInfoPO;
import com.zenronix.payment.pay.web.bo.rsp.InfoSystemWebRspBO;
import com.zenronix.payment.pay.web.service.GetInfoSystemWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.GetInfoSystemWebService")
public class GetInfoSystemWebServiceImpl implements GetInfoSystemWebService {

    private final static Logger log = LoggerFactory.getLogger(GetInfoSystemWebServiceImpl.class);

    @Autowired
    private BusiSystemInfoAtomService busiSystemInfoAtomService;

    @PostMapping("getInfoSystemList")
    public InfoSystemWebRspBO getInfoSystemList(){
        log.info("进入查询系统信息业务服务");
        InfoSystemWebRspBO rsp = new InfoSystemWebRspBO();
        try{
            List<BusiSystemInfoPO> busiSystemInfoList = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(null);
            // Returns 8888 with a no-data message. A query exception also uses 8888, so only
            // rspName tells the two apart.
            if(busiSystemInfoList.isEmpty()){
                rsp.setRspCode("8888");
                rsp.setRspName("查询无数据");
                return rsp;
            }
            List<InfoSystemWebRspBO.Rows> rowsList = new ArrayList<>();
            for(BusiSystemInfoPO po : busiSystemInfoList){
                InfoSystemWebRspBO.Rows rows = new InfoSystemWebRspBO.Rows();
                // String.valueOf converts the id for the text row field.
                rows.setBusiId(String.valueOf(po.getBusiId()));
                rows.setBusiName(po.getBusiName());
                rowsList.add(rows);
            }
            rsp.setRows(rowsList);
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e){
            rsp.setRspCode("8888");
            rsp.setRspName("查询异常：" + e.getMessage());
        }
        return rsp;
    }
}
