/*
 * Exposes a GET endpoint at /demo/es that asks DemoEsService for its query result and returns that
 * object unchanged as the response body.
 */
package com.zenronix.payment.pay.controller.demo;

import com.alibaba.dubbo.config.annotation.Reference;
import com.zenronix.payment.pay.web.bo.DemoEsBO;
import com.zenronix.payment.pay.web.service.DemoEsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/demo/es")
public class DemoEsController {

    private static Logger logger = LoggerFactory.getLogger(DemoEsController.class);

    /**
     * The service is marked both as a Dubbo remote reference (group dev, version 0.0.1) and for
     * Spring injection.
     */
    @Reference(group = "dev", version = "0.0.1")
    @Autowired
    private DemoEsService demoEsService;

    @GetMapping
    public DemoEsBO search() {
        DemoEsBO demoEsBO = demoEsService.query();

        return demoEsBO;
    }

}
