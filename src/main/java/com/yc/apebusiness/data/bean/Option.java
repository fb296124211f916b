package com.yc.apebusiness.data.bean;

/**
 * One choice of a filter list: a label, an optional id (0 when not given) and whether it is the
 * selected one. Not a server bean.
 */
public class Option {

    private String name;
    private int id;
    private boolean selected;

    public Option(String name) {
        this.name = name;
    }

    public Option(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
