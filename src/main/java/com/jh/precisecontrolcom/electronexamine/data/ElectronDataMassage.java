package com.jh.precisecontrolcom.electronexamine.data;

import java.util.*;

public class ElectronDataMassage {
    private String Content;

    public String getContent() {
        return Content;
    }

}
