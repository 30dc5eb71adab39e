// Stand-in for Play services' com.google.android.gms.common.Feature (type only).
package com.google.android.gms.common;

public class Feature {
}
