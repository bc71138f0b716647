package com.jh.precisecontrolcom.common.model.res;

import java.util.*;

public class ResGetMapStoreData {
    public static class StoreBasicList {
        private String Name;
        private String Latitude;
        private String Longitude;

        public String getName() {
            return Name;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

    }

}
