package com.jh.precisecontrolcom.electronexamine.data;

import java.util.*;

public class ElectronDataMassage {
    /**
     * Null unless the reply fills it; check before adding its rows to a list.
     */
    private List<ElectronDataInfo> Content;

    public List<ElectronDataInfo> getContent() {
        return Content;
    }

}
