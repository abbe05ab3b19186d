/*
 * Standalone entry point that only prints a fixed test message.
 */
package com.zenronix.payment.pay.atom.impl;

public class TestPassword {

    public static void main(String[] args) throws Exception{
        System.out.println("测试");
    }
}
