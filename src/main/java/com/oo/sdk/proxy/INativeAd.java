/*
 * Empty type that declares no methods; it only marks implementing classes.
 */
package com.oo.sdk.proxy;

public interface INativeAd {
}
