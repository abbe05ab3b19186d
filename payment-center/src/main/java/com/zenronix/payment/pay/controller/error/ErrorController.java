/*
 * Maps the error/400, error/404 and error/500 paths to redirects into fragment routes of the
 * portal's index.html, first trimming one trailing slash from the configured portal domain so the
 * joined URL has no doubled slash.
 */
package com.zenronix.payment.pay.controller.error;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "error")
public class ErrorController {

    @Value("${protal.domain}")
    private String protalDomain;

    @RequestMapping("400")
    public String handle1() {
        substring();
        return "redirect:"+protalDomain+"/index.html#/error403";
    }

    @RequestMapping("404")
    public String handle2() {
        substring();
        return "redirect:"+protalDomain+"/index.html#/error404";
    }

    @RequestMapping("500")
    public String handle3() {
        substring();
        return "redirect:"+protalDomain+"/index.html#/error500";
    }

    // Strips a trailing slash from the portal domain
    private void substring(){
        if(StringUtils.isNoneBlank(protalDomain)&&protalDomain.endsWith("/")){
            protalDomain=protalDomain.substring(0,protalDomain.length()-1);
        }

    }
}
