/*
 * Holds a single session id string; equality, hash and text form all depend on that string alone.
 */
package app.session2;

import androidx.fragment.app.o0ooOoO_2;

import o0O00OOO.OooO_2;

/**
 * Holds a session id.
 */
public final class SessionDetails {
    /**
     * Final and set only in the constructor, so the hash stays stable when used as a map key.
     */
    public final String sessionId;

    public SessionDetails(String sessionId) {
        OooO_2.OooO0o0(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails that = (SessionDetails) other;
        if (!OooO_2.OooO00o(this.sessionId, that.sessionId)) return false;
        return true;
    }

    public final int hashCode() {
        // Equal ids give equal hashes, keeping this consistent with equals.
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return o0ooOoO_2.OooOOO(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
