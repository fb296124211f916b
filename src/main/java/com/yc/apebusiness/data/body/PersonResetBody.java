/*
 * Wraps one person_id string, given to the constructor and readable or replaceable through its
 * getter and setter.
 */
package com.yc.apebusiness.data.body;

/**
 * 重置个人名片信息
 */
public class PersonResetBody {

    private String person_id;

    public PersonResetBody(String person_id) {
        this.person_id = person_id;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }
}
