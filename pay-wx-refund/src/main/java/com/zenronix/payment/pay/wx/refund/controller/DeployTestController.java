/*
 * Answers POST requests under deploy/federate/noauth with a fixed JSON object whose rc is "1" and
 * whose rm is empty. Each path segment (up, db, redis, es, busi, mq) gets the same reply. The
 * handlers share no state and read nothing, so a reply shows only that the service is running and
 * accepts requests on that route.
 */
package com.zenronix.payment.pay.wx.refund.controller;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("deploy/federate/noauth")
public class DeployTestController {

    @PostMapping("up")
    public Object federateUp(){
        // RestController writes this JSONObject as the response body; both values are strings, not
        // numbers.
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }

    @PostMapping("db")
    public Object federateDb(){
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }
    @PostMapping("redis")
    public Object federateRedis(){
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }
    @PostMapping("es")
    public Object federateEs(){
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }
    @PostMapping("busi")
    public Object federateBusi(){
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }
    @PostMapping("mq")
    public Object federateMq(){
        JSONObject jsonObject=new JSONObject() ;
        jsonObject.put("rc", "1");
        jsonObject.put("rm", "");
        return jsonObject;
    }
}
