/*
 * Wraps a required encoding name in an immutable value whose equality, hash and text form all
 * derive from that name alone.
 */
package app.model;

/**
 * Immutable
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without further checks.
        if (name != null) {
            this.name = name;
        } else {
            throw new NullPointerException("name is null");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Encoding)) {
            return false;
        } else {
            Encoding other = (Encoding) obj;
            return name.equals(other.name);
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the name's hash; for example, a name hashing to 1 gives 1000002.
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"" + "}";
    }

}
