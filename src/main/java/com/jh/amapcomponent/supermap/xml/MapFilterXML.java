package com.jh.amapcomponent.supermap.xml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The map's filters as ConfigAnalysis read them, kept once for the app: the groups, the codes of
 * each kind, and each code's map images and detail. copyToTempCache keeps a copy of the groups as
 * they came, to go back to.
 */
public class MapFilterXML {
    /**
     * Made when the class loads; one instance for the whole process.
     */
    private static final MapFilterXML INSTANCE = new MapFilterXML();

    private List<MapFilterFirstXML> firsts;
    private List<MapFilterFirstXML> tempFirsts;
    private HashSet<String> mOnlineStatus;
    private HashSet<String> mFirstFilters;
    private HashSet<String> mSecondFilters;
    private HashSet<String> mSecondTrans;
    /**
     * Codes are looked up without regard to case, since UpperCaseHashMap upper-cases every key.
     */
    private UpperCaseHashMap codeDetails;
    private UpperCaseHashMap codeImgs;

    public static MapFilterXML getInstance() {
        return INSTANCE;
    }

    public List<MapFilterFirstXML> getFirsts() {
        return firsts;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setFirsts(List<MapFilterFirstXML> firsts) {
        this.firsts = firsts;
    }

    public void setmOnlineStatus(HashSet<String> mOnlineStatus) {
        this.mOnlineStatus = mOnlineStatus;
    }

    public void setmFirstFilters(HashSet<String> mFirstFilters) {
        this.mFirstFilters = mFirstFilters;
    }

    public void setmSecondFilters(HashSet<String> mSecondFilters) {
        this.mSecondFilters = mSecondFilters;
    }

    public void setmSecondTrans(HashSet<String> mSecondTrans) {
        this.mSecondTrans = mSecondTrans;
    }

    public void setCodeDetails(UpperCaseHashMap codeDetails) {
        this.codeDetails = codeDetails;
    }

    public void setCodeImgs(UpperCaseHashMap codeImgs) {
        this.codeImgs = codeImgs;
    }

    public void copyToTempCache() {
        // A new list of the same group objects: it undoes adding, removing or reordering in
        // firsts, but later changes to a group's own fields show in both. Null stays null.
        tempFirsts = firsts == null ? null : new ArrayList<>(firsts);
    }
}
