/*
 * Carries an order id, a pay method and an extra time value, all as Strings, in a Serializable
 * request bean. Fields start null and change only through the setters. equals, hashCode and
 * toString each cover all three fields in the same order, so equal instances hash alike.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class UniQrCodeCreateScanStateBusiReqBo implements Serializable {
    /**
     * A fixed serial version keeps older serialized forms readable after fields are added; a field
     * missing from the stream comes back null.
     */
    private static final long serialVersionUID = 4648441797464490637L;
    private String orderId;
    private String payMethod;
    private String extTime;

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getExtTime() {
        return this.extTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setExtTime(String extTime) {
        this.extTime = extTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UniQrCodeCreateScanStateBusiReqBo)) {
            return false;
        }
        UniQrCodeCreateScanStateBusiReqBo uniQrCodeCreateScanStateBusiReqBo = (UniQrCodeCreateScanStateBusiReqBo) obj;
        if (!uniQrCodeCreateScanStateBusiReqBo.canEqual(this)) {
            return false;
        }
        Object orderId = getOrderId();
        Object orderId2 = uniQrCodeCreateScanStateBusiReqBo.getOrderId();
        if (orderId == null) {
            if (orderId2 != null) {
                return false;
            }
        } else if (!orderId.equals(orderId2)) {
            return false;
        }
        Object payMethod = getPayMethod();
        Object payMethod2 = uniQrCodeCreateScanStateBusiReqBo.getPayMethod();
        if (payMethod == null) {
            if (payMethod2 != null) {
                return false;
            }
        } else if (!payMethod.equals(payMethod2)) {
            return false;
        }
        Object extTime = getExtTime();
        Object extTime2 = uniQrCodeCreateScanStateBusiReqBo.getExtTime();
        return extTime == null ? extTime2 == null : extTime.equals(extTime2);
    }

    protected boolean canEqual(Object obj) {
        return obj instanceof UniQrCodeCreateScanStateBusiReqBo;
    }

    @Override
    public int hashCode() {
        Object orderId = getOrderId();
        int hashCode = (1 * 59) + (orderId == null ? 43 : orderId.hashCode());
        Object payMethod = getPayMethod();
        int hashCode2 = (hashCode * 59) + (payMethod == null ? 43 : payMethod.hashCode());
        Object extTime = getExtTime();
        return (hashCode2 * 59) + (extTime == null ? 43 : extTime.hashCode());
    }

    @Override
    public String toString() {
        return "UniQrCodeCreateScanStateBusiReqBo(orderId=" + getOrderId() + ", payMethod=" + getPayMethod() + ", extTime=" + getExtTime() + ")";
    }
}
