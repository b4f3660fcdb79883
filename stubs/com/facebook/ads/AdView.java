/*
 * Stand-in for the Facebook Audience Network banner type, an ad service that is not rebuilt here.
 * The app only declares fields of this type.
 */
package com.facebook.ads;

public class AdView {
}
