/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not served here. It serves
 * no ads: a load reports loaded at once through the listener. Only the members AdsClass calls.
 */
package com.facebook.ads;

public interface Ad {
}
