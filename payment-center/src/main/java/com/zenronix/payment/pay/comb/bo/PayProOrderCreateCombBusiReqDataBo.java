package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 操作流水	V3	必填	18	0	String	String(18)	20171106100000000001	管理系统的对帐流水号
 * 交易时间	V12	必填	14	0	Int	Number	20171106100000	时间戳，YYYYMMDDHHmmss
 * 交易类型	V13	必填	4	0	Int	String(4)	0001	默认本文档结果：0001
 *
 * 场景		S11	可选	64	0	Int	String(64)	用户出示的付款码，条形码规则：固定以18开头共18位纯数字；二维码规则：以10、11、12、13、14、15开头共18位纯数字
 * ——————————————————————特定标准产品使用的参数——————————————————————————
 * 花呗分期卖家要承担的手续费比例	    S15 	可选	0		String	String(0-3)	100	卖家要承担的手续费比例，统一为W类型，上送整数，不带%符号
 * 花呗分期期数	        S14 	可选	0		String	String(0-1)	6	花呗分期期数。值只能为3,6,9,12,2(2表示不分期）
 *
 * —————————————————————技术类参数（必须）——————————————————————————
 * 通知地址	        V6 	必填	18	0	String	String(0-500)	https://weixinapi.alipay.com/se..	支付通知地址。后台主动通知，主要分为同步和异步通知两
 * 离线后端接口地址	V7 	必填	18	0	String	String(0-500)	https://weixinapi.alipay.com/se..
 * ————————————————————特定标准产品基础版本使用的参数———————————————————————
 * 当面付场景码	        S1 	可选	20		String	String	10000000000	微信的场景码（wx-1）：付款场景，10000000000全场-5位门店简称-（3个0）001收银台号11个数字组成
 *
 */
@Data
public class PayProOrderCreateCombBusiReqDataBo implements Serializable {
    /**
     * Changing this value stops instances serialized under the old value from deserializing. Every
     * field is a plain String and nothing here checks the documented rules, such as the 18-digit
     * authCode or hbfqNum being one of 3, 6, 9, 12 or 2. Any of them may arrive null.
     */
    private static final long serialVersionUID = -8839605787125954762L;
    /**
     * 用户出示的付款码，条形码规则：固定以18开头共18位纯数字；二维码规则：以10、11、12、13、14、15开头共18位纯数字
     */
    private String authCode;
    /**
     * 花呗分期期数。值只能为3,6,9,12,2(2表示不分期）
     */
    private String hbfqNum;
    /**
     * 卖家要承担的手续费比例，统一为W类型，上送整数，不带%符号
     */
    private String hbfqSellerPercent;
    /**
     * 支付通知地址。后台主动通知，主要分为同步和异步通知两
     */
    private String notifyAddress;
    /**
     * 离线后端接口地址
     */
    private String offlinePayUrl;

}
