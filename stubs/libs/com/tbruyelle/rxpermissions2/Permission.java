/* Replacement (stubs/) for RxPermissions' Permission: written from this app's calls. */
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission, or for several combined ("a, b": granted only if all are).
 */
public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
