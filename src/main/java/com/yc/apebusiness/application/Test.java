/*
 * Prints TimeUtil's friendly-date text for one fixed millisecond timestamp to standard error.
 */
package com.yc.apebusiness.application;

import com.yc.apebusiness.utils.TimeUtil;

public class Test {

    public static void main(String[] args){
        System.err.print(TimeUtil.getFriendlyDate(1545141961000L));
    }
}
