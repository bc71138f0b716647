package com.jh.reddotcomponent.manager;

import com.jh.reddotcomponentinterface.model.RedDotNumModel;

import java.util.HashMap;

/**
 * The red dot numbers of each kind (message, friends_notice) by business.
 */
public class RedDotDataManager {
    private static RedDotDataManager instance;
    private HashMap<String, RedDotNumModel> nums = new HashMap<String, RedDotNumModel>();

    public static synchronized RedDotDataManager getInstance() {
        if (instance == null) {
            instance = new RedDotDataManager();
        }
        return instance;
    }

    public void addRedNum(String type, String business, RedDotNumModel model) {
        // The key is "type:business", and a second add for a pair replaces the first. A colon
        // inside a part can make two pairs share a key: "a:b" with "c" and "a" with "b:c".
        nums.put(type + ":" + business, model);
    }

    public RedDotNumModel getRedNum(String type, String business) {
        // Null when nothing was added for the pair.
        return nums.get(type + ":" + business);
    }
}
