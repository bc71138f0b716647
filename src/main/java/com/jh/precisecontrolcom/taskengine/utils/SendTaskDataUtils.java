package com.jh.precisecontrolcom.taskengine.utils;

import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolinterface.model.SearchStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the send-task screens have chosen so far, shared between the task form, the store search
 * and the person search: the stores (one by one, or all that match a filter), the people and the
 * kind of sending.
 */
public class SendTaskDataUtils {
    /**
     * Static state lives as long as the process and is shared by every screen. clearData must run
     * when a sending flow ends, or the next flow starts with the old choices.
     */
    private static HashMap<String, SearchStore> searchMapList = new HashMap<>();
    private static HashMap<String, SearchStore> checkList = new HashMap<>();
    private static List<SearchPerson> personList = new ArrayList<>();
    private static ReqSearchStore condition;
    private static PatrolFilterStoreParam.FilterStoreParam conditionNew;
    private static boolean isStoreByCondition;
    private static int sendType;

    /**
     * Returns the live map, so changes to it change the shared state.
     */
    public static HashMap<String, SearchStore> getSearchMapList() {
        return searchMapList;
    }

    public static void setSearchMapList(HashMap<String, SearchStore> map) {
        // A null map becomes an empty map, so getSearchStoreList and clearData never meet null.
        searchMapList = map == null ? new HashMap<String, SearchStore>() : map;
    }

    /**
     * The stores chosen one by one.
     */
    public static List<SearchStore> getSearchStoreList() {
        // Returns a new list on each call, in HashMap order rather than the order the stores were
        // chosen. Changing the list leaves the map untouched.
        return new ArrayList<>(searchMapList.values());
    }

    /**
     * The live map, shared like getSearchMapList.
     */
    public static HashMap<String, SearchStore> getCheckList() {
        return checkList;
    }

    /**
     * The live list. Callers add to it and clear it in place.
     */
    public static List<SearchPerson> getPersonList() {
        return personList;
    }

    public static ReqSearchStore getCondition() {
        return condition;
    }

    public static void setCondition(ReqSearchStore reqSearchStore) {
        condition = reqSearchStore;
    }

    /**
     * The filter whose matching stores all get the task, or null when stores are chosen one by one.
     */
    public static PatrolFilterStoreParam.FilterStoreParam getConditionNew() {
        return conditionNew;
    }

    public static void setConditionNew(PatrolFilterStoreParam.FilterStoreParam filterStoreParam) {
        conditionNew = filterStoreParam;
    }

    public static boolean isStoreByCondition() {
        return isStoreByCondition;
    }

    public static void setIsStoreByCondition(boolean byCondition) {
        isStoreByCondition = byCondition;
    }

    public static int getSendType() {
        return sendType;
    }

    public static void setSendType(int type) {
        sendType = type;
    }

    /**
     * Empties the maps and the list in place rather than replacing them, so references already
     * held elsewhere see the empty state. Everything else goes back to its default: null, false
     * and 0.
     */
    public static void clearData() {
        searchMapList.clear();
        checkList.clear();
        personList.clear();
        condition = null;
        conditionNew = null;
        isStoreByCondition = false;
        sendType = 0;
    }
}
