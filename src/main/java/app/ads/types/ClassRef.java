/*
 * Serializable holder for a single mutable Class reference.
 */
package app.ads.types;

import java.io.Serializable;

public final class ClassRef implements Serializable {
    public Class clazz;
}
