// Stand-in for the AdMob SDK: it reaches no ad service.
package com.google.ads;

public interface Ad
{
}
