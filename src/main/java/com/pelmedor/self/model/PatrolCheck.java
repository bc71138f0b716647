package com.pelmedor.self.model;

import java.util.*;

/**
 * One patrol check: its id, status and image path, read-only.
 */
public class PatrolCheck {
    private String Status;
    private String ImagePath;
    private String Id;

    public String getStatus() {
        return Status;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getId() {
        return Id;
    }

}
