/*
 * Stand-in for com.yeepay.yop.sdk.service.divide.response.ApplyResponse (Yeepay YOP SDK divide client; Maven Central serves no
 * jar with it): the answer to a divide request.
 */
package com.yeepay.yop.sdk.service.divide.response;

import com.yeepay.yop.sdk.service.divide.model.ApplyYopOrderDivideResDTOResult;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplyResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private ApplyYopOrderDivideResDTOResult result;
}
