// Stand-in for the ad service's ad request; nothing is sent and no ads are served.
package com.google.ads;

public class AdRequest {
}
