// Stand-in for Firebase Remote Config (firebase-config), which Maven does not serve:
// one parameter value (see FirebaseRemoteConfig.getValue).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    boolean asBoolean();
    long asLong();
    double asDouble();
    String asString();
    int getSource();
}
