/*
 * Stand-in for Play Services' Api under the obfuscated name the app uses
 * (com.google.android.gms.common.api.a): the API a client is built for (LocationServices.API).
 */
package com.google.android.gms.common.api;

public class a {
}
