/* Replacement (stubs/) for PlayerBase's EventKey: the bundle keys this app reads and writes. */
package com.kk.taurus.playerbase.event;

/**
 * Keys of the values carried in event bundles.
 */
public interface EventKey {
    /** A request's value, e.g. the seek position in ms. */
    String INT_DATA = "int_data";
    /** Timer: position in ms; video size: width; error: what. */
    String INT_ARG1 = "int_arg1";
    /** Timer: duration in ms; video size: height; error: extra. */
    String INT_ARG2 = "int_arg2";
    /** Timer: buffer percentage. */
    String INT_ARG3 = "int_arg3";
    /** The DataSource of a data-source-set event. */
    String SERIALIZABLE_DATA = "serializable_data";
}
