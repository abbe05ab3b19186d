/*
 * Holds the fields of an asynchronous no-card payment notification, all as strings, with Lombok's
 * @Data supplying accessors and equality.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 银联无卡支付异步通知请求BO
 */
@Data
public class ChinaPayNotifyNoCardReqBO implements Serializable {

    private static final long serialVersionUID = 4451230937415275776L;
    /**
     * Field names keep their upper-case first letter, and Lombok still generates accessors such as
     * getAcqDate and setAcqDate.
     */
    private String AcqDate;
    private String TranType;
    private String AcqSeqId;
    private String TranDate;
    private String BankInstNo;
    private String CurryNo;
    private String RemoteAddr;
    private String PayTimeOut;
    private String BusiType;
    /**
     * The amount is kept as text, so any arithmetic on it must parse it first.
     */
    private String OrderAmt;
    private String OrderStatus;
    private String CompleteDate;
    private String Version;
    private String MerOrderNo;
    private String Signature;
    private String MerId;
    private String CompleteTime;
    /**
     * 交易时间
     */
    private String TranTime;
}
