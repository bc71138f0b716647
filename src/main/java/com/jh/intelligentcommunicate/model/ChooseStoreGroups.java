package com.jh.intelligentcommunicate.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores that the last store query matched; screens work on copies, so that ticking a store
 * in one leaves the kept list as it came.
 */
public class ChooseStoreGroups {
    /**
     * One list shared by every screen. setLists replaces it, and nothing here adds to it.
     */
    private static List<ChooseStoreModel> lists = new ArrayList<>();

    public static void setLists(List<ChooseStoreModel> stores) {
        // A null list becomes an empty one, so getCopyLists never meets null. The given list is
        // kept, not copied.
        lists = stores == null ? new ArrayList<ChooseStoreModel>() : stores;
    }

    public static List<ChooseStoreModel> getCopyLists() {
        // Builds new models field by field, so ticking a copy never changes the kept list.
        List<ChooseStoreModel> copies = new ArrayList<>();
        for (ChooseStoreModel store : lists) {
            ChooseStoreModel copy = new ChooseStoreModel();
            copy.setStoreId(store.getStoreId());
            copy.setStoreName(store.getStoreName());
            copy.setSelect(store.isSelect());
            copies.add(copy);
        }
        return copies;
    }
}
