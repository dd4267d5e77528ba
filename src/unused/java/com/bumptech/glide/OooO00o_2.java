package com.bumptech.glide;

import option.OptionValue;
import util.EqualityUtil;

public final class OooO00o_2 implements Cloneable {
    public OptionValue OooO;

    @Override
    public OooO00o_2 clone() {
        try {
            // Shallow copy, so the clone shares the same OptionValue. The class implements
            // Cloneable, so the catch is not reached.
            return (OooO00o_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean OooO0O0(Object obj) {
        if (obj instanceof OooO00o_2) return EqualityUtil.areEqual(OooO, ((OooO00o_2) obj).OooO);
        return false;
    }

    public final int OooO0OO() {
        // A null value hashes to 0.
        return OooO != null ? OooO.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OooO00o_2 && OooO0O0(obj);
    }

    @Override
    public int hashCode() {
        return OooO0OO();
    }
}
