package com.pelnomex.tcc.online.table;

import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.util.Texts;

import java.io.Serializable;

/**
 * Only MALE and FEMALE exist; FEMALE's text comes from Texts when the class loads, and callers
 * compare with ==, so a read copy resolves to its constant.
 */
public final class Gender implements Serializable {
    public static Gender MALE = new Gender("Nam");

    public static Gender FEMALE = new Gender(Texts.get(R.string.nu));
    private String displayName;

    private Gender(String name) {
        displayName = name;
    }


	public final String getDisplayName() {
        return displayName;
    }

    private Object readResolve() {
        return MALE.displayName.equals(displayName) ? MALE : FEMALE;
    }
}
