// Stand-in for the remote Dubbo provider of DemoEsService, another program (see README).
package com.zenronix.payment.pay.controller.demo;

import com.zenronix.payment.pay.web.bo.DemoEsBO;
import com.zenronix.payment.pay.web.service.DemoEsService;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the remote Dubbo provider of DemoEsService (group "dev", version "0.0.1"), another
 * program that is not part of this project. It runs in-process so that /demo/es answers; there is
 * no search index behind it, so the result is an empty DemoEsBO.
 */
@Service
public class DemoEsServiceStandIn implements DemoEsService {

    @Override
    public DemoEsBO query() {
        return new DemoEsBO();
    }
}
