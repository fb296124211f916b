/* Replacement (stubs/) for ExpandableTextView's LinkType: written from this app's calls. */
package com.ctetin.expandabletextviewlibrary.app;

/**
 * What kind of text was clicked in an ExpandableTextView.
 */
public enum LinkType {
    /** A web address. */
    LINK_TYPE,
    /** An @mention. */
    MENTION_TYPE,
    /** A custom marked run. */
    SELF
}
