/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.yc.apebusiness.data.bean;

public class EmptyBody {
}
