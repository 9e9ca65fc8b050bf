// Stand-in for the ad SDK: an ad handed to AdEventListener. It holds nothing and shows nothing.
package com.startapp.android.publish;

public class Ad {
}
