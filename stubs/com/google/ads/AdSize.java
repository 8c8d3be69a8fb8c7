// Stand-in for the AdMob SDK: it reaches no ad service.
package com.google.ads;

/** The 320x50 banner and the 300x250 medium rectangle. */
public enum AdSize { BANNER, IAB_MRECT }
