/* Stand-in (stubs/) for AndroidAutoSize's CancelAdapt: the marker interface; nothing here rescales screens. */
package me.jessyan.autosize.internal;

/**
 * Marks an activity or fragment that keeps the system density.
 */
public interface CancelAdapt {
}
