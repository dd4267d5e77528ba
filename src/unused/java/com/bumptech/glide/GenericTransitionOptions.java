/*
 * A cloneable holder of one transition factory. Equality and hash depend only on that factory, so
 * option sets with equal factories work as the same map key.
 */
package com.bumptech.glide;

import option.OptionValue;
import util.EqualityUtil;

public final class GenericTransitionOptions implements Cloneable {
    public OptionValue transitionFactory;

    @Override
    public GenericTransitionOptions clone() {
        try {
            // Object.clone is shallow, so the copy shares the same factory object.
            return (GenericTransitionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; the wrap only satisfies the
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    public final boolean hasEqualFactory(Object obj) {
        if (obj instanceof GenericTransitionOptions) return EqualityUtil.areEqual(transitionFactory, ((GenericTransitionOptions) obj).transitionFactory);
        return false;
    }

    public final int factoryHash() {
        return transitionFactory != null ? transitionFactory.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GenericTransitionOptions && hasEqualFactory(obj);
    }

    @Override
    public int hashCode() {
        return factoryHash();
    }
}
