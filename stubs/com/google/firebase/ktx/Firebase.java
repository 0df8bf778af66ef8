// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx; the receiver of the remote config
// extension, which is a stand-in too).
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
