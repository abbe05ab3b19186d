/*
 * Stand-in for com.yeepay.yop.sdk.service.divide.model.ApplyYopOrderDivideResDTOResult (Yeepay YOP SDK divide client; Maven Central serves no
 * jar with it): the result of a divide request.
 */
package com.yeepay.yop.sdk.service.divide.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplyYopOrderDivideResDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String status;
}
