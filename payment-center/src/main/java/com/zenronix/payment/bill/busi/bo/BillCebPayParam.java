package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

 /**
  * There is no toString override, so printing an instance shows only the class name and hash code,
  * not the card number, holder name or key.
  */
 public class BillCebPayParam implements Serializable{

	/**
	 * The class is Serializable with a fixed id, so the key and card fields travel in any
	 * serialized form of this object.
	 */
	private static final long serialVersionUID = 3049819191241567037L;
    /**
     * 商户号
     */
	private String merid;
	/**
	 * 银行卡号
	 */
	private String banknumber;
	/**
     * 银行卡所有人姓名
     */
	private String numbername;
	/**
	 * 商户秘钥
	 */
	private String key;
	/**
	 * @return the merid
	 */
	public String getMerid() {
		return merid;
	}
	/**
	 * @param merid
	 *            the merid to set
	 */
	public void setMerid(String merid) {
		this.merid = merid;
	}
	/**
	 * @return the banknumber
	 */
	public String getBanknumber() {
		return banknumber;
	}
	/**
	 * @param banknumber
	 *            the banknumber to set
	 */
	public void setBanknumber(String banknumber) {
		this.banknumber = banknumber;
	}
	/**
	 * @return the numbername
	 */
	public String getNumbername() {
		return numbername;
	}
	/**
	 * @param numbername
	 *            the numbername to set
	 */
	public void setNumbername(String numbername) {
		this.numbername = numbername;
	}
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
    
}
