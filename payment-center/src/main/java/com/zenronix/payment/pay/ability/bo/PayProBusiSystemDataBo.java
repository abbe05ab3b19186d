package com.zenronix.payment.pay.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 业务系统数据
 */
@Data
public class PayProBusiSystemDataBo implements Serializable {
    /**
     *  业务系统id
     */
    private Long busiId;
    /**
     * 业务系统名称
     */
    private String busiName;
    /**
     * 开通的服务列表
     */
    List<PayProReqWayDataBo> reqWayList;
}
