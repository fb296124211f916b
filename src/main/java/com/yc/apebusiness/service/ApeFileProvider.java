/*
 * Subclasses the support library FileProvider and adds no behaviour of its own.
 */
package com.yc.apebusiness.service;

import android.support.v4.content.FileProvider;

public class ApeFileProvider extends FileProvider {
}
