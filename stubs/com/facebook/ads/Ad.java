// Stand-in for the Facebook Audience Network SDK's Ad: what its listener callbacks receive.
package com.facebook.ads;

public interface Ad {
}
