// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
