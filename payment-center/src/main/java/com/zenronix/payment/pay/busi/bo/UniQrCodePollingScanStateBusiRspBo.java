/*
 * Polling response for a QR code scan: it adds a response code, a description, a payment method
 * name and a scan state, all as strings, to the BaseRspInfoBO fields.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * app扫码轮询查询支付结果
 */
public class UniQrCodePollingScanStateBusiRspBo extends BaseRspInfoBO {

	
	private static final long serialVersionUID = -7067153150250134223L;
	private String respCode;//响应码
	private String respDesc;//响应名称
	private String payMethodName;//支付方式名称
	/**
	 * Any string is accepted, and no set of allowed scan states is enforced here.
	 */
	private String scanState;//扫码状态

    

    public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getScanState() {
		return scanState;
	}

	public void setScanState(String scanState) {
		this.scanState = scanState;
	}

	@Override
    public String toString() {
        // Printed under the label UniQrCodeScanStateBusiRspBO, with the inherited BaseRspInfoBO
        // text appended after the closing brace.
        return "UniQrCodeScanStateBusiRspBO {payMethodName = " + payMethodName + "respCode = " + respCode
                + "respDesc = " + respDesc + ", scanState = " + scanState + "} " + super.toString();
    }
}
