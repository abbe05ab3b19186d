/*
 * Key of a merchant id (String) and a payment institution id (Long) used to look up the relation
 * between a merchant and a payment institution. It has value-based equals and hashCode over both
 * fields, which lets instances act as map keys or set members. canEqual keeps equals symmetric
 * when subclasses are involved.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class QueryMerchRelBusiAndPaymWebReqBo implements Serializable {
  private static final long serialVersionUID = -7203160625003315815L;

  /**
   * 商户ID
   */
  private String merchantId;
  /**
   * 支付机构ID
   */
  private Long paymentInsId;

  public QueryMerchRelBusiAndPaymWebReqBo() {
  }

  public String getMerchantId() {
    return merchantId;
  }

  public Long getPaymentInsId() {
    return paymentInsId;
  }

  public void setMerchantId(final String merchantId) {
    this.merchantId = merchantId;
  }

  public void setPaymentInsId(final Long paymentInsId) {
    this.paymentInsId = paymentInsId;
  }

  /**
   * Checks identity first, then the type, then asks the other object's canEqual whether it accepts
   * this object, so a subclass that narrows canEqual is not reported equal to a plain instance.
   * Both fields are then compared null-safely: two nulls match, and a null never matches a
   * non-null value.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof QueryMerchRelBusiAndPaymWebReqBo)) return false;
    final QueryMerchRelBusiAndPaymWebReqBo other = (QueryMerchRelBusiAndPaymWebReqBo) o;
    if (!other.canEqual((Object) this)) return false;
    final Object this$merchantId = this.getMerchantId();
    final Object other$merchantId = other.getMerchantId();
    if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId)) return false;
    final Object this$paymentInsId = this.getPaymentInsId();
    final Object other$paymentInsId = other.getPaymentInsId();
    if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId)) return false;
    return true;
  }

  /**
   * Subclasses that add state should override this and equals together; otherwise equals can turn
   * asymmetric.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof QueryMerchRelBusiAndPaymWebReqBo;
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's hash, or 43
   * for a null. Example: with both fields null, the result is (1*59+43)*59+43 = 6061.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $merchantId = this.getMerchantId();
    result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
    final Object $paymentInsId = this.getPaymentInsId();
    result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
    return result;
  }

  public String toString() {
    return "QueryMerchRelBusiAndPaymWebReqBo(merchantId=" + this.getMerchantId() + ", paymentInsId=" + this.getPaymentInsId() + ")";
  }
}
