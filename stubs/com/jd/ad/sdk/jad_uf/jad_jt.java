// Stand-in for a piece of the JD ad SDK (an ad service): the image-transition base that jad_bo extends; it serves no ad.
package com.jd.ad.sdk.jad_uf;

/** Makes the transition for one kind of image. */
public interface jad_jt<T> {
}
