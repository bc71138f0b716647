/*
 * Keeps one MapProjectData per string key behind a lazily created shared instance.
 * setMapProjectDataList can swap that instance for another, unless given null.
 */
package com.jh.amapcomponent.supermap.mode;

import java.util.HashMap;

public class MapProjectDataList {  //地图当前状态项目数据获取

    private HashMap<String,MapProjectData> mapProjectDataMap = new HashMap<>();

    private static MapProjectDataList mapProjectDataList;

    public static MapProjectDataList getInstance() {
       if(mapProjectDataList==null){
           mapProjectDataList = new MapProjectDataList();
       }
       return mapProjectDataList;
    }

    public static void setMapProjectDataList(MapProjectDataList mapProjectDataList) {
        if(mapProjectDataList!=null){
            MapProjectDataList.mapProjectDataList = mapProjectDataList;
        }
    }

    /**
     * Never returns null: an unknown key, or one mapped to null, gets a new empty MapProjectData
     * stored and returned.
     */
    public MapProjectData getMapProjectData(String key){
        if(mapProjectDataMap.get(key)==null){
            setMapProjectData(key,new MapProjectData());
        }
        return mapProjectDataMap.get(key);
    }

    public void setMapProjectData(String key,MapProjectData dataBean){
       mapProjectDataMap.put(key,dataBean);
    }

    /**
     * Does nothing for a key that is not present.
     */
    public void removeDataByKey(String key){
        if(mapProjectDataMap.containsKey(key)){
            mapProjectDataMap.remove(key);
        }
    }

}
