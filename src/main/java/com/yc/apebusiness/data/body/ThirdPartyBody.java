package com.yc.apebusiness.data.body;

/**
 * Empty base type; the open-id holders extend it, so any of them can be passed where this type is
 * expected.
 */
public class ThirdPartyBody {
}
