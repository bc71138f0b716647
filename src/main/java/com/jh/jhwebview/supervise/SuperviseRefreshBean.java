/*
 * Event payload holding one mutable refresh flag, posted by SuperviseRefreshContorl.
 */
package com.jh.jhwebview.supervise;

public class SuperviseRefreshBean {
    boolean isRefresh;

    public SuperviseRefreshBean(boolean isRefresh){
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh(){
        return this.isRefresh;
    }

    public void setRefresh(boolean refresh){
        this.isRefresh = refresh;
    }

}
