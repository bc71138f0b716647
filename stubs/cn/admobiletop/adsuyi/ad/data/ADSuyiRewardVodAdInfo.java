// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.data;

/** One ad of this kind; the stand-in never hands one out. */
public class ADSuyiRewardVodAdInfo {
}
