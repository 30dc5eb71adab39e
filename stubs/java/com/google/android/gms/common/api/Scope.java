// Stand-in for Play services' com.google.android.gms.common.api.Scope; api.status.ScopeCreator is its CREATOR.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import api.status.ScopeCreator;

public class Scope {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

    /**
     * Keeps and checks neither argument; the real Scope rejects an empty URI.
     */
    public Scope(int version, String scopeUri) {
    }
}
