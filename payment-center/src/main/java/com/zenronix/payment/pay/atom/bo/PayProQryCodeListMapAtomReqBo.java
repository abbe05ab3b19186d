/*
 * Request for the code table lookup, naming the code table to read by its type code.
 */
package com.zenronix.payment.pay.atom.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询码表项列表原子服务 入参对象
 */
@Data
public class PayProQryCodeListMapAtomReqBo implements Serializable{
    private static final long serialVersionUID = -8565448275771199870L;
    /**
     * 码表类型编码
     */
    private String typeCode;
}
